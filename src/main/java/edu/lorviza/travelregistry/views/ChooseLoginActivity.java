/*
 * Login choice screen. After injection it registers itself with its presenter. On a fresh start it
 * asks the presenter to load; init and fail are the view methods the presenter can call in
 * response. On re-creation from saved state it skips the presenter and builds the screen at once.
 * The two buttons open the member login and guest login screens, and back exits the task.
 */
package edu.lorviza.travelregistry.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.contracts.ChooseLoginContract;

import javax.inject.Inject;

public class ChooseLoginActivity extends AppCompatActivity implements ChooseLoginContract.View {

    public final static String TAG = "ChooseLoginActivity";

    @Inject
    ChooseLoginContract.Presenter mChooseLoginPresenter;

    @BindView(R.id.textViewSignIn)
    TextView mTextViewSignIn;
    @BindView(R.id.buttonLogin)
    Button mButtonLogin;
    @BindView(R.id.buttonGuest)
    Button mButtonGuest;
    @BindView(R.id.backgroundOverlay)
    FrameLayout mBackground;
    @BindView(R.id.constraintLayoutModalSignIn)
    ConstraintLayout mModal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MainApplication) getApplication()).getAppComponent().inject(this);

        // Injection above must happen first, since this uses the injected presenter.
        mChooseLoginPresenter.setView(this);

        if(savedInstanceState == null) {
            mChooseLoginPresenter.load();
        } else {
            init();
        }
    }

    @Override
    public void onBackPressed() {
        mChooseLoginPresenter.onBackPressed();

        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so back leaves the app instead of returning to an earlier screen.
        this.finishAffinity();
    }

    @Override
    public void init() {
        // The layout must be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        fadeIn(mTextViewSignIn);
        fadeIn(mButtonLogin);
        fadeIn(mButtonGuest);
        fadeIn(mBackground);
        fadeIn(mModal);
    }

    @Override
    public void fail() {
        Toast.makeText(this, "Not authorized to view this page", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.buttonLogin)
    public void onLoginClicked() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.buttonGuest)
    public void onGuestLoginClicked() {
        Intent intent = new Intent(this, GuestLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Animates opacity to full over one second; the animator starts on its own without an explicit
     * start call.
     */
    private void fadeIn(View view) {
        view.animate()
                .alpha(1.0f)
                .setDuration(1000);
    }
}
