/*
 * Screen for editing a trip's destinations, each shown as an EditDestinationView row in a vertical
 * container, acting as the View half of EditDestinationContract. Rows are added and removed only
 * at the end. After each add, every row after the first takes its arrival date from the previous
 * row's departure with that picker disabled, and only the last of two or more rows can be deleted.
 * A location is chosen in DestinationSearchActivity, which is launched with the row's index as
 * request code so the result returns to that row. When the activity is recreated, the rows are
 * carried as a serialized Destination list rather than as view state.
 */
package edu.lorviza.travelregistry.views;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.contracts.EditDestinationContract;
import edu.lorviza.travelregistry.models.Destination;
import edu.lorviza.travelregistry.models.GeocoderResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class EditDestinationActivity extends AppCompatActivity implements EditDestinationContract.View {

    public static final String TAG = "EditDestinationActivity";

    @Inject
    EditDestinationContract.Presenter mEditDestinationPresenter;

    @BindView(R.id.linearContainerDestinations) LinearLayout mDestinations;
    @BindView(R.id.scrollViewDestinations)
    ScrollView mScrollView;
    @BindView(R.id.textDestinationLimitError) TextView mDateLimitError;

    /**
     * Holds the list captured in onSaveInstanceState or read back in onRestoreInstanceState;
     * restoreDestinations rebuilds rows from it.
     */
    private ArrayList<Destination> mSavedDestinations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_destination);
        ButterKnife.bind(this);
        ((MainApplication) getApplication()).getAppComponent().inject(this);
        mEditDestinationPresenter.setView(this);

        // On recreation the rows are rebuilt in onRestoreInstanceState from the saved list instead
        // of being reloaded through the presenter.
        if (savedInstanceState == null) {
            mEditDestinationPresenter.loadTrip();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The rows are kept as data and removed while super saves the view hierarchy, so only
        // this list carries their state; they are rebuilt at once for an activity that is not
        // recreated.
        mSavedDestinations = getDestinations();
        outState.putSerializable("destinations", mSavedDestinations);
        mDestinations.removeAllViews();
        super.onSaveInstanceState(outState);
        restoreDestinations();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Unchecked cast of the ArrayList stored under the same key in onSaveInstanceState.
        mSavedDestinations = (ArrayList<Destination>) savedInstanceState.getSerializable("destinations");
        // Rows are rebuilt before super restores the rest of the view state. Their own view state
        // was never saved, because they were removed before saving.
        restoreDestinations();
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void restoreDestinations() {
        if (mSavedDestinations != null) {
            // Clearing first keeps a rebuild from appending rows to ones already present, as after
            // the save in onSaveInstanceState.
            mDestinations.removeAllViews();
            // Each row gets a new Destination built from the list entry, and the arrival dates are
            // re-chained after every add.
            for (final Destination destination : mSavedDestinations) {
                addDestinationField(destination);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_done) {
            mEditDestinationPresenter.onDoneClicked();
        }

        // Every item is reported as handled, including items other than action_done.
        return true;
    }

    @Override
    public ArrayList<Destination> getDestinations() {
        ArrayList<Destination> destinations = new ArrayList<>();
        for (int i = 0; i < mDestinations.getChildCount(); i++) {
            EditDestinationView editDestinationView = (EditDestinationView) mDestinations.getChildAt(i);
            destinations.add(editDestinationView.getDestination());
        }
        return destinations;
    }

    /**
     * Chains the rows by setting row i's arrival to row i-1's departure, starting at i = 1, so
     * only row 0 keeps an editable arrival. For example, if row 0 departs on day 5, row 1 arrives
     * on day 5. Walking forward lets a departure change flow through all later rows in one pass.
     */
    public void refreshAllViews() {
        for (int i = 1; i < mDestinations.getChildCount(); i++) {
            EditDestinationView editDestinationPrevious = (EditDestinationView) mDestinations.getChildAt(i - 1);
            EditDestinationView editDestinationCurrent = (EditDestinationView) mDestinations.getChildAt(i);
            editDestinationCurrent.getDestination().setArrivalDate(editDestinationPrevious.getDestination().getDepartureDate());
            editDestinationCurrent.disableArrivalDate();
            editDestinationCurrent.refreshViews();
        }
    }

    @OnClick(R.id.buttonAddDestination)
    public void onAddDestinationClick() {
        // The search opens for the last row, which is the new one when the presenter calls
        // addDestinationField before returning.
        mEditDestinationPresenter.addNewDestinationField();
        showPlaceAutocomplete(getLastDestinationView());
    }

    public void onRemoveDestinationClick() {
        mEditDestinationPresenter.removeDestinationField();
    }

    public void showPlaceAutocomplete(View focusedChild) {
        Intent intent = new Intent(this, DestinationSearchActivity.class);
        // The row's index in the container becomes the request code, and onActivityResult uses it
        // to find the row again.
        startActivityForResult(intent, mDestinations.indexOfChild(focusedChild));
    }

    @Override
    public boolean validate() {
        // validate destination fields
        boolean destinationsValid = true;
        // Every row's validate runs even after one fails, so each row can show its own errors. The
        // flag can only go from true to false.
        for (int i = 0; i < mDestinations.getChildCount(); i++) {
            EditDestinationView editDestinationView = (EditDestinationView) mDestinations.getChildAt(i);
            if (editDestinationView.validate() && destinationsValid) {
                destinationsValid = true;
            } else {
                destinationsValid = false;
            }
        }
        // The cutoff is the current moment minus 30 days. A last departure 31 days ago fails, and
        // one 29 days ago passes.
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        today.add(Calendar.DAY_OF_MONTH, -30);
        // Only the last row's departure is checked. At least one row is needed, because
        // getLastDestinationView returns null for an empty container.
        Date lastDeparture = getLastDestinationView().getDestination().getDepartureDate();
        if (lastDeparture != null && lastDeparture.before(today.getTime())) {
            mDateLimitError.setVisibility(View.VISIBLE);
            // The date-limit failure overrides the row results.
            return false;
        }
        return destinationsValid;
    }

    @Override
    public void showError() {
        Toast.makeText(this, "Please resolve the errors!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A location was picked in the destination search; the request code is the view's index.
        if (resultCode == RESULT_OK) {
            // A RESULT_OK reply is expected to carry a GeocoderResult in its extras under the key
            // "result".
            Bundle bundle = data.getExtras();
            GeocoderResult result = (GeocoderResult) bundle.getSerializable("result");
            updateLocation(result, requestCode);
        } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
            // Handle the error.
            Log.i(TAG, PlaceAutocomplete.getStatus(this, data).getStatusMessage());
        } else if (resultCode == RESULT_CANCELED) {
            // The user canceled the operation.
            if (getLastDestinationView().isEmptyLocation() && mDestinations.getChildCount() > 1) {
                // A row added for a search that was canceled is dropped while its location is
                // still empty, but a lone row is kept.
                removeDestinationField();
            }
        }
    }

    /**
     * Adds left and top offsets from child up through each parent until mainParent is reached,
     * giving child's position inside mainParent. For example, a row at top 200 in a container at
     * top 40 whose parent is the scroll view gives y = 240. parent must be a ViewGroup on child's
     * chain up to mainParent.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accOffset.x += child.getLeft();
        accOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accOffset);
    }

    @Override
    public void addDestinationField(Destination destination) {
        // add destination to linear layout
        Destination destinationClone = new Destination(destination);
        EditDestinationView editDestinationView = new EditDestinationView(this, destinationClone, getSupportFragmentManager());
        mDestinations.addView(editDestinationView);
        // Re-chains the arrival dates so the new row starts at the previous row's departure.
        refreshAllViews();
        refreshRemoveButton();
    }

    @Override
    public Date getLastDepartureDate() {
        // With no rows, or no departure on the last one, the current time is the last departure.
        if (getLastDestinationView() == null || getLastDestinationView().getDestination().getDepartureDate() == null) {
            return new Date();
        }
        return getLastDestinationView().getDestination().getDepartureDate();
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void removeDestinationField() {
        // Only the last row is ever removed, so the arrival dates of the remaining rows stay
        // chained without a refresh.
        mDestinations.removeView(getLastDestinationView());
        refreshRemoveButton();
    }

    /**
     * Writes the picked place into the row at destinationPosition. A missing country code falls
     * back to the bootstrap's unknown-country code.
     */
    private void updateLocation(GeocoderResult result, int destinationPosition) {
        final EditDestinationView view = (EditDestinationView) mDestinations.getChildAt(destinationPosition);

        view.updateLocation(result.getLocation(), result.getLat(), result.getLng());

        if (result.getCountryCode() != null){
            view.updateCountry(result.getCountryCode());
        } else {
            view.updateCountry(mEditDestinationPresenter.getBootstrap().getUnknownCountryCode());
        }

        view.updateCity(result.getCity());
        view.refreshViews();
        // Posting defers the scroll until after this result handling returns on the UI thread.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                final Point point = new Point();
                getDeepChildOffset(mScrollView, mDestinations, view, point);
                // Scrolls so the updated row's top edge sits at the top of the scroll view.
                mScrollView.scrollTo(0, point.y);
            }
        });
    }

    /**
     * Disables delete on every row, then enables it on the last row only when there are two or
     * more rows. Rows therefore go from the end, and one row always remains.
     */
    private void refreshRemoveButton() {
        for (int i = 0; i < mDestinations.getChildCount(); i++) {
            EditDestinationView editDestinationView = (EditDestinationView) mDestinations.getChildAt(i);
            editDestinationView.setDeleteEnabled(false);
        }
        if (mDestinations.getChildCount() > 1) {
            getLastDestinationView().setDeleteEnabled(true);
        }
    }

    private EditDestinationView getLastDestinationView() {
        if (mDestinations.getChildCount() == 0) return null;
        return (EditDestinationView) mDestinations.getChildAt(mDestinations.getChildCount() - 1);
    }
}
