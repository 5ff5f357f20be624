/*
 * Screen that shows one trip's editable sections and submits it, acting as the view half of a
 * presenter contract. onCreate injects the presenter, binds the views and registers itself with
 * setView. Each onStart asks the presenter to load the trip whose id is in the launching intent,
 * and the presenter answers through the show methods, each of which clears and redraws its own
 * section. Each section label opens a separate editor activity that gets no trip id. Submitting
 * shows a progress dialog and asks the presenter to finish; the reply is either goToConfirmation
 * or showErrors, and showErrors turns on mShowErrors so that later contact-info redraws stay red.
 */
package edu.lorviza.travelregistry.views;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.contracts.EditTripContract;
import edu.lorviza.travelregistry.models.Destination;
import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.models.TripError;
import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.models.collections.DestinationList;
import edu.lorviza.travelregistry.models.collections.TravelArrangementList;
import edu.lorviza.travelregistry.models.collections.TripEditorList;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class EditTripActivity extends AppCompatActivity implements EditTripContract.View
{

    /**
     * Intent extra key under which callers put the int id of the trip to edit.
     */
    public static final String MESSAGE_TRIP_ID = "edu.lorviza.travelregistry.MESSAGE_TRIP_ID";

    /**
     * Filled by the injector through the application component in onCreate and null until then, so
     * nothing may use it before that point.
     */
    @Inject
    EditTripContract.Presenter mEditTripPresenter;

    /**
     * Also the view passed to ButterKnife.bind in onCreate; a view lookup also checks the view
     * itself, so this field binds to the root of the binding.
     */
    @BindView(R.id.contentEditTrip)
    NestedScrollView mScrollView;

    // Trip section
    @BindView(R.id.linearContainerTripDestinations)
    LinearLayout mDestinationsView;

    // Travelers section
    @BindView(R.id.linearContainerTravelers)
    LinearLayout mTravelersView;

    // Editors section
    @BindView(R.id.linearContainerEditors)
    LinearLayout mEditorsView;

    // Funding section
    @BindView(R.id.textViewFundingSource)
    TextView mFundingSourceView;

    // These are just text views so we can display a message indicating nothing is selected + required symbol
    @BindView(R.id.textViewNoDestination)
    TextView mNoDestinationView;
    @BindView(R.id.textViewNoTravelers)
    TextView mNoTravelersView;
    @BindView(R.id.textViewNoTravelReasons)
    TextView mNoTravelReasons;

    // These are just text views so we can turn their color red to indicate that they are required + not set
    @BindView(R.id.textViewContactInfo)
    TextView mContactInfo;

    // Travel Reason Section
    @BindView(R.id.linearContainerTravelReasons)
    LinearLayout mTravelReasonsView;

    // Contact Info Section
    @BindView(R.id.textViewComments)
    TextView mAdditionalInfo;

    /**
     * The presenter reads it through confirmChecked and writes it through setCheckBox; showErrors
     * also uses its state to choose which toast to show.
     */
    @BindView(R.id.checkboxConfirm)
    CheckBox mCheckboxConfirm;

    /**
     * Created from this activity in onCreate and reused for every item row that the show methods
     * inflate.
     */
    private LayoutInflater mInflater;

    /**
     * Becomes true on the first showErrors and nothing in this class sets it back, so from then on
     * showContactInfo marks a missing contact red instead of grey.
     */
    private boolean mShowErrors = false;

    /**
     * Built once in onCreate and reused for every submit; it is only ever shown or dismissed,
     * never rebuilt.
     */
    private ProgressDialog mDialog;

    /**
     * The order matters. Injection must come before setView because the presenter field is null
     * until then. Views are bound before setView so the show methods find their views if the
     * presenter calls them right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_trip);
        Toolbar toolbar = findViewById(R.id.toolbar_edit_trip);
        setSupportActionBar(toolbar);

        // Inject dependencies through the application component
        ((MainApplication) this.getApplication()).getAppComponent().inject(this);

        mInflater = LayoutInflater.from(this);

        //Bind the views using butterknife
        ButterKnife.bind(this, findViewById(R.id.contentEditTrip));

        // Server communication takes time so we create a progress dialog to keep the user engaged.
        createProgressDialog();

        // Let the presenter handle the rest
        mEditTripPresenter.setView(this);
    }

    /**
     * Runs after onCreate, so the presenter already holds this view when loadTrip answers through
     * the show methods.
     */
    @Override
    protected void onStart()
    {
        super.onStart();

        // Get the trip Id from the incoming intent
        int tripId = getIntent().getIntExtra(MESSAGE_TRIP_ID, Trip.NEW_TRIP);
        // A missing extra arrives as NEW_TRIP. This runs on every start, so coming back from any
        // sub-editor reloads the trip and redraws all sections.
        mEditTripPresenter.loadTrip(tripId);
    }

    @OnClick(R.id.textViewDestinationsLabel)
    public void onEditDestinationClick()
    {
        // The destination editor is opened with no extras and no trip id.
        Intent intent = new Intent(this, EditDestinationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.textViewTravelersLabel)
    public void onEditTravelersClick()
    {
        Intent intent = new Intent(this, EditTravelersActivity.class);
        // The same activity serves both travelers and editors; this label passes 0 and the editors
        // label passes 1.
        intent.putExtra(EditTravelersActivity.MESSAGE_TYPE, 0);
        startActivity(intent);
    }

    @OnClick(R.id.textViewEditorsLabel)
    public void onEditorsClick()
    {
        Intent intent = new Intent(this, EditTravelersActivity.class);
        intent.putExtra(EditTravelersActivity.MESSAGE_TYPE, 1);
        startActivity(intent);
    }

    @OnClick(R.id.textViewFundingSourceLabel)
    public void onEditFundingSourceClick()
    {
        // Show item selection, with funding sources
        Intent intent = new Intent(this, ItemSelectionActivity.class);
        intent.putExtra(ItemSelectionActivity.MESSAGE_ITEM_TYPE, ItemSelectionActivity.TYPE_FUNDING_SOURCE);
        startActivity(intent);
    }

    @OnClick(R.id.textViewTravelReasonsLabel)
    public void onEditTravelReasonsClick()
    {
        // Show item selection, with travel reasons
        Intent intent = new Intent(this, ItemSelectionActivity.class);
        intent.putExtra(ItemSelectionActivity.MESSAGE_ITEM_TYPE, ItemSelectionActivity.TYPE_TRAVEL_REASON);
        startActivity(intent);
    }

    /**
     * Both the contact-info label and the comments label open one editor, matching
     * showContactInfo, which fills both fields from a single call.
     */
    @OnClick({R.id.textViewContactInfoLabel, R.id.textViewCommentsLabel})
    public void onEditContactInfoClick()
    {
        // Show the contact info editor
        Intent intent = new Intent(this, EditContactInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.buttonSubmitTrip)
    public void onButtonSubmitTrip()
    {
        // Shown before the presenter starts the submit. Apart from onDestroy, only goToConfirmation
        // and showErrors dismiss it, so one of them must follow every submit.
        mDialog.show();

        // Let the presenter handle the rest
        mEditTripPresenter.onDoneClicked();
    }

    /**
     * Lets a tap anywhere on the confirmation row flip the box, not only a tap on the box itself.
     */
    @OnClick(R.id.containerConfirmation)
    public void onUniversityTravelClick()
    {
        // Toggle the checkbox when they click the confirmation container
        mCheckboxConfirm.toggle();
    }

    @Override
    public void onBackPressed()
    {
        // Discard the trip being edited when leaving.
        mEditTripPresenter.clearTrip();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        // A dialog still showing would leak its window with this activity.
        mDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void goToConfirmation()
    {
        // Show confirmation page and dismiss the dialog
        mDialog.dismiss();

        Intent intent = new Intent(this, TripSuccessActivity.class);
        startActivity(intent);
        // finish removes the editor from the back stack, so backing out of the success screen does
        // not return to the submitted trip.
        finish();
    }

    @Override
    public void showDestinations(DestinationList destinations, Date startDate)
    {
        // Clearing and toggling the placeholder before appending means each onStart reload
        // replaces the rows instead of adding duplicates.
        resetContainer(mDestinationsView, mNoDestinationView, destinations.isEmpty());

        //Append each destination
        for (Destination destination : destinations)
        {
            // Inflate the item view
            View destinationView = mInflater.inflate(R.layout.item_destination, mDestinationsView, false);

            // Bind the fields
            TextView location = ButterKnife.findById(destinationView, R.id.textViewDestinationLocation);
            TextView arrivalDate = ButterKnife.findById(destinationView, R.id.textViewDestinationDate);

            // Set the fields
            location.setText(destination.getLocation());

            // %tD prints each date as month/day/two-digit year, so a stay shows as two numeric
            // dates joined by a spaced dash; this pattern has no locale-dependent text.
            @SuppressLint("DefaultLocale")
            String date = String.format("%tD  -  %tD", destination.getArrivalDate(), destination.getDepartureDate());

            arrivalDate.setText(date);

            // Add the view
            mDestinationsView.addView(destinationView);
        }
    }

    @Override
    public void showTravelers(TravelArrangementList arrangements)
    {
        resetContainer(mTravelersView, mNoTravelersView, arrangements.isEmpty());

        //Append each traveler
        for (User traveler : arrangements)
        {
            View travelerView = createUserView(traveler);
            mTravelersView.addView(travelerView);
        }
    }

    /**
     * The creator row always comes first and there is no placeholder, so an empty editor list
     * still shows one row.
     */
    @Override
    public void showEditors(User creator, TripEditorList editors)
    {
        // Clear the view first.
        mEditorsView.removeAllViewsInLayout();

        // Add fixed creator
        View creatorView = createUserView(creator);
        mEditorsView.addView(creatorView);

        for (User editor : editors)
        {
            View editorView = createUserView(editor);
            mEditorsView.addView(editorView);
        }
    }

    @Override
    public void setCheckBox(boolean checked)
    {
        mCheckboxConfirm.setChecked(checked);
    }

    /**
     * Builds one name-and-email row; travelers and editors both use it, so both sections share the
     * item_traveler layout.
     */
    private View createUserView(User traveler)
    {
        // Inflate the view
        View itemView = mInflater.inflate(R.layout.item_traveler, null);

        // Find the fields
        TextView name = ButterKnife.findById(itemView, R.id.textViewTravelerName);
        TextView email = ButterKnife.findById(itemView, R.id.textViewTravelerEmail);

        // Set the values
        name.setText(traveler.getFullName());
        email.setText(traveler.getEmail());

        return itemView;
    }

    /**
     * The placeholder is visible only when itemsEmpty is true. The container is always cleared.
     */
    private void resetContainer(ViewGroup container, TextView noItems, boolean itemsEmpty)
    {
        // Only the placeholder's visibility changes, not its text or color, so red marking set by
        // showErrors survives later redraws.
        container.removeAllViews();
        if (itemsEmpty)
        {
            noItems.setVisibility(View.VISIBLE);
        } else
        {
            noItems.setVisibility(View.GONE);
        }
    }

    /**
     * A null source shows grey not-set text. This method does not consult mShowErrors, so a redraw
     * after showErrors returns the funding line to grey.
     */
    @Override
    public void showFundingSource(String fundingSource)
    {
        if (fundingSource != null)
        {
            mFundingSourceView.setText(fundingSource);
            mFundingSourceView.setTextColor(Color.BLACK);
        } else
        {
            mFundingSourceView.setText(R.string.not_set);
            mFundingSourceView.setTextColor(Color.GRAY);
        }
    }

    /**
     * Returns nothing: the date the user picks arrives later through the callback, which hands it
     * to onNewStartDate. The picker opens on the current date.
     */
    @Override
    public void getStartDate()
    {
        DatePickerFragment nextFragment = new DatePickerFragment();
        nextFragment.setArguments(new Date(), new DatePickerFragment.DateSetCallback()
        {
            @Override
            public void onDateSet(Date date)
            {
                mEditTripPresenter.onNewStartDate(date);
            }
        });

        nextFragment.setMessage(getString(R.string.copy_date_message));
        nextFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void showTravelReasons(ArrayList<String> travelReasons)
    {
        resetContainer(mTravelReasonsView, mNoTravelReasons, travelReasons.isEmpty());

        for (String reason : travelReasons)
        {
            // Each reason on its own item view
            View viewItem = mInflater.inflate(R.layout.item_travel_reason, null);
            TextView travelItem = ButterKnife.findById(viewItem, R.id.textViewTravelReason);
            travelItem.setText(reason);

            // Add to the view
            mTravelReasonsView.addView(viewItem);
        }
    }

    @Override
    public void showContactInfo(String contact, String comments)
    {
        // There are three cases. A non-empty contact shows in black. A missing contact shows red
        // with the required suffix once mShowErrors is set, and grey not-set text otherwise. For
        // example, after a failed submit an empty contact string gives the red text on every later
        // reload.
        if (contact != null && !contact.isEmpty())
        {
            mContactInfo.setText(contact);
            mContactInfo.setTextColor(Color.BLACK);
        } else if (mShowErrors)
        {
            mContactInfo.setTextColor(Color.RED);

            @SuppressLint("DefaultLocale")
            String message = String.format("%s %s", getString(R.string.not_set), getString(R.string.required_suffix));

            mContactInfo.setText(message);
        } else
        {
            mContactInfo.setText(R.string.not_set);
            mContactInfo.setTextColor(Color.GRAY);
        }

        // Comments have no error case here, so they are only ever black or grey.
        if (comments != null && !comments.isEmpty())
        {
            mAdditionalInfo.setText(comments);
            mAdditionalInfo.setTextColor(Color.BLACK);
        } else
        {
            mAdditionalInfo.setText(R.string.not_set);
            mAdditionalInfo.setTextColor(Color.GRAY);
        }
    }

    /**
     * Reads the live checkbox state on each call; nothing is cached.
     */
    @Override
    public boolean confirmChecked()
    {
        return mCheckboxConfirm.isChecked();
    }

    /**
     * Each true flag marks only its own section red with the required suffix, and sections whose
     * flag is false keep their current text. Dismissing the dialog first ends the submit spinner
     * on every failure.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void showErrors(TripError tripError)
    {
        mDialog.dismiss();

        if (tripError.destinations())
        {
            mNoDestinationView.setTextColor(Color.RED);
            mNoDestinationView.setText(String.format("%s %s", getString(R.string.not_set), getString(R.string.required_suffix)));
        }

        if (tripError.travelArrangements())
        {
            mNoTravelersView.setTextColor(Color.RED);
            mNoTravelersView.setText(String.format("%s %s", getString(R.string.not_set), getString(R.string.required_suffix)));
        }

        if (tripError.fundingSources())
        {
            mFundingSourceView.setTextColor(Color.RED);
            mFundingSourceView.setText(String.format("%s %s", getString(R.string.not_set), getString(R.string.required_suffix)));
        }

        if (tripError.travelReasons())
        {
            mNoTravelReasons.setTextColor(Color.RED);
            mNoTravelReasons.setText(String.format("%s %s", getString(R.string.not_set), getString(R.string.required_suffix)));
        }

        if (tripError.contactInfo())
        {
            mContactInfo.setTextColor(Color.RED);
            mContactInfo.setText(String.format("%s %s", getString(R.string.not_set), getString(R.string.required_suffix)));
        }

        // Toast
        if (mCheckboxConfirm.isChecked())
        {
            // With the box checked the general edit error is shown; with it unchecked the
            // confirmation message is shown instead, even if field flags are also set.
            Toast.makeText(this, R.string.trip_edit_error, Toast.LENGTH_SHORT).show();
        } else
        {
            Toast.makeText(this, R.string.university_travel_error, Toast.LENGTH_SHORT).show();
        }

        // Scroll to top.
        mScrollView.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Posting defers the scroll until after the layout pass caused by the text changes
                // above, so the form ends at its top.
                mScrollView.scrollTo(0, 0);
            }
        });

        // We are now showing errors.
        mShowErrors = true;
    }

    /**
     * An indeterminate spinner with the submitting message; setCanceledOnTouchOutside(false) keeps
     * a tap on the form behind it from dismissing it.
     */
    private void createProgressDialog()
    {
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage(getString(R.string.submitting_progress_message));
        mDialog.setIndeterminate(true);
        mDialog.setCanceledOnTouchOutside(false);
    }
}
