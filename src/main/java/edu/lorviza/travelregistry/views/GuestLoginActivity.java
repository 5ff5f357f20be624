/*
 * Guest sign-in screen: the user types an email and taps the button, and the activity passes the
 * raw text to the injected presenter. The presenter answers through one of three show methods,
 * each restyling the info text. The success path also hides the form, while both error paths leave
 * it in place for another try.
 */
package edu.lorviza.travelregistry.views;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.contracts.GuestLoginContract;

import javax.inject.Inject;

public class GuestLoginActivity extends AppCompatActivity implements GuestLoginContract.View {

    private static final String TAG = "GuestLoginActivity";

    @BindView(R.id.textViewGuestEmailInfo)
    TextView mTextViewInfo;

    @BindView(R.id.editTextGuestEmailLogin)
    EditText mEditTextEmail;

    @BindView(R.id.buttonSendMagicLink)
    Button mButtonSendMagicLink;

    @Inject
    GuestLoginContract.Presenter mGuestLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_login);
        // Views are bound and the presenter injected before setView, so both the presenter field
        // and the views the callbacks touch exist once the presenter has this view.
        ButterKnife.bind(this);
        ((MainApplication)getApplication()).getAppComponent().inject(this);
        mGuestLoginPresenter.setView(this);
    }

    /**
     * Takes a View, the signature a layout's android:onClick attribute requires. The text is sent
     * exactly as typed, with no check here.
     */
    public void onButtonSendMagicLinkClick(View view) {
        mGuestLoginPresenter.sendMagicLink(mEditTextEmail.getText().toString());
    }

    @Override
    public void showSuccess() {
        mTextViewInfo.setText(R.string.guest_email_info_registered);
        mTextViewInfo.setTextColor(getResources().getColor(R.color.colorPrimary));
        mTextViewInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // INVISIBLE rather than GONE keeps the space of the field and button in the layout. After
        // success the form can't be used again on this screen.
        mEditTextEmail.setVisibility(View.INVISIBLE);
        mButtonSendMagicLink.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showInvalidEmail() {
        mTextViewInfo.setText(R.string.guest_email_info_invalid);
        // Unlike showSuccess, the error paths leave the email field and button visible, so the
        // address can be corrected and sent again.
        mTextViewInfo.setTextColor(Color.RED);
        mTextViewInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    }

    @Override
    public void showUnregisteredEmail() {
        mTextViewInfo.setText(R.string.guest_email_info_unregistered);
        mTextViewInfo.setTextColor(Color.RED);
        mTextViewInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    }
}
