package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.models.EmergencyContact;
import edu.lorviza.travelregistry.models.TravelDocument;
import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for viewing and editing the user's profile information.
 */
public interface ProfileContract {

    interface View extends BaseView {
        void showUser(User user);
        void showTravelDocuments(ArrayList<TravelDocument> travelDocuments);
        /**
         * Receives the current value to edit; Presenter.updateContactInfo takes the new one.
         */
        void editContactInfo(String contactInfo);
        /**
         * The invalid flag comes with the number, so the view can show that it was refused.
         */
        void editPhone(String phone, boolean isInvalidNumber);
        void showEmergencyContacts(List<EmergencyContact> emergencyContacts);
        void showRefreshing(boolean refreshing);
        void navigateToEditTravelDocument(int travelDocId);
    }

    interface Presenter extends BasePresenter<View> {
        void load();
        void editTravelDocument(int travelDocId);
        void editContactInfo();
        void updateContactInfo(String contactInfo);
        void editPhone();
        void updatePhone(String input);
    }
}
