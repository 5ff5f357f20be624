/*
 * Declares email sign-in: the presenter sends a magic link for an address, and the view reports
 * success, an invalid email or an unregistered email.
 */
package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

/**
 * Contract for email sign-in.
 */
public interface GuestLoginContract {

    interface View extends BaseView {
        void showSuccess();
        void showInvalidEmail();
        void showUnregisteredEmail();
    }

    interface Presenter extends BasePresenter<View> {
        void sendMagicLink(String email);
    }

}
