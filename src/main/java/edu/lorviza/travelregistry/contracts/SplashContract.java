/*
 * Declares app launch: the presenter loads and then has the view animate and go home, force an
 * update, or close.
 */
package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

/**
 * Contract for opening the app.
 */
public interface SplashContract {

    interface View extends BaseView {
        void startAnimation();
        void goToHome();
        void showForceUpdate();
        void close();
    }

    interface Presenter extends BasePresenter<View> {
        void load();
    }

}
