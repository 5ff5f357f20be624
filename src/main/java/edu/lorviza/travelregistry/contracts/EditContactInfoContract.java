/*
 * Splits contact-info editing between a view and a presenter. The presenter fills the view through
 * display, and on done reads both fields back through the getters before the view shows an error
 * or goes back.
 */
package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

/**
 * Contract for editing trip contact information.
 */
public interface EditContactInfoContract {

    interface View extends BaseView {
        void display(String contactInfo, String otherInfo);
        String getContactInfo();
        String getOtherInfo();
        void showError();
        void goBack();
    }

    interface Presenter extends BasePresenter<View> {
        void loadInfo();
        void onDoneClicked();
    }

}
