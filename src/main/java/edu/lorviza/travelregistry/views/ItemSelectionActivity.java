/*
 * Multi-select picker for travel details of one type, where the type comes from the launching
 * intent. The presenter loads the items and may supply a preselection. The list adapter draws
 * check marks from the activity's selected list and toggles membership on each tap. The Done menu
 * item calls the presenter's onSave. The view offers too-many and too-few toasts and goBack to
 * close. The selected list is the state shared by adapter and presenter, and it is read back
 * through getSelected.
 */
package edu.lorviza.travelregistry.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.contracts.ItemSelectionContract;
import edu.lorviza.travelregistry.models.TravelDetail;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ItemSelectionActivity extends AppCompatActivity implements ItemSelectionContract.View {

    private static final String TAG = "ItemSelectionAct";

    /**
     * Intent extra key carrying one of the TYPE_ constants. getType reads it and falls back to -1
     * when it is absent.
     */
    public static final String MESSAGE_ITEM_TYPE =
            "edu.lorviza.travelregistry.MESSAGE_ITEM_TYPE";

    public static final int TYPE_FUNDING_SOURCE = 0;
    public static final int TYPE_TRAVEL_REASON = 1;

    @BindView(R.id.listViewSelectable)
    ListView mListView;

    @BindView(R.id.textViewItemSelectionHeader)
    TextView mHeader;

    @Inject
    ItemSelectionContract.Presenter mItemSelectionPresenter;

    private ArrayAdapter<TravelDetail> mAdapter;

    /**
     * Holds the checked items. contains and remove compare with equals, so a freshly loaded item
     * matches a preselected one only if TravelDetail's equals says so.
     */
    private ArrayList<TravelDetail> mSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_selection);
        ((MainApplication)getApplication()).getAppComponent().inject(this);
        ButterKnife.bind(this);
        // Created before load so the adapter has a list to consult even if setSelected is never
        // called.
        mSelected = new ArrayList<>();
        mHeader.setText(getHeader());
        mItemSelectionPresenter.setView(this);
        // setView comes first so the presenter has a view to deliver items to when load runs.
        mItemSelectionPresenter.load();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            onDoneClicked();
        }
        return true;
    }

    @Override
    public int getType() {
        // -1 means no type was passed. In that case getHeader matches neither constant and returns
        // an empty header.
        return getIntent().getIntExtra(ItemSelectionActivity.MESSAGE_ITEM_TYPE, -1);
    }

    @Override
    public void setItems(ArrayList<TravelDetail> items) {
        // A new adapter is built on each call, so every call replaces the whole list. The check
        // marks themselves come from mSelected in getView.
        mAdapter = new ItemArrayAdapter(this, items);
        mListView.setAdapter(mAdapter);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    public void setSelected(ArrayList<TravelDetail> selected) {
        // The list is kept by reference, not copied, so later taps change that same list. mAdapter
        // is created only in setItems, which must have run first.
        mSelected = selected;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public ArrayList<TravelDetail> getSelected() {
        // Returns the live list, so the caller sees every toggle made so far.
        return mSelected;
    }

    @Override
    public void showErrorTooMany(int max) {
        // The error string is used as a format pattern with the limit as its only argument.
        Toast.makeText(this,
                String.format(getString(R.string.error_too_many), max), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorTooFew(int min) {
        Toast.makeText(this,
                String.format(getString(R.string.error_too_few), min), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goBack() {
        finish();
    }

    /**
     * Shows the item's name as the title and its description as the message, with a single neutral
     * button that only dismisses.
     */
    private void showInfoDialog(TravelDetail item) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(item.getName());
        dialog.setMessage(item.getDescription());
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
        });
        dialog.show();
    }

    private String getHeader() {
        if (getType() == TYPE_FUNDING_SOURCE) {
            // The numbers passed are format arguments for the header strings: one value for
            // funding sources and two for travel reasons.
            return getString(R.string.funding_source_header, 1);
        } else if (getType() == TYPE_TRAVEL_REASON) {
            return getString(R.string.travel_reason_header, 1, 2);
        }
        return "";
    }

    private void onDoneClicked() { mItemSelectionPresenter.onSave(); }

    /**
     * Inner class, so getView can read mSelected and call showInfoDialog directly.
     */
    private class ItemArrayAdapter extends ArrayAdapter<TravelDetail> {

        public ItemArrayAdapter(@NonNull Context context, List<TravelDetail> items) {
            super(context, R.layout.item_selectable, items);
        }

        @Override
        @NonNull
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            // A recycled row is reused when given. Its listeners are set again below, so it then
            // acts for its new position.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_selectable, parent, false);
            }
            ImageButton button = ButterKnife.findById(convertView, R.id.buttonShowInformation);
            ConstraintLayout wrapper = ButterKnife.findById(convertView, R.id.wrapperCheckedText);
            // Looked up inside the wrapper, so the text view must be a descendant of
            // wrapperCheckedText.
            final CheckedTextView checkItem = ButterKnife.findById(wrapper, R.id.textItemSelectable);
            checkItem.setText(getItem(position).getName());
            // The check state is set from mSelected on every bind, because a recycled row still
            // carries the previous item's mark.
            if (mSelected.contains(getItem(position))) {
                checkItem.setChecked(true);
            } else {
                checkItem.setChecked(false);
            }
            // Taps are handled on the wrapper, and mSelected, not the ListView's checked
            // positions, records the picks. For example, a tap on an unchecked row adds its item
            // and checks it, and a second tap removes it and unchecks it.
            wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's current mark decides between add and remove. The bind above keeps
                    // that mark matching mSelected.
                    if (checkItem.isChecked()) {
                        mSelected.remove(getItem(position));
                        checkItem.setChecked(false);
                    } else {
                        mSelected.add(getItem(position));
                        checkItem.setChecked(true);
                    }
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is final and captured, so the dialog shows the item at the position
                    // this row was last bound to.
                    showInfoDialog(getItem(position));
                }
            });
            return convertView;
        }
    }
}
