/*
 * Lets a presenter manage a variable number of destination fields by adding or removing them on
 * the view. On done, it has the view validate and hand back the destinations and the last
 * departure date. The Bootstrap reaches the view through the presenter's getter rather than being
 * pushed to it.
 */
package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Destination;
import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

import java.util.ArrayList;
import java.util.Date;

/**
 * Contract for editing destinations of a trip.
 */
public interface EditDestinationContract {

    interface View extends BaseView {
        void addDestinationField(Destination destination);
        void removeDestinationField();
        ArrayList<Destination> getDestinations();
        Date getLastDepartureDate();
        boolean validate();
        void goBack();
        void showError();
    }

    interface Presenter extends BasePresenter<View> {
        Bootstrap getBootstrap();
        void loadTrip();
        void addNewDestinationField();
        void removeDestinationField();
        void onDoneClicked();
    }

}
