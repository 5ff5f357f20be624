/*
 * Screen for editing in-travel contact info and other info, acting as the View half of
 * EditContactInfoContract. onCreate binds the views, injects the presenter, hands this activity to
 * it and then asks it to load, so display writes into fields that are already bound. The done menu
 * action is passed to the presenter. The getters, showError and goBack are the calls this screen
 * offers for reading input and reacting to it.
 */
package edu.lorviza.travelregistry.views;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.contracts.EditContactInfoContract;

import javax.inject.Inject;

public class EditContactInfoActivity extends AppCompatActivity implements EditContactInfoContract.View {

    @Inject
    EditContactInfoContract.Presenter mEditContactInfoPresenter;

    @BindView(R.id.inputLayoutContactInfo) TextInputLayout mContactInfoLayout;
    @BindView(R.id.editTextInTravelContactInfo) EditText mContactInfo;
    @BindView(R.id.editTextOtherContactInfo) EditText mOtherInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contact_info);
        // Binding must come before loadInfo, because the presenter may call display, which writes
        // to the bound EditTexts.
        ButterKnife.bind(this);
        ((MainApplication) getApplication()).getAppComponent().inject(this);
        // setView has to come before loadInfo so the presenter has a view to report to.
        mEditContactInfoPresenter.setView(this);
        mEditContactInfoPresenter.loadInfo();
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
            mEditContactInfoPresenter.onDoneClicked();
        }

        // Every item is reported as handled, including items other than action_done.
        return true;
    }

    @Override
    public void display(String contactInfo, String otherInfo) {
        mContactInfo.setText(contactInfo);
        mOtherInfo.setText(otherInfo);
    }

    @Override
    public String getContactInfo() {
        return mContactInfo.getText().toString();
    }

    @Override
    public String getOtherInfo() {
        return mOtherInfo.getText().toString();
    }

    @OnTextChanged(R.id.editTextInTravelContactInfo)
    public void onContactInfoChanged() {
        // Any edit to the contact field clears the required-field error set by showError, so the
        // error lasts only until the user types.
        mContactInfoLayout.setErrorEnabled(false);
    }

    @Override
    public void showError() {
        // The star_required text is shown under the contact field, and onContactInfoChanged hides
        // it again.
        mContactInfoLayout.setError(getString(R.string.star_required));
    }

    @Override
    public void goBack() {
        finish();
    }

}
