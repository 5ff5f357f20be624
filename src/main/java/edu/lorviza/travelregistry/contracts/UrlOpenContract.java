package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

/**
 * Contract for opening the app via a magic link.
 */
public interface UrlOpenContract {

    interface View extends BaseView {
        void navigateToMain();
        void goBack();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes the lid, token and cid values as three separate strings.
         */
        void retrieveToken(String lid, String token, String cid);
    }

}
