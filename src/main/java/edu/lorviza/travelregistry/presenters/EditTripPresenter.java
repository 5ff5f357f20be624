/*
 * Drives the edit-trip screen around a trip held in mTripStore. loadTrip either fetches the trip
 * by id through mTripService or reuses the stored one. Either way, the user and then the bootstrap
 * are fetched as needed, and the bootstrap turns the trip's funding source and travel reason ids
 * into names for the view. A fetched trip past its edit limit instead has its editors cleared, and
 * the view is asked for a start date. onDoneClicked pushes the stored trip only when the view's
 * confirmation is checked. setView must run first, as every path calls the view.
 */
package edu.lorviza.travelregistry.presenters;

import android.util.Log;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.TripService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.contracts.EditTripContract;
import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.TravelDetail;
import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.models.TripError;
import edu.lorviza.travelregistry.models.TripTravelReason;
import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.utils.TripStore;

import java.util.ArrayList;
import java.util.Date;

public class EditTripPresenter implements EditTripContract.Presenter {

    private static final String TAG = "EditTripPresenter";

    private TripService mTripService;
    private UserService mUserService;
    private BootstrapService mBootstrapService;

    private EditTripContract.View mEditTripView;
    /**
     * Every method reads the trip under edit from this store instead of keeping its own copy in a
     * field.
     */
    private TripStore mTripStore;

    public EditTripPresenter(BootstrapService bootstrapService, UserService userService,
                             TripService tripService, TripStore tripStore) {
        mBootstrapService = bootstrapService;
        mUserService = userService;
        mTripService = tripService;
        mTripStore = tripStore;
    }

    @Override
    public void setView(EditTripContract.View view) {
        mEditTripView = view;
    }

    /*
    If the id of the passed trip doesn't match the id of the trip stored, fetch trip info to edit.
    If it matches, use stored info
     */
    @Override
    public void loadTrip(int tripId) {
        // shouldReload(tripId) decides whether the stored trip can be reused for this id; when it
        // can, only missing user data and the bootstrap are fetched.
        if (mTripStore.getTrip().shouldReload(tripId)) {
            loadPreviousTrip(tripId);
            // setCheckBox(true) is called right after the fetch is started, not inside its
            // callback; if the fetch fails, its onFailure sets the box back to false.
            mEditTripView.setCheckBox(true);
        } else {
            checkNoUsers(mTripStore.getTrip());
        }
    }

    @Override
    public void clearTrip() {
        mTripStore.clearStoredTrip();
    }

    @Override
    public void onDoneClicked() {
        // With the box unchecked, an empty TripError is shown and nothing is sent.
        if (!mEditTripView.confirmChecked()) {
            mEditTripView.showErrors(new TripError());
            return;
        }
        mTripService.pushStoredTrip(mTripStore.getTrip(), new Callbacks.PushErrorCallback<Trip, TripError>() {
            @Override
            public void onSuccess(Trip trip) {
                // The store is cleared only after a successful push, so after onError or onFailure
                // the edits stay stored for another try.
                mTripStore.clearStoredTrip();
                mEditTripView.goToConfirmation();
            }

            @Override
            public void onError(TripError error) {
                mEditTripView.showErrors(error);
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR: ", t);
                // A transport failure carries no server errors, so an empty TripError is shown in
                // their place.
                mEditTripView.showErrors(new TripError());
            }
        });
    }

    @Override
    public void onNewStartDate(Date date) {
        Trip trip = mTripStore.getTrip();
        // reset(date) rebuilds the trip for the new start date; loadUser then fills the traveler
        // and arranger where empty and loads the bootstrap for display.
        trip.reset(date);
        loadUser(trip);
        // storeTrip runs right after loadUser starts its request; the traveler and arranger are
        // set later, in the user callback, on this same trip object.
        mTripStore.storeTrip(trip);
    }

    private void loadPreviousTrip(int tripId) {
        mTripService.getTrip(tripId, new Callbacks.GetCallback<Trip>() {
            @Override
            public void onSuccess(Trip trip) {
                // The store gets a Trip built from the response, not the response object itself.
                Trip initialTrip = new Trip(trip);
                mTripStore.storeTrip(initialTrip);
                if (initialTrip.withinEditLimit()) {
                    loadBootStrap(mTripStore.getTrip());
                } else {
                    // Past the edit limit the editors are cleared and the view is asked for a
                    // start date instead of fields being displayed.
                    initialTrip.clearEditors();
                    mEditTripView.getStartDate();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR: ", t);
                // The stored trip is not the one asked for, so it must not be pushed unconfirmed.
                mEditTripView.showErrors(new TripError());
                mEditTripView.setCheckBox(false);
            }
        });
    }

    private void loadBootStrap(final Trip trip) {
        mBootstrapService.getBootstrap(new Callbacks.GetCallback<Bootstrap>() {
            @Override
            public void onSuccess(Bootstrap bootstrap) {
                displayAllFields(trip, bootstrap);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed bootstrap fetch is only logged, so no trip fields are displayed.
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

    private void checkNoUsers(final Trip trip) {
        // With no travel arrangements yet, the user is fetched to fill in the traveler before
        // display; otherwise the bootstrap is loaded directly.
        if (trip.getTravelArrangements().isEmpty()) {
            loadUser(trip);
        } else {
            loadBootStrap(trip);
        }
    }

    private void loadUser(final Trip trip) {
        mUserService.getUser(new Callbacks.GetCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // Both checks keep existing data: the traveler is set only while there are no
                // arrangements, and the arranger only while null, so a trip that has both is
                // unchanged.
                if (trip.getTravelArrangements().isEmpty()) {
                    trip.setTraveler(user);
                }
                if (trip.getArranger() == null) {
                    trip.setArranger(user);
                }

                loadBootStrap(trip);
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure only a log entry is written; the bootstrap is never requested, so
                // nothing is displayed.
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

    private void displayAllFields(Trip tripResponse, Bootstrap bootstrap) {
        mEditTripView.showDestinations(tripResponse.getDestinations(), tripResponse.getReturnOn());
        mEditTripView.showTravelers(tripResponse.getTravelArrangements());
        mEditTripView.showEditors(tripResponse.getArranger(), tripResponse.getTripEditors());
        // A funding source id that the bootstrap does not know is marked for destruction instead
        // of shown.
        if (tripResponse.getFundingSource().isSet()) {
            TravelDetail fundingSource = bootstrap.getFundingSourceById(tripResponse.getFundingSource().getDetailId());
            if (fundingSource != null) {
                mEditTripView.showFundingSource(fundingSource.getName());
            } else {
                tripResponse.getFundingSource().setDestroy(true);
            }
        }
        ArrayList<String> reasons = new ArrayList<>();
        // Travel reasons are checked one by one the same way: for reasons with ids 3 and 9 where
        // the bootstrap knows only 3, the list holds one name and reason 9 is marked for
        // destruction.
        for (TripTravelReason tripTravelReason : tripResponse.getTravelReasons()) {
            if (bootstrap.getTravelReasonById(tripTravelReason.getDetailId()) != null) {
                reasons.add(bootstrap.getTravelReasonById(tripTravelReason.getDetailId()).getName());
            } else {
                tripTravelReason.setDestroy(true);
            }
        }
        mEditTripView.showTravelReasons(reasons);
        mEditTripView.showContactInfo(tripResponse.getAbroadContactInformation(), tripResponse.getComments());
    }

}
