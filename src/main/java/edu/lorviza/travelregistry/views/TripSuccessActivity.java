package edu.lorviza.travelregistry.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import edu.lorviza.travelregistry.R;

/**
 * Shown once a trip is registered: back to the trips, or contact the international health and
 * safety office by e-mail, phone or its travel advice link.
 */
public class TripSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_success);
        ButterKnife.bind(this);
    }

    /**
     * The trips screen lies below, and reloads its lists when it shows again.
     */
    void backToTrips() {
        finish();
    }

    void openEmail() {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.oihs_email))));
    }

    void openPhone() {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.oihs_phone))));
    }

    void openTravelAtState() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.travel_at_state_url))));
    }
}
