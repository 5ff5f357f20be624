package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

import java.util.ArrayList;

/**
 * Contract for viewing a list of trips.
 */
public interface TripListContract {

    interface View extends BaseView {
        void showTrips(ArrayList<Trip> trips, Bootstrap bootstrap);
        void showRefreshing(boolean refreshing);
        void navigateToTrip(int tripId);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The refresh flag comes with the list type, which picks the trips and their order.
         */
        void loadTrips(boolean refresh, int type);
        void onSelectTrip(int tripId);
    }
}
