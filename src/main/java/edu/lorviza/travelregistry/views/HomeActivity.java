/*
 * Main signed-in screen with a navigation drawer. The trips fragment is added as the base content,
 * the other entries layer a fragment on top with a back-stack entry, and logout resets the token
 * store and returns to the login chooser. A map from menu id to fragment instance is built in
 * onCreate. Navigation, back handling and the accessibility toggle all share it, and the toggle
 * hides the trips view from screen readers while another fragment covers it.
 */
package edu.lorviza.travelregistry.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.utils.JwtStore;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "HomeActivity";

    /**
     * Holds one instance per drawer entry. setMainAccessible and goToMain need R.id.nav_trips to
     * be present. A menu id with no entry gives null, which setFragment cannot take.
     */
    private Map<Integer, Fragment> fragmentMap;

    @Inject
    JwtStore mJwtStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ((MainApplication) getApplication()).getAppComponent().inject(this);
        initDrawer();
        initFragmentMap();

        // On recreation the fragment manager restores its fragments, so the trips fragment is
        // added only on a fresh start to avoid stacking a second copy.
        if (savedInstanceState == null) {
            goToMain();
        }
    }

    private void initDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon. syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void initFragmentMap() {
        fragmentMap = new HashMap<>();
        fragmentMap.put(R.id.nav_trips, TripsFragment.newInstance());
        fragmentMap.put(R.id.nav_profile, ProfileFragment.newInstance());
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Only with the drawer closed does it reset the
        // highlight to trips, make the trips view accessible again and run the default back. That
        // pops a layered fragment or, with none left, leaves the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setCheckedItem(R.id.nav_trips);
            setMainAccessible(true);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Logout returns before the drawer close below, since the activity finishes anyway.
        if (item.getItemId() == R.id.nav_logout) {
            logout();
            return true;
        } else if (item.getItemId() == R.id.nav_trips) {
            getSupportFragmentManager().popBackStack();
            setMainAccessible(true);
        } else {
            setFragment(fragmentMap.get(item.getItemId()));
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    private void goToMain() {
        ((NavigationView) findViewById(R.id.nav_view)).setCheckedItem(R.id.nav_trips);
        // Uses add, not replace, so later fragments are layered over this one in content_home.
        // That is why its view must be hidden from accessibility while it is covered.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_home, fragmentMap.get(R.id.nav_trips))
                .commit();
    }

    private void setFragment(Fragment fragment) {
        // A fragment that is already shown stays as it is.
        if (fragment.isAdded()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_home, fragment)
                .addToBackStack(fragment.getTag())
                .commit();
        // The trips view stays in the hierarchy beneath the new fragment, so screen readers are
        // told to skip it.
        setMainAccessible(false);
    }

    private void setMainAccessible(boolean accessible) {
        // Before the trips fragment has created its view, getView returns null and nothing is
        // changed.
        if (fragmentMap.get(R.id.nav_trips).getView() != null) {
            // NO_HIDE_DESCENDANTS hides the view and all of its children from accessibility
            // services. YES makes it reachable again.
            fragmentMap.get(R.id.nav_trips).getView().setImportantForAccessibility(accessible ?
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    private void logout() {
        // The token store is reset before the login chooser opens.
        mJwtStore.reset();
        Intent loginIntent = new Intent(this, ChooseLoginActivity.class);
        // With CLEAR_TOP, if a ChooseLoginActivity is already in the task, the activities above it
        // are closed and it is brought forward. finish removes this one in either case.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        finish();
    }
}
