package edu.lorviza.travelregistry.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.contracts.TripDetailContract;
import edu.lorviza.travelregistry.models.Destination;
import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.models.TripFundingSource;
import edu.lorviza.travelregistry.models.TripTravelReason;
import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.models.collections.DestinationList;
import edu.lorviza.travelregistry.models.collections.TravelArrangementList;
import edu.lorviza.travelregistry.models.collections.TripEditorList;
import edu.lorviza.travelregistry.models.collections.TripTravelReasonCollection;

import javax.inject.Inject;

/**
 * This is the activity for the view trip use case.
 */
public class TripDetailActivity extends AppCompatActivity implements TripDetailContract.View {
    /**
     * Intent extra key for the trip id. A missing extra reads as 0, both here and in
     * onActionClick.
     */
    public static final String MESSAGE_TRIP_ID = "edu.lorviza.travelregistry.MESSAGE_TRIP_ID";
    private FloatingActionButton mActionButton;
    private LayoutInflater mInflater;
    @BindView(R.id.linearContainerTripDestinations)
    LinearLayout mDestinationsView;
    @BindView(R.id.linearContainerTravelers)
    LinearLayout mTravelersView;
    @BindView(R.id.linearContainerEditors)
    LinearLayout mEditorsView;
    @BindView(R.id.linearContainerTravelReasons)
    LinearLayout mTravelReasons;
    @BindView(R.id.textViewArrangerName)
    TextView mArrangerName;
    @BindView(R.id.textViewArrangerEmail)
    TextView mArrangerEmail;
    @BindView(R.id.textViewFundingSource)
    TextView mFundingSource;

    @BindView(R.id.textViewContactInfo)
    TextView mContactInfo;

    @BindView(R.id.textViewComments)
    TextView mComments;

    @Inject
    TripDetailContract.Presenter mViewTripPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trip_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ((MainApplication) getApplication()).getAppComponent().inject(this);
        mInflater = LayoutInflater.from(this);

        // Only views under contentTripDetail are bound, so every @BindView field must sit inside
        // that subtree. The toolbar and the action button are looked up separately.
        ButterKnife.bind(this, findViewById(R.id.contentTripDetail));

        mActionButton = findViewById(R.id.fabTripInfo);
        mActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onActionClick();
            }
        });

        // The view is attached before loadTrip so the presenter can call back into showTrip and
        // the button methods.
        mViewTripPresenter.setView(this);
        int id = getIntent().getIntExtra(MESSAGE_TRIP_ID, 0);
        mViewTripPresenter.loadTrip(id);
    }

    /**
     * Shows all of the information for a trip.
     * @param trip the trip to display.
     */
    @Override
    public void showTrip(Trip trip) {
        showArranger(trip.getArranger());
        showDestinations(trip.getDestinations());
        showTravelers(trip.getTravelArrangements());
        // The arranger is passed separately so it always appears first in the editors list, ahead
        // of the trip editors.
        showEditors(trip.getArranger(), trip.getTripEditors());
        showFundingSource(trip.getFundingSource());
        showTravelReasons(trip.getTravelReasons());
        showContactInformation(trip.getAbroadContactInformation());
        showComments(trip.getComments());
    }

    /**
     * Displays the button as an "edit" button.
     */
    @Override
    public void showEditButton() {
        mActionButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_edit_white));
        mActionButton.setContentDescription(getString(R.string.edit_trip));
    }

    /**
     * Displays the button as a "copy" button.
     */
    @Override
    public void showCopyButton() {
        mActionButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_copy));
        mActionButton.setContentDescription(getString(R.string.copy_trip));
    }

    /**
     * Hides the action button.
     */
    @Override
    public void hideActionButton() {
        mActionButton.setVisibility(View.GONE);
    }

    /**
     * Boots the edit trip activity when the action button is clicked.
     */
    public void onActionClick() {
        // The click always opens EditTripActivity with the same trip id, whether the button shows
        // the edit or the copy icon. Only the icon and description differ.
        Intent intent = new Intent(this, EditTripActivity.class);
        intent.putExtra(MESSAGE_TRIP_ID,
                getIntent().getIntExtra(MESSAGE_TRIP_ID, 0));
        startActivity(intent);
        // Finishing removes this screen from the back stack, so leaving the editor does not come
        // back to this detail view.
        finish();
    }

    /**
     * Displays the name and email for the trip arranger.
     * @param user the user who arranges travel.
     */
    private void showArranger(User user) {
        mArrangerName.setText(user.getFullName());
        mArrangerEmail.setText(user.getEmail());
    }

    /**
     * Displays each of the destinations for the trip.
     * @param destinations the trip destinations.
     */
    private void showDestinations(DestinationList destinations) {
        // Old rows are cleared first so a repeated showTrip does not add duplicates. The same
        // applies to the other lists below.
        mDestinationsView.removeAllViews();
        for (Destination destination : destinations) {
            // With a null parent, the item's root layout_* attributes are ignored and the
            // container's defaults apply.
            View view = mInflater.inflate(R.layout.item_destination, null);
            TextView location = ButterKnife.findById(view, R.id.textViewDestinationLocation);
            TextView date = ButterKnife.findById(view, R.id.textViewDestinationDate);

            location.setText(destination.getLocation());
            // %tD formats each date as month/day/two-digit year, with the two dates joined by a
            // spaced hyphen.
            date.setText(String.format("%tD  -  %tD", destination.getArrivalDate(), destination.getDepartureDate()));

            mDestinationsView.addView(view);
        }
    }

    /**
     * Displays the list of travelers.
     * @param travelers the travelers for the trip.
     */
    private void showTravelers(TravelArrangementList travelers) {
        mTravelersView.removeAllViews();
        for (User traveler : travelers) {
            mTravelersView.addView(createUserView(traveler));
        }
    }

    /**
     * Displays the list of trip editors.
     * @param arranger the arranger of the trip, shown first.
     * @param editors the editors for the trip.
     */
    private void showEditors(User arranger, TripEditorList editors) {
        mEditorsView.removeAllViews();
        // The arranger row is added even when the editor list is empty, so this container never
        // ends up empty.
        mEditorsView.addView(createUserView(arranger));
        for (User editor : editors) {
            mEditorsView.addView(createUserView(editor));
        }
    }

    /**
     * Creates a user item view from a user.
     * @param user the user to convert to a view.
     * @return the created view.
     */
    private View createUserView(User user) {
        View view = mInflater.inflate(R.layout.item_traveler, null);
        TextView name = ButterKnife.findById(view, R.id.textViewTravelerName);
        TextView email = ButterKnife.findById(view, R.id.textViewTravelerEmail);

        name.setText(user.getFullName());
        email.setText(user.getEmail());

        return view;
    }

    /**
     * Displays the trip funding source.
     * @param fundingSource the funding source for the trip.
     */
    private void showFundingSource(TripFundingSource fundingSource) {
        // A null funding source leaves the text view unchanged, showing the layout default or an
        // earlier value.
        if (fundingSource != null) {
            mFundingSource.setText(fundingSource.getName());
        }
    }

    /**
     * Displays the list of travel reasons.
     * @param travelReasons the travel reasons for the trip.
     */
    private void showTravelReasons(TripTravelReasonCollection travelReasons) {
        mTravelReasons.removeAllViews();
        for (TripTravelReason reason : travelReasons) {
            View view = mInflater.inflate(R.layout.item_travel_reason, null);

            TextView text = ButterKnife.findById(view, R.id.textViewTravelReason);

            text.setText(reason.getName());

            mTravelReasons.addView(view);
        }
    }


    /**
     * Displays the contact info for the trip.
     * @param contactInfo the contact info for the trip.
     */
    private void showContactInformation(String contactInfo) {
        mContactInfo.setText(contactInfo);
    }

    /**
     * Displays the comments for the trip.
     * @param comments the comments for the trip.
     */
    private void showComments(String comments) {
        mComments.setText(comments);
    }
}
