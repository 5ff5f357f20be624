/*
 * Handles a link opened into the app: onCreate injects the presenter, registers itself as the
 * view, and passes the link's host plus its email and access_token query values to retrieveToken.
 * goBack and navigateToMain are this view's side of the contract; goBack also runs at once when
 * the intent carries no data.
 */
package edu.lorviza.travelregistry.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.contracts.UrlOpenContract;

import javax.inject.Inject;

public class UrlOpenActivity extends AppCompatActivity implements UrlOpenContract.View {
    private static final String TAG = "UrlOpenActivity";

    @Inject
    UrlOpenContract.Presenter mUrlOpenPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainApplication) getApplication()).getAppComponent().inject(this);
        // Must follow inject, since mUrlOpenPresenter is still null before it.
        mUrlOpenPresenter.setView(this);

        String dataString = getIntent().getDataString();
        if (dataString == null) {
            goBack();
            return;
        }
        Uri uri = Uri.parse(dataString);
        mUrlOpenPresenter.retrieveToken(uri.getHost(), uri.getQueryParameter("email"), uri.getQueryParameter("access_token"));
    }

    @Override
    public void goBack() {
        Intent i = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK drops the current task's activities, so HomeActivity becomes
        // its root and Back does not return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }


    @Override
    public void navigateToMain() {
        startActivity(new Intent(getBaseContext(),ChooseLoginActivity.class));
        finish();
    }
}
