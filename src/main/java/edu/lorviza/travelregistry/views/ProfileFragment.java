/*
 * Shows the signed-in user's name, email, phone, extra contact information, travel documents and
 * emergency contacts, and offers dialogs to edit the phone and contact info. onCreate injects the
 * profile presenter and registers this fragment as its view. onCreateView binds the layout and
 * wires pull-to-refresh to presenter.load, which also runs on every onStart. The presenter answers
 * through the show methods and asks for edits through editPhone, editContactInfo and
 * navigateToEditTravelDocument. The dialogs' OK buttons send the typed text back to it, and the
 * document and contact rows are rebuilt from scratch on each show call.
 */
package edu.lorviza.travelregistry.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.contracts.ProfileContract;
import edu.lorviza.travelregistry.models.EmergencyContact;
import edu.lorviza.travelregistry.models.TravelDocument;
import edu.lorviza.travelregistry.models.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Displays the details about the current user
 */
public class ProfileFragment extends Fragment implements ProfileContract.View {

    @Inject
    ProfileContract.Presenter mProfilePresenter;

    @BindView(R.id.refreshLayoutProfile)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.textViewProfileName)
    TextView mTextViewProfileName;

    @BindView(R.id.textViewProfileEmail)
    TextView mTextViewProfileEmail;

    @BindView(R.id.textViewProfilePhone)
    TextView mTextViewProfilePhone;

    @BindView(R.id.textViewProfileContactInfo)
    TextView mTextViewProfileContactInfo;

    @BindView(R.id.linearContainerProfileEmergencyContacts)
    LinearLayout mEmergencyContactsView;

    @BindView(R.id.linearContainerProfileTravelDocuments)
    LinearLayout mTravelDocumentsView;

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * @return a new instance of ProfileFragment
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MainApplication)getActivity().getApplication())
            .getAppComponent()
            .inject(this);

        // Needs the injection just above to have run, since mProfilePresenter is only set by it.
        mProfilePresenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_profile, container, false);

        // Binding assigns every @BindView field and click handler. Those fields stay null until
        // this runs.
        ButterKnife.bind(this, v);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads through the presenter. The spinner stops only when showRefreshing(false)
                // is called.
                mProfilePresenter.load();
            }
        });

        return v;
    }


    @OnClick(R.id.buttonAddDocument)
    public void onAddDocument() {
        // The add button passes -1, where row clicks pass a document's own id.
        mProfilePresenter.editTravelDocument(-1);
    }

    @OnClick(R.id.layoutProfilePhone)
    public void onEditPhone() {
        mProfilePresenter.editPhone();
    }

    @OnClick(R.id.layoutProfileContactInfoOther)
    public void onEditContactInfo() {
        mProfilePresenter.editContactInfo();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loading on every onStart refreshes the screen each time the fragment comes back into
        // view, for example after returning from the document editor.
        mProfilePresenter.load();
    }

    @Override
    public void editContactInfo(String contactInfo) {
        // The dialog shows the current text in a multi-line field. OK hands the edited text to
        // updateContactInfo, and Cancel closes the dialog without sending anything.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Set up the input
        builder.setTitle(R.string.additional_contact_information);
        View contentView = getLayoutInflater().inflate(
                R.layout.edit_contact_info_dialog, null);


        // The field belongs to the dialog's own inflated layout, not the fragment's view, so it is
        // looked up in contentView.
        final EditText input = ButterKnife.findById(contentView, R.id.editTextContactInfo);
        input.setSingleLine(false);
        input.setText(contactInfo);

        builder.setView(contentView);

        // Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = input.getText().toString();
                mProfilePresenter.updateContactInfo(text);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    @Override
    public void showRefreshing(boolean isRefreshing) {
        mRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void navigateToEditTravelDocument(int id) {
        Intent intent = new Intent(getContext(), EditTravelDocumentActivity.class);
        // The id travels as an extra under EditTravelDocumentActivity.MESSAGE_ID, and the -1 from
        // the add button goes the same way.
        intent.putExtra(EditTravelDocumentActivity.MESSAGE_ID, id);
        startActivity(intent);
    }

    @Override
    public void editPhone(String phoneNumber, boolean isInvalidNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // This layout is built in code, so its dp values are scaled by screen density. For
        // example, with density 2.0 the 15dp side padding becomes 30px and the 5dp bottom padding
        // becomes 10px.
        float density = getContext().getResources().getDisplayMetrics().density;

        FrameLayout frameLayout = new FrameLayout(getContext());

        int paddingSide = (int)(15 * density);
        int paddingBottom = (int)(5 * density);

        frameLayout.setPaddingRelative(paddingSide, (int)(10 * density), paddingSide, paddingBottom);

        // When isInvalidNumber is true, a red custom title with the invalid-phone message replaces
        // the plain phone title. The input field below stays the same in both cases.
        if(isInvalidNumber) {
            TextView customTitle = new TextView(builder.getContext());
            customTitle.setText(R.string.invalid_phone_message);
            customTitle.setTextColor(Color.RED);
            int paddingSides = (int)(20 * density);
            int paddingTop = (int)(20 * density);
            customTitle.setPaddingRelative(paddingSides, paddingTop, paddingSides, paddingBottom);

            builder.setCustomTitle(customTitle);
        }
        else {
            builder.setTitle(R.string.phone);
        }

        // Set up the input
        final EditText input = new EditText(getContext());
        // Specify the type of input expected; this sets the input as a phone number
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setText(phoneNumber);
        input.setBackgroundResource(android.R.drawable.edit_text);
        int horizontalPadding = (int)(20 * density);
        input.setPaddingRelative(horizontalPadding, 0, horizontalPadding, paddingBottom);

        frameLayout.addView(input);

        builder.setView(frameLayout);

        // Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String newPhoneNumber = input.getText().toString();
                // The text is passed on exactly as typed, with no checking in this class.
                mProfilePresenter.updatePhone(newPhoneNumber);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    @Override
    public void showUser(User user) {
        mTextViewProfileName.setText(user.getFullName());
        mTextViewProfileEmail.setText(user.getEmail());
        // A null or empty phone or contact info shows the none-set string instead of a blank
        // field.
        mTextViewProfilePhone.setText(getDisplayText(user.getUserProfile().getPhoneNumber()));
        mTextViewProfileContactInfo.setText(
                getDisplayText(user.getUserProfile().getContactInformation()));
    }

    /**
     * Null and empty both map to R.string.none_set. Any other string, even one of only spaces, is
     * returned unchanged.
     */
    private String getDisplayText(String s) {
        if(s == null || s.isEmpty()) {
            return getString(R.string.none_set);
        }

        return s;
    }

    @Override
    public void showTravelDocuments(ArrayList<TravelDocument> travelDocuments) {
        // Old rows are removed before the context check, so a detached fragment ends with an empty
        // list rather than stale rows.
        mTravelDocumentsView.removeAllViews();

        if(getContext() == null)
            return;

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        for(TravelDocument travelDocument : travelDocuments) {
            // Inflating with a null parent drops the layout params of the item XML's root, so the
            // LinearLayout applies its defaults.
            View v = layoutInflater.inflate(R.layout.item_travel_document, null);

            TextView tvTitle = ButterKnife.findById(v, R.id.textViewItem1);
            TextView tvExpiry = ButterKnife.findById(v, R.id.textViewItem2);

            tvTitle.setText(String.format("%s (%s)",
                    travelDocument.getDocumentType().getName(),
                    travelDocument.getCountry()));

            // The expiry is compared with the current moment, so a document whose expiry date is
            // midnight today already counts as expired. Expired documents get the expired-on label
            // in red.
            if(travelDocument.getExpiresOn().before(getToday())) {
                // %tD formats the date as month/day/two-digit year, for example 03/15/25.
                tvExpiry.setText(String.format("%s: %tD", getString(R.string.expired_on),
                                travelDocument.getExpiresOn()));
                tvExpiry.setTextColor(Color.RED);
            }
            else {
                tvExpiry.setText(String.format("%s: %tD", getString(R.string.expires_on),
                                travelDocument.getExpiresOn()));
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row's listener captures its own document, so a click asks to edit that
                    // document's id.
                    mProfilePresenter.editTravelDocument(travelDocument.getId());
                }
            });

            mTravelDocumentsView.addView(v);
        }
    }

    /**
     * Returns the current time on each call, so every row is compared with a fresh now.
     */
    private Date getToday() {
        return new Date();
    }

    @Override
    public void showEmergencyContacts(List<EmergencyContact> emergencyContacts) {
        // Rebuilt in the same way as the travel documents, but these rows get no click handler.
        mEmergencyContactsView.removeAllViews();

        if(getContext() == null)
            return;

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        for(EmergencyContact contact : emergencyContacts) {
            View v = layoutInflater.inflate(R.layout.item_emergency_contact, null);

            TextView tvName = ButterKnife.findById(v, R.id.textViewEmergencyContactName);
            TextView tvPhone = ButterKnife.findById(v, R.id.textViewEmergencyContactPhone);
            TextView tvEmail = ButterKnife.findById(v, R.id.textViewEmergencyContactEmail);

            tvName.setText(String.format("%s (%s)", contact.getName(), contact.getRelationship()));
                // Numbers are joined with a comma and a space, so ["111", "222"] shows as 111,
                // 222.
                tvPhone.setText(TextUtils.join(", ", contact.getPhoneNumbers()));
                tvEmail.setText(contact.getEmail());

            mEmergencyContactsView.addView(v);
        }
    }
}
