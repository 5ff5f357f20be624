/*
 * Screen where the user builds a list of people for the trip. It wires an autocomplete field and
 * an add button to the presenter, then draws rows as the presenter calls the contract's show
 * methods. Each text change goes to fetchAutocomplete and its results come back through
 * showAutocomplete. Picking a suggestion adds that entry, while the keyboard action and the add
 * button add the typed text. Injection and setView come before loadPeople, so the presenter has a
 * view to answer; on Done the rows are read back through gatherTravelers.
 */
package edu.lorviza.travelregistry.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.adapters.AutoCompletePeopleAdapter;
import edu.lorviza.travelregistry.contracts.EditTravelersContract;
import edu.lorviza.travelregistry.models.Person;
import edu.lorviza.travelregistry.models.User;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Edits the travelers (MESSAGE_TYPE 0) or the editors (MESSAGE_TYPE 1) of the stored trip. Each
 * person is an EditTravelerView row; Done hands the removable rows to the presenter.
 */
public class EditTravelersActivity extends AppCompatActivity implements EditTravelersContract.View {

    /**
     * Intent extra key that selects the mode; a launch without it falls back to 0 in onCreate.
     */
    public static final String MESSAGE_TYPE = "edu.lorviza.travelregistry.views.EditTravelersActivity.MESSAGE_TYPE";

    /**
     * Filled by the component's inject call in onCreate, after the listeners are set but before
     * any use below.
     */
    @Inject
    EditTravelersContract.Presenter mEditTravelersPresenter;

    private LinearLayout mPeopleView;
    private AutoCompleteTextView mInput;
    private AutoCompletePeopleAdapter mAdapter;
    /**
     * Mode read from the intent, passed to loadPeople and to every traveler row.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_travelers);
        mPeopleView = findViewById(R.id.linearContainerPeople);
        mInput = findViewById(R.id.autoCompletePerson);
        mType = getIntent().getIntExtra(MESSAGE_TYPE, 0);

        mAdapter = new AutoCompletePeopleAdapter(this);
        mInput.setAdapter(mAdapter);
        mInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adds the adapter's item at the tapped position, not the text in the field.
                mEditTravelersPresenter.addTraveler(mAdapter.getItem(position));
            }
        });
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including the clearInput reset to empty, so the presenter
                // also sees an empty query.
                mEditTravelersPresenter.fetchAutocomplete(s.toString());
            }
        });
        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only Done or Enter, adds the trimmed text. Returning true
                // consumes the action so the keyboard's default handling does not run.
                mEditTravelersPresenter.addTraveler(getInput());
                return true;
            }
        });
        findViewById(R.id.buttonAddPerson).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditTravelersPresenter.addTraveler(getInput());
            }
        });

        ((MainApplication) getApplication()).getAppComponent().inject(this);
        // The view is attached before loading, so the presenter can answer with showArranger and
        // showTraveler.
        mEditTravelersPresenter.setView(this);
        mEditTravelersPresenter.loadPeople(mType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Done item triggers anything, yet every item is reported as handled.
        if (item.getItemId() == R.id.action_done) {
            mEditTravelersPresenter.onDoneClicked();
        }
        return true;
    }

    @Override
    public void showArranger(User arranger) {
        // The arranger's row passes false where traveler rows pass true, and always uses 1 instead
        // of mType.
        addRow(new EditTravelerView(this, arranger, false, 1));
    }

    @Override
    public void showTraveler(User traveler) {
        addRow(new EditTravelerView(this, traveler, true, mType));
    }

    private void addRow(EditTravelerView row) {
        // Rows fill the width and wrap their height; their order here is the order gatherTravelers
        // returns.
        mPeopleView.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void showAutocomplete(ArrayList<Person> people) {
        mAdapter.setItems(people);
        // An empty list updates the adapter but does not call showDropDown.
        if (!people.isEmpty()) {
            mInput.showDropDown();
        }
    }

    @Override
    public String getInput() {
        // Trimmed, so "  Ana  " reaches the presenter as "Ana", and spaces alone become an empty
        // string.
        return mInput.getText().toString().trim();
    }

    @Override
    public void clearInput() {
        mInput.setText("");
    }

    @Override
    public void showDuplicateTraveler() {
        Toast.makeText(this, R.string.duplicate_traveler, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNonMsuNotAllowed() {
        Toast.makeText(this, R.string.non_university_not_allowed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNotFound() {
        Toast.makeText(this, R.string.person_not_found, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNameDialog(final User traveler) {
        // The two name fields are built in code and stacked vertically as the dialog's custom
        // view.
        LinearLayout fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.VERTICAL);
        final EditText preferredName = new EditText(this);
        preferredName.setHint(R.string.preferred_name);
        final EditText lastName = new EditText(this);
        lastName.setHint(R.string.last_name);
        fields.addView(preferredName);
        fields.addView(lastName);

        // Cancel has no listener, so it only closes the dialog; the traveler is unchanged and the
        // presenter is not told.
        new AlertDialog.Builder(this)
                .setTitle(R.string.name_dialog_title)
                .setMessage(traveler.getEmail())
                .setView(fields)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Writes into the passed User itself, then hands that same object back.
                        // Empty fields are kept as empty strings, not null.
                        traveler.setPreferredName(preferredName.getText().toString());
                        traveler.setLastName(lastName.getText().toString());
                        mEditTravelersPresenter.onNameInput(traveler);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void goBack() {
        finish();
    }

    /**
     * The people of the removable rows; the arranger's row is not one of them.
     */
    @Override
    public ArrayList<User> gatherTravelers() {
        ArrayList<User> people = new ArrayList<>();
        // Walks the container in display order and casts every child, so only rows added through
        // addRow may live in mPeopleView.
        for (int i = 0; i < mPeopleView.getChildCount(); i++) {
            EditTravelerView row = (EditTravelerView) mPeopleView.getChildAt(i);
            if (row.isRemovable()) {
                people.add(row.getUser());
            }
        }
        return people;
    }
}
