/*
 * Launcher screen that leaves its decisions to an injected SplashContract presenter. onCreate
 * fills the presenter through the application's component, registers this screen as the view,
 * starts the title fade and then asks the presenter to load. The presenter answers through
 * goToHome, showForceUpdate or close. goToHome and close finish the screen at once; the update
 * dialog finishes it only when its button is pressed.
 */
package edu.lorviza.travelregistry.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.contracts.SplashContract;

import javax.inject.Inject;

/**
 * The launcher screen: the presenter checks the app version and the stored sign-in, then this
 * screen goes home, asks for an update, or closes (a rejected sign-in has already opened the
 * sign-in choice).
 */
public class SplashActivity extends AppCompatActivity implements SplashContract.View {

    @Inject
    SplashContract.Presenter mSplashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((MainApplication) getApplication()).getAppComponent().inject(this);
        // The view is registered before load, so the presenter already has a screen to call back
        // when its result arrives.
        mSplashPresenter.setView(this);
        startAnimation();
        mSplashPresenter.load();
    }

    @Override
    public void startAnimation() {
        // Animates the title's alpha up to fully opaque over 1000 ms; nothing waits for the
        // animation to end.
        findViewById(R.id.textViewSplashTitle).animate().alpha(1.0f).setDuration(1000);
    }

    @Override
    public void goToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the splash from the back stack, so Back from the home screen does not
        // return here.
        finish();
    }

    @Override
    public void showForceUpdate() {
        // The dialog cannot be cancelled and has only a positive button, so updating is the only
        // way out of it.
        new AlertDialog.Builder(this)
                .setTitle(R.string.force_update_title)
                .setMessage(R.string.force_update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the store listing for this app's own package through a market:
                        // URI, then closes the splash.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void close() {
        finish();
    }
}
