/*
 * Declares a trip list grouped by country. The presenter loads trips and hands the view a map from
 * Country to its trips plus the Bootstrap, and turns a selected trip id into navigation.
 */
package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Country;
import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Contract for viewing a list of trips grouped by country.
 */
public interface GroupedTripListContract {

    interface View extends BaseView {
        /**
         * Grouping uses Country as a map key, so Country's equality decides which trips share a
         * group.
         */
        void showTrips(Map<Country, ArrayList<Trip>> trips, Bootstrap bootstrap);
        void showRefreshing(boolean refreshing);
        void navigateToTrip(int tripId);
    }

    interface Presenter extends BasePresenter<View> {
        void loadTrips();
        void onSelectTrip(int tripId);
    }

}
