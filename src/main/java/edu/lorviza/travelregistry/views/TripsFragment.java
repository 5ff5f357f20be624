/*
 * Hosts three trip tabs in a ViewPager linked to a TabLayout. The first two tabs are
 * TripListFragment instances of the upcoming and past types, and the third is a
 * GroupedTripListFragment. onCreateView injects the UserService, asks it for the current user so
 * the add-trip button can be hidden for guests, binds the views and attaches a pager adapter built
 * on the child fragment manager. The add button starts EditTripActivity with Trip.NEW_TRIP as the
 * trip id.
 */
package edu.lorviza.travelregistry.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.models.User;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Trips Fragment houses the list of trips
 */
public class TripsFragment extends Fragment {

    /**
     * Rebuilt in every onCreateView. FragmentPagerAdapter only calls getItem when the child
     * fragment manager has no fragment for that position yet.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.fabAddTrip)
    FloatingActionButton mAddTrip;
    @Inject
    UserService mUserService;

    /**
     * Factory Method
     * @return new instance of a TripsFragment
     */
    public static TripsFragment newInstance() {
        return new TripsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trips, container, false);
        ((MainApplication) getActivity().getApplication()).getAppComponent().inject(this);

        // Hides add trip button if the user is a guest
        mUserService.getUser(new Callbacks.GetCallback<User>() {
            @Override
            public void onSuccess(User data) {
                if (data.isGuest()) {
                    mAddTrip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error) {}
        });

        ButterKnife.bind(this, view);

        // The child fragment manager keeps the tab fragments tied to this fragment rather than to
        // the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // Tab labels come from the adapter's getPageTitle.
        mTabs.setupWithViewPager(mViewPager);

        return view;
    }

    /**
     * Opens the edit trip activity to create a new trip when the add trip button is pressed.
     */
    @OnClick(R.id.fabAddTrip)
    public void onAddTripClick() {
        Intent intent = new Intent(getContext(), EditTripActivity.class);
        intent.putExtra(EditTripActivity.MESSAGE_TRIP_ID, Trip.NEW_TRIP);
        startActivity(intent);
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private static final int TAB_UPCOMING = 0;
        private static final int TAB_PAST = 1;
        private static final int TAB_ALL = 2;

        /**
         * Tab index to fragment, filled once in the constructor; getCount is its size, which is 3.
         */
        private HashMap<Integer, Fragment> mFragments;

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragments = new HashMap<>();
            // The tab indexes and TripListFragment types share the values 0 and 1 but are separate
            // constants. TAB_ALL maps to GroupedTripListFragment, not to TYPE_ALL.
            mFragments.put(TAB_UPCOMING, TripListFragment.newInstance(TripListFragment.TYPE_UPCOMING));
            mFragments.put(TAB_PAST, TripListFragment.newInstance(TripListFragment.TYPE_PAST));
            mFragments.put(TAB_ALL, GroupedTripListFragment.newInstance());
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case TAB_UPCOMING:
                    return getString(R.string.active);
                case TAB_PAST:
                    return getString(R.string.past);
                case TAB_ALL:
                    return getString(R.string.all_trips);
            }
            // Fallback title for a position outside 0 to 2, which the pager does not request while
            // getCount returns 3.
            return "Error";
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

}
