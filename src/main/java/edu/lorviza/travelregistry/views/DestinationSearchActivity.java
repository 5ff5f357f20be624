/*
 * Destination search screen that forwards typed text to its presenter for autocomplete suggestions
 * and returns a geocoded place to the calling activity. Typing shows a small spinner and requests
 * suggestions, which showSearchResults puts into the list. Submitting the text, or picking a
 * suggestion, shows a blocking progress dialog and asks the presenter to geocode or look up the
 * place. The presenter answers through returnResult, which sends the result back and finishes, or
 * through showErrorToast, which dismisses the dialog and hides the spinner.
 */
package edu.lorviza.travelregistry.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.places.AutocompletePrediction;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.adapters.AutoCompleteDestinationsAdapter;
import edu.lorviza.travelregistry.contracts.DestinationSearchContract;
import edu.lorviza.travelregistry.models.GeocoderResult;

import java.util.ArrayList;

import javax.inject.Inject;

public class DestinationSearchActivity extends AppCompatActivity implements DestinationSearchContract.View {

    @Inject
    DestinationSearchContract.Presenter mDestinationSearchPresenter;

    private AutoCompleteDestinationsAdapter mAdapter;
    private ProgressDialog mDialog;

    @BindView(R.id.listViewDestinations)
    ListView mAutoCompleteResults;
    @BindView(R.id.place_autocomplete_spinner)
    ProgressBar mProgressSpinner;
    @BindView(R.id.place_autocomplete_separator)
    View mPlaceAutocompleteSeparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_search);

        ((MainApplication) getApplication()).getAppComponent().inject(this);
        // Injection above must come before setView, and ButterKnife.bind must come before the list
        // and spinner are used below.
        mDestinationSearchPresenter.setView(this);

        ButterKnife.bind(this);

        // The dialog is built once here and reused for every lookup.
        createProgressDialog();

        mAdapter = new AutoCompleteDestinationsAdapter(this, R.layout.item_destination_autocomplete);
        mAutoCompleteResults.setAdapter(mAdapter);

        // Hidden until the first text change.
        mProgressSpinner.setVisibility(View.INVISIBLE);

        mAutoCompleteResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The dialog stays up until returnResult, showErrorToast or onDestroy dismisses it.
                mDialog.show();
                // The place id and the prediction's full text without styling go to the presenter
                // together.
                mDestinationSearchPresenter.placeLookup(mAdapter.getItem(i).getPlaceId(),
                        mAdapter.getItem(i).getFullText(null).toString());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.searchDestination).getActionView();
        searchView.setQueryHint(getString(R.string.location_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                mDialog.show();
                mDestinationSearchPresenter.geocode(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                mProgressSpinner.setVisibility(View.VISIBLE);
                mDestinationSearchPresenter.searchLocations(s);
                return true;
            }
        });

        // Expanding and focusing the view lets the user type at once.
        searchView.setIconified(false);
        searchView.requestFocus();
        return true;
    }


    @Override
    public void returnResult(GeocoderResult result) {
        mDialog.dismiss();
        Bundle args = new Bundle();
        // The result travels as a Serializable under the "result" key, which the caller must use
        // to read it back.
        args.putSerializable("result", result);

        Intent intent = new Intent();
        intent.putExtras(args);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showErrorToast() {
        mDialog.dismiss();
        mProgressSpinner.setVisibility(View.INVISIBLE);
        Toast.makeText(this, R.string.location_not_found, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSearchResults(ArrayList<AutocompletePrediction> results) {

        mAdapter.clear();
        mAdapter.addAll(results);
        mAdapter.notifyDataSetChanged();

        // The separator shows only when there is at least one suggestion.
        mPlaceAutocompleteSeparator.setVisibility(results.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        mProgressSpinner.setVisibility(ProgressBar.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak its window with this activity.
        mDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Create the geocoder search dialog.
     */
    private void createProgressDialog() {
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage(getString(R.string.searching));
        mDialog.setIndeterminate(true);
        // Touches outside do not close the dialog, though the back key can still cancel it.
        mDialog.setCanceledOnTouchOutside(false);
    }


}
