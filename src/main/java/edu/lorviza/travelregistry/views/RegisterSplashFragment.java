/*
 * Shows a welcome layout whose button opens EditTripActivity. onCreateView inflates the layout and
 * binds the click handler. The handler starts the editor with Trip.NEW_TRIP as the trip id extra.
 */
package edu.lorviza.travelregistry.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.models.Trip;

/**
 * Welcome screen that lets the user create a new trip
 */
public class RegisterSplashFragment extends Fragment {

    public RegisterSplashFragment() {
        // Required empty public constructor
    }

    /**
     * @return a new instance of the RegisterSplashFragment
     */
    public static RegisterSplashFragment newInstance() {
        return new RegisterSplashFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_register_splash, container, false);

        // Binding links buttonCreateNewTrip to navigateToEditTrip. Without it the button does
        // nothing.
        ButterKnife.bind(this, v);

        return v;
    }

    @OnClick(R.id.buttonCreateNewTrip)
    public void navigateToEditTrip() {
        Intent intent = new Intent(getContext(), EditTripActivity.class);
        // Trip.NEW_TRIP goes under MESSAGE_TRIP_ID where an existing trip's id would otherwise go.
        intent.putExtra(EditTripActivity.MESSAGE_TRIP_ID, Trip.NEW_TRIP);
        startActivity(intent);
    }
}
