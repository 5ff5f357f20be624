/*
 * Manages the destination fields for the trip held in TripStore. setView also starts an
 * asynchronous bootstrap fetch, and getBootstrap returns null until that fetch succeeds. loadTrip
 * fills the view from the trip's destinations, or adds one blank field if there are none. New
 * fields start on the last departure date and last three days. onDoneClicked lets the view
 * validate, then writes the destinations and the return date back to the trip.
 */
package edu.lorviza.travelregistry.presenters;

import android.util.Log;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.contracts.EditDestinationContract;
import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Destination;
import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.models.collections.DestinationList;
import edu.lorviza.travelregistry.utils.TripStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EditDestinationPresenter implements EditDestinationContract.Presenter {

    private static final String TAG = "EditDestPresenter";

    private EditDestinationContract.View mEditDestinationView;
    private TripStore mTripStore;
    private BootstrapService mBootstrapService;

    private Bootstrap mBootstrap;

    public EditDestinationPresenter(TripStore tripStore, BootstrapService bootstrapService)
    {
        mTripStore = tripStore;
        mBootstrapService = bootstrapService;
    }

    @Override
    public void setView(EditDestinationContract.View view) {
        mEditDestinationView = view;

        // Fetch the bootstrap once and keep it for later use through getBootstrap()
        mBootstrapService.getBootstrap(new Callbacks.GetCallback<Bootstrap>() {
            @Override
            public void onSuccess(Bootstrap bootstrap) {
                // Until this runs, and permanently if the fetch fails, getBootstrap returns null.
                mBootstrap = bootstrap;
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

    @Override
    public void loadTrip() {
        Trip trip = mTripStore.getTrip();
        // A trip with no destinations still gets one field, so the view never starts blank.
        if(trip.getDestinations().isEmpty()) {
            addNewDestinationField();
        }
        else {
            addAllDestinations(trip.getDestinations());
        }
    }

    @Override
    public void addNewDestinationField() {
        // Each new stop starts on the day the previous one ends. For example, a last departure on
        // day 10 gives arrival on day 10 and departure on day 13.
        Date arrivalDate = mEditDestinationView.getLastDepartureDate();
        Date departureDate = addDays(arrivalDate, 3);

        Destination destination = new Destination();
        destination.setArrivalDate(arrivalDate);
        destination.setDepartureDate(departureDate);
        mEditDestinationView.addDestinationField(destination);
    }

    @Override
    public void removeDestinationField() {
        mEditDestinationView.removeDestinationField();
    }

    @Override
    public void onDoneClicked() {
        // Validation belongs to the view, and a failed check saves nothing and keeps the screen
        // open.
        if(mEditDestinationView.validate()) {
            saveTrip(mEditDestinationView.getDestinations());
            mEditDestinationView.goBack();
        }
        else {
            mEditDestinationView.showError();
        }
    }

    @Override
    public Bootstrap getBootstrap() {
        return mBootstrap;
    }

    private void addAllDestinations(DestinationList destinations) {
        for(Destination destination : destinations) {
            mEditDestinationView.addDestinationField(destination);
        }
    }

    private void saveTrip(ArrayList<Destination> destinations) {
        // The return date is the departure of the last destination in list order. With an empty
        // list, get(-1) throws IndexOutOfBoundsException.
        Date returnOn = destinations.get(destinations.size() - 1).getDepartureDate();
        mTripStore.getTrip().setReturnOn(returnOn);
        mTripStore.getTrip().setDestinations(destinations);
    }

    private Date addDays(Date date, int days) {
        // Calendar.add on DATE rolls over month and year ends. For example, day 30 of a 31-day
        // month plus 3 lands on day 2 of the next month, in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);

        return calendar.getTime();
    }

}
