/*
 * Shows all trips, grouped with the help of the bootstrap. loadTrips switches the refresh
 * indicator on and fetches the bootstrap first; only when that succeeds are the trips fetched,
 * grouped with it and passed to the view together with it. Every failure callback switches the
 * indicator off and logs. Selecting a trip only forwards its id to the view for navigation.
 */
package edu.lorviza.travelregistry.presenters;

import android.util.Log;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.TripService;
import edu.lorviza.travelregistry.contracts.GroupedTripListContract;
import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.collections.TripCollection;

public class GroupedTripListPresenter implements GroupedTripListContract.Presenter {

    private static final String TAG = "GroupedTripListPres";

    private TripService mTripService;
    private BootstrapService mBootstrapService;

    private GroupedTripListContract.View mTripListView;

    public GroupedTripListPresenter(BootstrapService bootstrapService, TripService tripService) {
        mBootstrapService = bootstrapService;
        mTripService = tripService;
    }

    @Override
    public void setView(GroupedTripListContract.View view) {
        mTripListView = view;
    }

    @Override
    public void loadTrips() {
        mTripListView.showRefreshing(true);
        loadBootstrap();
    }

    @Override
    public void onSelectTrip(int tripId) {
        mTripListView.navigateToTrip(tripId);
    }

    private void loadBootstrap() {
        mBootstrapService.getBootstrap(new Callbacks.GetCallback<Bootstrap>() {
            @Override
            public void onSuccess(Bootstrap bootstrap) {
                // Trips are fetched only after the bootstrap arrives, because grouping them needs
                // it.
                loadGroupedTrips(bootstrap);
            }

            @Override
            public void onFailure(Throwable t) {
                // The indicator is switched off here, since no trip request follows a failed
                // bootstrap fetch.
                mTripListView.showRefreshing(false);
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

    private void loadGroupedTrips(final Bootstrap bootstrap) {
        mTripService.getTrips(null, null, new Callbacks.GetCallback<TripCollection>() {
            @Override
            public void onSuccess(TripCollection trips) {
                mTripListView.showTrips(trips.getGroupedTrips(bootstrap), bootstrap);
                // The indicator goes off only after the grouped trips are handed to the view.
                mTripListView.showRefreshing(false);
            }

            @Override
            public void onFailure(Throwable t) {
                mTripListView.showRefreshing(false);
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

}
