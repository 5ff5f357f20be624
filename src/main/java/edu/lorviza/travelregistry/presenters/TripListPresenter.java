/*
 * Loads a filtered, ordered list of trips together with the app's bootstrap data, then hands both
 * to the list view at once. The type argument drives the whole load: it picks the date bounds sent
 * to the trip service and which ordering of the returned collection is used. Loading is two
 * chained requests, trips then bootstrap. The refresh indicator is switched on before the first
 * request and off after the second succeeds or either one fails. setView must come first, because
 * loadTrips touches the view immediately.
 */
package edu.lorviza.travelregistry.presenters;

import android.util.Log;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.TripService;
import edu.lorviza.travelregistry.contracts.TripListContract;
import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.models.collections.TripCollection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TripListPresenter implements TripListContract.Presenter {

    private static final String TAG = "TripListPresenter";

    public TripListPresenter(
            TripService tripService,
            BootstrapService bootstrapService
    ) {
        mTripService = tripService;
        mBootstrapService = bootstrapService;
    }

    @Override
    public void setView(TripListContract.View view) {
        mTripListView = view;
    }

    @Override
    public void loadTrips(boolean refresh, final int type) {
        mTripListView.showRefreshing(true);

        // Type 1 sets only the before bound and type 0 only the after bound; any other type sends
        // both as null.
        Date beforeDate = beforeDate(type == 1);
        Date afterDate = afterDate(type == 0);

        mTripService.getTrips(beforeDate, afterDate, new Callbacks.GetCallback<TripCollection>() {
            @Override
            public void onSuccess(TripCollection result) {

                if (type == 0) {
                    // AscendingOrder
                    loadBootstrap(result.getTripsAscending());
                } else if (type == 1) {
                    // DescendingOrder
                    loadBootstrap(result.getTripsDescending());
                } else {
                    // AllTrips
                    loadBootstrap(result.getAllTrips());
                }
            }

            @Override
            public void onFailure(Throwable caught) {
                mTripListView.showRefreshing(false);
                Log.e(TAG, "ERROR: ", caught);
            }
        });
    }

    /**
     * The trips are held by the callback and shown only once the bootstrap data arrives, so the
     * view always receives both together.
     */
    private void loadBootstrap(final ArrayList<Trip> trips) {
        mBootstrapService.getBootstrap(new Callbacks.GetCallback<Bootstrap>() {
            @Override
            public void onSuccess(Bootstrap result) {
                mTripListView.showTrips(trips, result);
                mTripListView.showRefreshing(false);
            }

            @Override
            public void onFailure(Throwable caught) {
                mTripListView.showRefreshing(false);
                Log.e(TAG, "ERROR: ", caught);
            }
        });
    }

    @Override
    public void onSelectTrip(int id) {
        mTripListView.navigateToTrip(id);
    }

    /**
     * Returns null unless asked, which leaves that side of the range open; otherwise it is the
     * current moment moved back seven calendar days, keeping the time of day.
     */
    private Date beforeDate(boolean isCurrent) {
        if (!isCurrent) {
            return null;
        }

        Calendar currentDate=Calendar.getInstance();
        currentDate.setTime(new Date());
        currentDate.add(Calendar.DATE, -7);
        return currentDate.getTime();

    }

    private Date afterDate(boolean isCurrent) {
        if (!isCurrent) {
            return null;
        }

        // Moving back seven days and then forward one gives six days before now at the same time
        // of day; run on day 20 of a month, it yields day 14.
        Calendar currentDate=Calendar.getInstance();
        currentDate.setTime(new Date());
        currentDate.add(Calendar.DATE, -7);
        currentDate.add(Calendar.DATE,1);
        return currentDate.getTime();
    }

    private BootstrapService mBootstrapService;
    private TripService mTripService;
    private TripListContract.View mTripListView;
}
