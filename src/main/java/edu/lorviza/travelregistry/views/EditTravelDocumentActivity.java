/*
 * Lets the user create or edit one travel document. The activity reads a document id from the
 * launching intent, gets its presenter injected, and asks the presenter to load that document.
 * After a recreation it instead restores the saved country and document-type lists and calls
 * load(). The presenter answers through the View methods, which fill the country autocomplete, the
 * document-type spinner and the text and date fields. Text watchers flag fields as the user types,
 * date clicks open pickers that write formatted dates back, and saving parses the form into a
 * TravelDocument for the presenter.
 */
package edu.lorviza.travelregistry.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.contracts.EditTravelDocumentContract;
import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.DocumentType;
import edu.lorviza.travelregistry.models.TravelDocument;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class EditTravelDocumentActivity extends AppCompatActivity implements EditTravelDocumentContract.View {

    /**
     * TAG to the Log
     */
    private static final String TAG = "EditTravelDocumentView";

    /**
     * MESSAGE_ID String used to hold the Intent data
     */
    public static final String MESSAGE_ID = "edu.lorviza.travelregistry.MESSAGE_ID";

    /**
     * The presenter used in the MVP design to display updates and communicate with the model.
     */
    @Inject
    EditTravelDocumentContract.Presenter mEditTravelDocumentPresenter;

    // list items
    /**
     * The list of Countries
     */
    private ArrayList<String> mCountries;

    /**
     * The ArrayAdapter that holds the Countries ArrayList.
     */
    private ArrayAdapter<String> mCountriesAdapter;

    /**
     * The list of Document Types
     */
    private ArrayList<DocumentType> mDocumentTypes;


    // injected views
    /**
     * EditText to enter the issuing Country
     */
    @BindView(R.id.textViewIssuedBy)
    AutoCompleteTextView mTextViewCountry;

    /**
     * EditText to enter the ID number
     */
    @BindView(R.id.editTextDocumentId)
    EditText mEditTextDocumentId;

    /**
     * EditText that contains the issue date
     */
    @BindView(R.id.editTextIssueDate)
    EditText mEditTextIssueDate;

    /**
     * EditText that contains the expiration date
     */
    @BindView(R.id.editTextExpirationDate)
    EditText mEditTextExpirationDate;

    /**
     * The official name of the document
     */
    @BindView(R.id.editTextDocumentName)
    EditText mEditTextDocumentName;

    /**
     * The Spinner that displays the document types from the bootstrap
     */
    @BindView(R.id.spinnerDocumentType)
    Spinner mSpinnerDocumentType;

    // injected layouts
    /**
     * @see android.support.design.widget.TextInputLayout
     */
    @BindView(R.id.inputLayoutIssuedBy)
    TextInputLayout mInputLayoutCountry;

    /**
     * @see android.support.design.widget.TextInputLayout
     */
    @BindView(R.id.inputLayoutDocumentId)
    TextInputLayout mInputLayoutDocumentId;

    /**
     * @see android.support.design.widget.TextInputLayout
     */
    @BindView(R.id.inputLayoutExpirationDate)
    TextInputLayout mInputLayoutExpirationDate;

    /**
     * @see android.support.design.widget.TextInputLayout
     */
    @BindView(R.id.inputLayoutIssueDate)
    TextInputLayout mInputLayoutIssueDate;

    /**
     * @see android.support.design.widget.TextInputLayout
     */
    @BindView(R.id.inputLayoutDocumentName)
    TextInputLayout mInputLayoutDocumentName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_travel_document);
        // Binding needs the layout set on the line above. It fills every @BindView field and
        // attaches the click and text listeners that drive the handler methods below.
        ButterKnife.bind(this);
        // Retrieve the message via the key.
        int documentId = getIntent().getIntExtra(MESSAGE_ID, -1);
        //inject ourself
        ((MainApplication) getApplication()).getAppComponent().inject(this);

        // mEditTravelDocumentPresenter stays null until the inject call above has run, so setView
        // must come after it. From here on the presenter calls back into this activity's View
        // methods.
        mEditTravelDocumentPresenter.setView(this);

        // A non-null bundle means the activity is being recreated. The two lists come from the
        // keys written in onSaveInstanceState and the adapters are rebuilt locally. The presenter
        // then gets load() rather than loadDocument.
        if (savedInstanceState != null) {
            // These keys must match the ones onSaveInstanceState writes; the casts rely on the
            // stored values being ArrayLists.
            mCountries = (ArrayList<String>) savedInstanceState.getSerializable("countries");
            createCountriesAdapter();
            mDocumentTypes = (ArrayList<DocumentType>) savedInstanceState.
                    getSerializable("document_types");
            createDocumentTypeAdapter();
            mEditTravelDocumentPresenter.load();
        } else {
            // documentId is -1 here when the intent carried no id.
            mEditTravelDocumentPresenter.loadDocument(documentId);
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys stored here are the ones onCreate reads back when it receives a non-null
        // savedInstanceState.
        outState.putSerializable("countries", mCountries);
        outState.putSerializable("document_types", mDocumentTypes);

    }

    // listeners
    @OnTextChanged(R.id.editTextDocumentId)
    void onDocumentIdChanged(CharSequence s, int start, int before, int count) {
        // An empty identifier shows the required marker and any other text clears it. The check
        // runs on every change, including text set by showDocument.
        showIdentifierError(s.length() == 0);
    }

    @OnTextChanged(R.id.editTextDocumentName)
    void onDocumentNameChanged(CharSequence s, int start, int before, int count) {
        // Same rule as the identifier: empty text shows the required marker, anything else removes
        // it.
        showNameError(s.length() == 0);
    }

    @OnClick(R.id.editTextIssueDate)
    void onIssueDateClick() {
        // The text is parsed with the default-locale medium date format that showIssueDate writes.
        // If it does not parse, as with an empty field, the picker is given null.
        String dateString = mEditTextIssueDate.getText().toString();
        try {
            Date date = DateFormat.getDateInstance().parse(dateString);
            showIssueDatePicker(date);
        } catch (ParseException ex) {
            showIssueDatePicker(null);
        }
    }

    @OnClick(R.id.editTextExpirationDate)
    void onExpirationDateClick() {
        // Works like onIssueDateClick, but reads the expiration field and opens the expiration
        // picker.
        String dateString = mEditTextExpirationDate.getText().toString();
        try {
            Date date = DateFormat.getDateInstance().parse(dateString);
            showExpirationDatePicker(date);
        } catch (ParseException ex) {
            showExpirationDatePicker(null);
        }
    }

    public void showIssueDatePicker(Date initialDate) {
        // Each click builds a new picker. Its callback sends the chosen date through
        // showIssueDate, so the date is formatted the same way as loaded dates.
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        DatePickerFragment.DateSetCallback callback = new DatePickerFragment.DateSetCallback() {
            @Override
            public void onDateSet(Date date) {
                showIssueDate(date);
            }
        };

        // initialDate is null when the field text did not parse as a date.
        datePickerFragment.setArguments(initialDate, callback);
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void showExpirationDatePicker(Date initialDate) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        // Sends the chosen date through showExpirationDate, which also checks it against the
        // current issue date.
        DatePickerFragment.DateSetCallback callback = new DatePickerFragment.DateSetCallback() {
            @Override
            public void onDateSet(Date date) {
                showExpirationDate(date);
            }
        };

        datePickerFragment.setArguments(initialDate, callback);
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void populateDocumentTypes(ArrayList<DocumentType> documentTypes) {
        // The list is kept so onSaveInstanceState can store it, then the spinner's adapter is
        // replaced.
        mDocumentTypes = documentTypes;
        createDocumentTypeAdapter();
    }

    private void createDocumentTypeAdapter() {
        // The inner adapter shows each DocumentType by name, and a null entry as the "none"
        // string.
        DocumentTypeArrayAdapter adapter = new DocumentTypeArrayAdapter(this, mDocumentTypes);
        mSpinnerDocumentType.setAdapter(adapter);
    }

    @Override
    public void populateCountries(ArrayList<String> countries) {
        // The list is kept for onSaveInstanceState, and the adapter is rebuilt so the autocomplete
        // suggests these names.
        mCountries = countries;
        createCountriesAdapter();
    }

    private void createCountriesAdapter() {
        // onCountryChanged looks typed text up in mCountriesAdapter, so this adapter has to exist
        // before country text changes are checked.
        mCountriesAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_dropdown_item_1line, mCountries);
        mTextViewCountry.setAdapter(mCountriesAdapter);
    }

    @OnTextChanged(R.id.textViewIssuedBy)
    void onCountryChanged(CharSequence s, int start, int before, int count) {
        // getPosition returns -1 unless a list entry equals the whole text. Typing "Fra" toward
        // "France" therefore shows the error until the full name is entered.
        boolean error = mCountriesAdapter.getPosition(s.toString()) == -1;
        showCountryError(error);
    }

    /**
     * inflates the (Actionbar) our own custom delete icon on the top right of the screen.
     *
     * @return A boolean
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With no id extra, getIntExtra returns the default -1, and no delete item is added to the
        // menu.
        int documentId = getIntent().getIntExtra(MESSAGE_ID, -1);
        if (documentId != -1) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_edit_travel_document, menu);
        }

        return true;
    }

    /**
     * implements the onClick to inflated menu items. This will be the delete symbol
     *
     * @param item The menu item that was created
     * @return true
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // true is returned for every item, so selections other than delete are consumed here and
        // never reach the superclass.
        if (id == R.id.action_delete_travel_document) {
            showConfirmDelete();
        }
        return true;
    }

    private void showConfirmDelete() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.delete)
                .setMessage(R.string.delete_confirmation)
                .setIcon(android.R.drawable.ic_delete)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Deletion runs only from the positive button. The id is read from the
                        // intent again, the same value that made the delete item appear. Cancel
                        // has no listener and only dismisses the dialog.
                        mEditTravelDocumentPresenter.deleteDocument(getIntent().
                                getIntExtra(MESSAGE_ID, -1));
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    @OnClick(R.id.buttonSaveDocument)
    void saveDocument() {
        // Taking the id from the intent keeps an edited document's id; a missing extra gives -1.
        int documentId = getIntent().getIntExtra(MESSAGE_ID, -1);
        // The cast holds because the adapter set in createDocumentTypeAdapter contains only
        // DocumentType items.
        DocumentType documentType = (DocumentType) mSpinnerDocumentType.getSelectedItem();
        String countryInput = mTextViewCountry.getText().toString();
        String identifier = mEditTextDocumentId.getText().toString();
        String issueDate = mEditTextIssueDate.getText().toString();
        String expiryDate = mEditTextExpirationDate.getText().toString();
        String title = mEditTextDocumentName.getText().toString();
        Date parsedIssueDate;
        Date parsedExpiryDate;
        // Both dates must parse in the same format that the date fields are written in. If either
        // fails, the error is logged and the method returns without building or pushing a
        // document.
        try {
            parsedIssueDate = DateFormat.getDateInstance().parse(issueDate);
            parsedExpiryDate = DateFormat.getDateInstance().parse(expiryDate);
        } catch (ParseException ex) {
            Log.e(TAG, "Date Wrong Format!!");
            return;
        }

        TravelDocument document = new TravelDocument();
        document.setId(documentId);
        document.setDocumentTypeId(documentType.getId());
        document.setIdentifier(identifier);
        document.setIssuedOn(parsedIssueDate);
        document.setExpiresOn(parsedExpiryDate);
        document.setCountry(countryInput);
        document.setOfficialName(title);

        // The assembled document goes to the presenter. This activity finishes only when the
        // presenter calls navigateBack.
        mEditTravelDocumentPresenter.pushDocument(document);

    }

    @Override
    public void navigateBack() {
        // Finishing returns to whichever screen started this activity.
        finish();
    }

    @Override
    public void showCountryError(boolean show) {
        // setError shows the message and turns error display on again if it was off.
        // setErrorEnabled(false) hides the message.
        if (show) {
            mInputLayoutCountry.setError(getString(R.string.doc_country_error_message));
        } else {
            mInputLayoutCountry.setErrorEnabled(false);
        }
    }

    @Override
    public void showIdentifierError(boolean show) {
        if (show) {
            // Identifier errors show the shared "required" marker string.
            mInputLayoutDocumentId.setError(getString(R.string.star_required));
        } else {
            mInputLayoutDocumentId.setErrorEnabled(false);
        }
    }

    @Override
    public void showNameError(boolean show) {
        if (show) {
            // Name errors use the same "required" marker as the identifier.
            mInputLayoutDocumentName.setError(getString(R.string.star_required));
        } else {
            mInputLayoutDocumentName.setErrorEnabled(false);
        }
    }

    @Override
    public void showDateError(boolean show) {
        if (show) {
            // Date errors always go on the expiration field, because showExpirationDate is where
            // the two dates are compared.
            mInputLayoutExpirationDate.setError(getString(R.string.invalid_dates_message));
        } else {
            mInputLayoutExpirationDate.setErrorEnabled(false);
        }
    }


    @Override
    public void showDeleteErrorMessage() {
        Toast.makeText(this, R.string.delete_document_fail_message,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDocument(TravelDocument document, Bootstrap bootstrap) {
        // The lists are installed first, so the spinner selection and country text below point
        // into the new adapters.
        populateDocumentTypes(bootstrap.getDocumentTypes());
        populateCountries(bootstrap.getCountryNames());

        //populate the Country here
        String issuedBy;
        // A stored country is treated as a code and turned into its display name through the
        // bootstrap. With no country the field starts with the United States string resource.
        // Setting the text also runs the country check.
        if (document.getCountry() != null) {
            issuedBy = bootstrap.getCountryByCode(document.getCountry()).getName();
        } else {
            issuedBy = getString(R.string.united_states_of_america);
        }
        mTextViewCountry.setText(issuedBy);

        //populate the document type here
        if (document.getDocumentType() != null) {
            // indexOf finds the stored type in the bootstrap list by DocumentType equality. A
            // document without a type selects the first entry.
            mSpinnerDocumentType.setSelection(bootstrap.getDocumentTypes().indexOf(document.getDocumentType()));
        } else {
            mSpinnerDocumentType.setSelection(0);
        }

        if(document.getIdentifier() != null) {
            mEditTextDocumentId.setText(document.getIdentifier());
        }
        if (document.getOfficialName() != null) {
            mEditTextDocumentName.setText(document.getOfficialName());
        }
        // A missing issue date defaults to today. The issue date must be written before the
        // expiration date, because showExpirationDate reads the issue field to compare them.
        if (document.getIssuedOn() != null) {
            showIssueDate(document.getIssuedOn());
        } else {
            showIssueDate(new Date());
        }

        if (document.getExpiresOn() != null) {
            showExpirationDate(document.getExpiresOn());
        } else {
            // A missing expiration date defaults to one year from now, which is later than the
            // default issue date, so no date error is shown.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
            showExpirationDate(calendar.getTime());
        }
    }


    private void showIssueDate(Date date) {
        // The default-locale medium format used here matches every parse in this activity, so the
        // text parses back to the same day.
        mEditTextIssueDate.setText(DateFormat.getDateInstance().format(date));
    }

    private void showExpirationDate(Date date) {
        // The current time is the fallback when the issue field does not parse, so the comparison
        // below still runs.
        Date issuedOn = new Date();
        try {
            issuedOn = DateFormat.getDateInstance().parse(mEditTextIssueDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mEditTextExpirationDate.setText(DateFormat.getDateInstance().format(date));
        // Expiration must be strictly after issue. Equal instants make before() false, so
        // identical dates show the error.
        if (!issuedOn.before(date)) {
            showDateError(true);
        } else {
            showDateError(false);
        }
    }

    /**
     * Spinner adapter that shows each DocumentType's name. The closed spinner and the dropdown
     * rows use the same row layout.
     */
    private class DocumentTypeArrayAdapter extends ArrayAdapter<DocumentType> {

        DocumentTypeArrayAdapter(@NonNull Context context, @NonNull List<DocumentType> documents) {
            super(context, R.layout.item_document_type_spinner, documents);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            DocumentType document = getItem(position);

            // A recycled convertView is reused; the row layout is inflated only when there is
            // nothing to reuse.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.item_document_type_spinner, parent, false);
            }

            // The row layout must contain a TextView with the platform id text1.
            TextView name = ButterKnife.findById(convertView, android.R.id.text1);
            if (document != null) {
                name.setText(document.getName());
            } else {
                name.setText(R.string.none);
            }

            return convertView;
        }

        @Override
        public View getDropDownView(int position, @Nullable View view, @NonNull ViewGroup parent) {
            // Dropdown rows reuse getView and add 20dp horizontal and 15dp vertical padding
            // converted to pixels. At density 2.0 that is 40 and 30 px; the int cast drops any
            // fraction.
            View v = getView(position, view, parent);

            float scale = getResources().getDisplayMetrics().density;
            int horizontal = (int) (20 * scale);
            int vertical = (int) (15 * scale);
            v.setPaddingRelative(horizontal, vertical, horizontal, vertical);

            return v;
        }
    }
}
