/*
 * Shows and edits one Destination inside a card. The constructor inflates the layout, binds its
 * child views, starts loading the map and fills the fields from the model. A tap on a date opens a
 * DatePickerFragment whose callback writes the chosen date into the Destination and redraws that
 * field. A tap on the location hands control to the parent EditDestinationActivity, which later
 * sends the picked place back through updateLocation, updateCountry and updateCity. The
 * Destination is stored by reference and changed in place, and the map marker can only be drawn
 * after onMapReady stores the GoogleMap, so refreshLocation runs from both refreshViews and
 * onMapReady.
 */
package edu.lorviza.travelregistry.views;

import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.models.Destination;

import java.text.DateFormat;
import java.util.Date;

public class EditDestinationView extends CardView implements OnMapReadyCallback {
    private static final String TAG = "EditDestView";
    private EditDestinationActivity mParentActivity;
    private Destination mDestination;
    /**
     * When false, taps on the arrival text or icon are ignored and the arrival text view is shown
     * disabled; the constructor starts it as true.
     */
    private boolean mArrivalDateEnabled;
    private FragmentManager mFragmentManager;
    private GoogleMap mGoogleMap;

    @BindView(R.id.inputLayoutDestinationLocation) TextInputLayout mInputLayoutLocation;
    @BindView(R.id.inputLayoutDepartureDate) TextInputLayout mInputLayoutDeparture;
    @BindView(R.id.editTextDestinationLocation) TextView mLocationView;
    @BindView(R.id.textViewArrivalDate) TextView mArrivalDateView;
    @BindView(R.id.textViewDepartureDate) TextView mDepartureDateView;
    @BindView(R.id.textViewDomesticTravel) TextView mDomesticTravelNotice;
    @BindView(R.id.buttonRemoveDestination) ImageButton mButtonRemove;
    @BindView(R.id.mapView) MapView mMapView;

    /**
     * Stores the picked arrival date and redraws only the arrival text; no date check runs here,
     * so an arrival after departure is only flagged when refreshDepartureDate or validate runs
     * next.
     */
    private DatePickerFragment.DateSetCallback arrivalDateCallback = new DatePickerFragment.DateSetCallback() {
        @Override
        public void onDateSet(Date date) {
            mDestination.setArrivalDate(date);
            refreshArrivalDate();
        }
    };

    /**
     * Stores the picked departure date and redraws it, which also re-checks it against arrival,
     * then asks the parent activity to refresh all the views it manages.
     */
    private DatePickerFragment.DateSetCallback departureDateCallback = new DatePickerFragment.DateSetCallback() {
        @Override
        public void onDateSet(Date date) {
            mDestination.setDepartureDate(date);
            refreshDepartureDate();
            mParentActivity.refreshAllViews();
        }
    };

    public EditDestinationView(
            EditDestinationActivity context,
            Destination destination,
            FragmentManager fragmentManager)
    {
            super(context);

        // Inflate the view from R.layout
        LayoutInflater.from(getContext()).inflate(R.layout.item_edit_destination, this, true);

        // Use ButterKnife to find the views from R.id
        ButterKnife.bind(this);

        mParentActivity = context;
        mDestination = destination;
        mFragmentManager = fragmentManager;
        mArrivalDateEnabled = true;

        // MapView must have onCreate forwarded before it can load; null means there is no saved
        // map state, and getMapAsync later calls onMapReady on this view.
        mMapView.onCreate(null);
        mMapView.getMapAsync(this);

        // Change the views to reflect any current state
        refreshViews();
    }

    @OnClick({R.id.iconArrivalDate, R.id.textViewArrivalDate})
    public void changeArrivalDate() {
        // The arrival icon stays clickable even while the arrival text is disabled, so the flag is
        // checked here as well.
        if (mArrivalDateEnabled)
            showDatePicker(mDestination.getArrivalDate(), arrivalDateCallback);
    }

    @OnClick({R.id.iconDepartureDate, R.id.textViewDepartureDate})
    public void changeDepartureDate() {
        // initialDate is null until a departure date has been picked, and it is passed to the
        // picker as it is.
        showDatePicker(mDestination.getDepartureDate(), departureDateCallback);
    }

    @OnClick(R.id.editTextDestinationLocation)
    public void changeDestination() {
        mParentActivity.showPlaceAutocomplete(this);
    }

    @OnClick(R.id.buttonRemoveDestination)
    public void onDeleteDestination() {
        mParentActivity.onRemoveDestinationClick();
    }

    public Destination getDestination() {
        return mDestination;
    }

    /**
     * Treats both null and an empty string as empty, whereas validateLocation only rejects null.
     */
    public boolean isEmptyLocation() {
        return  mDestination.getLocation() == null || mDestination.getLocation().isEmpty();
    }

    /**
     * Changes the model and sets or clears the location error, but does not redraw the text or the
     * map; refreshViews does that.
     */
    public void updateLocation(String location, double latitude, double longitude) {
        mDestination.setLocation(location);
        mDestination.setLatitude(latitude);
        mDestination.setLongitude(longitude);
        validateLocation();
    }

    /**
     * Only the model changes here; the domestic notice catches up on the next refreshViews.
     */
    public void updateCountry(String country) {
        mDestination.setCountryCode(country);
    }

    public void updateCity(String city) { mDestination.setCity(city); }

    public void setDeleteEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so a hidden button takes up no space.
        mButtonRemove.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void enableArrivalDate() {
        mArrivalDateEnabled = true;
        refreshArrivalDate();
    }

    public void disableArrivalDate() {
        mArrivalDateEnabled = false;
        refreshArrivalDate();
    }

    /**
     * Validate the destination's location and dates, showing errors where needed
     * @return whether the destination is valid
     */
    public boolean validate() {
        // Both checks are stored in separate variables before they are combined, so each field
        // gets its error shown or cleared; writing validateLocation() && validateDates() would
        // skip the date check whenever the location fails.
        boolean locationValidated = validateLocation();
        boolean datesValidated = validateDates();
        return locationValidated && datesValidated;
    }

    /**
     * Validate the destination location
     * @return whether the location is validated
     */
    private boolean validateLocation() {
        if (mDestination.getLocation() == null) {
            mInputLayoutLocation.setError(getResources().getString(R.string.star_required));
            return false;
        }
        else {
            mInputLayoutLocation.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Validate that departure is not before arrival; an unset date is not compared
     * @return whether the date(s) are validated
     */
    private boolean validateDates() {
        // Comparing departure date and arrival date
        if (mDestination.getDepartureDate() != null && mDestination.getArrivalDate() != null
                && mDestination.getDepartureDate().before(mDestination.getArrivalDate())) {
            // Date.before is strict, so an arrival and departure on the same instant give false
            // here and the error is cleared; only a departure earlier than the arrival fails.
            mInputLayoutDeparture.setError(getResources().getString(R.string.departure_date_error_message));
            return false;
        }
        else {
            mInputLayoutDeparture.setErrorEnabled(false); // remove error message
            return true;
        }
    }

    public void refreshViews() {
        refreshLocation();
        refreshArrivalDate();
        refreshDepartureDate();
        // With a null country code the notice keeps whatever visibility it already had; "US" or
        // "us" shows it, and any other code hides it.
        if (mDestination.getCountryCode() != null) {
            mDomesticTravelNotice.setVisibility(mDestination.getCountryCode().equalsIgnoreCase("US") ? VISIBLE : GONE);
        }
    }

    private void refreshLocation() {
        // The text and map visibility are set even before the map is ready; the marker block is
        // skipped until onMapReady stores mGoogleMap and calls this method again.
        if (mDestination.getLocation() != null) {
            mLocationView.setText(mDestination.getLocation());
            mMapView.setVisibility(VISIBLE);

            if (mGoogleMap != null) {
                LatLng position = new LatLng(mDestination.getLatitude(), mDestination.getLongitude());
                // clear() removes the previous marker so repeated refreshes leave just one, and
                // the camera jumps to zoom level 3 centred on the point without animating.
                mGoogleMap.clear();
                mGoogleMap.addMarker(new MarkerOptions()
                        .position(position)
                        .title(getContext().getString(R.string.destination)));
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(position).zoom(3f).build();
                mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
        else {
            mLocationView.setText("");
            mMapView.setVisibility(GONE);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        // Gestures and the toolbar are turned off and a click listener that does nothing is set,
        // so the map works as a static preview.
        mGoogleMap.getUiSettings().setAllGesturesEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Ignore map clicks
            }
        });
        // Draws the marker for a location that was set before the map finished loading.
        refreshLocation();
    }

    private void refreshArrivalDate() {
        if (mDestination.getArrivalDate() != null)
            mArrivalDateView.setText(DateFormat.getDateInstance().format(mDestination.getArrivalDate()));
        else
            mArrivalDateView.setText("");
        // The enabled state is applied again on every refresh, so enableArrivalDate and
        // disableArrivalDate take effect at once.
        mArrivalDateView.setEnabled(mArrivalDateEnabled);
    }

    private void refreshDepartureDate() {
        if (mDestination.getDepartureDate() != null)
            mDepartureDateView.setText(DateFormat.getDateInstance().format(mDestination.getDepartureDate()));
        else
            mDepartureDateView.setText("");
        // Checking again here shows or clears the departure error each time the departure date is
        // redrawn, including from refreshViews.
        validateDates();
    }

    private void showDatePicker(Date initialDate, DatePickerFragment.DateSetCallback callback) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setArguments(initialDate, callback);
        // Shown through the FragmentManager given to the constructor, under the tag "datePicker".
        datePickerFragment.show(mFragmentManager, "datePicker");
    }
}
