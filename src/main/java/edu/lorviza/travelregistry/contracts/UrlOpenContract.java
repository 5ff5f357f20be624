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
         * Takes the link's host, e-mail and access token as three separate strings.
         */
        void retrieveToken(String host, String username, String password);
    }

}
