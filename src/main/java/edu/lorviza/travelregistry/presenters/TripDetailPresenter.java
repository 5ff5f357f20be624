/*
 * Loads one trip for the detail screen, then fetches the current user to decide which action
 * button the view shows before the trip is displayed. The two service calls are chained: the trip
 * request's success callback starts the user request. The view is therefore updated only after
 * both requests succeed. setView must be called before loadTrip, because both callbacks write to
 * the stored view. A failure at either step is only logged and leaves the view as it was.
 */
package edu.lorviza.travelregistry.presenters;

import android.util.Log;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.TripService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.contracts.TripDetailContract;
import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.models.User;

public class TripDetailPresenter implements TripDetailContract.Presenter {

    private static final String TAG = "TripDetailPresenter";

    public TripDetailPresenter(
            TripService tripService,
            UserService userService,
            BootstrapService bootstrapService
    ) {
        mTripService = tripService;
        mUserService = userService;
        mBootstrapService = bootstrapService;
    }

    @Override
    public void setView(TripDetailContract.View view) {
        this.mViewTripView = view;
    }

    @Override
    public void loadTrip(int id) {
        mTripService.getTrip(id, new Callbacks.GetCallback<Trip>() {
            @Override
            public void onSuccess(Trip result) {
                checkCanEdit(result);
            }

            @Override
            public void onFailure(Throwable caught) {
                Log.e(TAG, "ERROR: ", caught);
            }
        });
    }

    /**
     * The trip is final so the inner callback can read it. Edit takes priority whenever canEdit
     * allows it. Otherwise, a trip past its edit limit offers a copy, and one still within it
     * shows no action button. showTrip runs after the button choice in all three cases.
     */
    private void checkCanEdit(final Trip trip){
        mUserService.getUser(new Callbacks.GetCallback<User>() {
            @Override
            public void onSuccess(User user) {
                if (trip.canEdit(user)) {
                    mViewTripView.showEditButton();
                } else {
                    if (!trip.withinEditLimit()) {
                        mViewTripView.showCopyButton();
                    } else {
                        mViewTripView.hideActionButton();
                    }
                }
                mViewTripView.showTrip(trip);
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e(TAG, "ERROR: ", throwable);
            }
        });
    }

    private BootstrapService mBootstrapService;
    private UserService mUserService;
    private TripService mTripService;
    private TripDetailContract.View mViewTripView;

}
