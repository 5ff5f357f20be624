/*
 * Declares the editor for one whole trip. The presenter loads a trip by id and pushes each section
 * to the view: travelers, destinations with the start date, editors under the arranger, contact
 * info, funding source and travel reasons. On done, it either shows a TripError or moves to
 * confirmation.
 */
package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.models.TripError;
import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.models.collections.DestinationList;
import edu.lorviza.travelregistry.models.collections.TravelArrangementList;
import edu.lorviza.travelregistry.models.collections.TripEditorList;
import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

import java.util.ArrayList;
import java.util.Date;

/**
 * Contract for editing a single trip.
 */
public interface EditTripContract {

    interface View extends BaseView {
        void showTravelers(TravelArrangementList travelers);
        void showDestinations(DestinationList destinations, Date startDate);
        void setCheckBox(boolean checked);
        /**
         * Lets the presenter read the confirmation checkbox state that it set through setCheckBox.
         */
        boolean confirmChecked();
        void showEditors(User arranger, TripEditorList editors);
        void showContactInfo(String contactInfo, String otherInfo);
        void showFundingSource(String fundingSource);
        void showTravelReasons(ArrayList<String> reasons);
        void showErrors(TripError errors);
        void goToConfirmation();
        /**
         * Returns nothing, so a date the user picks can only reach the presenter through a later
         * call such as onNewStartDate.
         */
        void getStartDate();
    }

    interface Presenter extends BasePresenter<View> {
        void loadTrip(int tripId);
        void onNewStartDate(Date date);
        void onDoneClicked();
        void clearTrip();
    }
}
