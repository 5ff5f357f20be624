/*
 * Declares a web-based login flow. The presenter starts it and is handed each URL request, and it
 * steers the view by loading URLs or posting byte data to them until it navigates home or back.
 */
package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

public interface LoginContract {

    interface View extends BaseView {
        void navigateToHome();
        void goBack();
        void loadUrl(String url);
        void postUrl(String url, byte[] data);
    }

    interface Presenter extends BasePresenter<View> {
        void start();
        void handleRequest(String url);
    }

}
