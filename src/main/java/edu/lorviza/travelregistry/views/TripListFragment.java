/*
 * Shows one category of trips as a list; the category is an int argument set by newInstance. An
 * injected presenter does the loading and calls back into showTrips, navigateToTrip and
 * showRefreshing. The fragment registers itself with the presenter in onCreate, then asks for a
 * load with false in every onStart and with true on each pull-down refresh. The Bootstrap that
 * arrives with each trip list is kept so rows can turn destinations into unique country names.
 */
package edu.lorviza.travelregistry.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.contracts.TripListContract;
import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Trip;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment to display the list of trips
 */
public class TripListFragment extends ListFragment implements TripListContract.View {

    /**
     * Argument key under which newInstance stores the list type; both readers fall back to
     * TYPE_UPCOMING when it is absent.
     */
    public static final String MESSAGE_TYPE = "edu.lorviza.travelregistry.views.triplistfragment.MESSAGE_TYPE";

    /**
     * Passed unchanged as the second argument of loadTrips; what each value selects is up to the
     * presenter.
     */
    public static final int TYPE_UPCOMING = 0;
    public static final int TYPE_PAST = 1;
    public static final int TYPE_ALL = 2;

    private TripArrayAdapter mAdapter;

    /**
     * Replaced together with the adapter in showTrips and read by each row as it renders, so it
     * always belongs to the trips on screen.
     */
    private Bootstrap mBootstrap;

    @Inject
    TripListContract.Presenter mTripListPresenter;

    @BindView(android.R.id.list)
    ListView mListView;
    @BindView(R.id.swipeRefreshTripList)
    SwipeRefreshLayout mRefreshLayout;

    public TripListFragment() {
    }

    /**
     * Factory method
     * @param type type of fragment
     * @return New instance
     */
    public static TripListFragment newInstance(int type) {
        TripListFragment fragment = new TripListFragment();
        Bundle args = new Bundle();
        args.putInt(TripListFragment.MESSAGE_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        // Must happen before any load, because the results of onStart's loadTrips come back
        // through this view.
        mTripListPresenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View mainView = inflater.inflate(R.layout.fragment_trip_list, container, false);

        ButterKnife.bind(this, mainView);

        // Enables pull down to refresh
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Bundle args = getArguments();
                int type = args.getInt(MESSAGE_TYPE, TYPE_UPCOMING);
                // The first argument is true only here, and false in onStart.
                mTripListPresenter.loadTrips(true, type);
            }
        });

        // Disables pull down to refresh when not scrolled to top
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Refresh is allowed only while the first row is visible. For example, with
                // firstVisibleItem 3 a downward swipe scrolls the list instead of reloading.
                if (firstVisibleItem == 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });

        return mainView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        int type = args.getInt(MESSAGE_TYPE, TYPE_UPCOMING);
        mTripListPresenter.loadTrips(false, type);
    }

    @Override
    public void showTrips(ArrayList<Trip> trips, Bootstrap bootstrap) {
        // A result can arrive after the fragment is detached; with no context the adapter can't be
        // built, so the result is dropped.
        if (getContext() == null) {
            return;
        }
        mBootstrap = bootstrap;
        // Each result builds a new adapter rather than updating the old one; onListItemClick reads
        // positions from whichever adapter is current.
        mAdapter = new TripArrayAdapter(getContext(), trips);
        setListAdapter(mAdapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The trip id, not the position, goes to the presenter, which decides whether to call
        // navigateToTrip.
        mTripListPresenter.onSelectTrip(mAdapter.getItem(position).getId());
    }

    @Override
    public void navigateToTrip(int tripId) {
        Intent intent = new Intent(getContext(), TripDetailActivity.class);
        intent.putExtra(TripDetailActivity.MESSAGE_TRIP_ID, tripId);
        startActivity(intent);
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Adapter class for displaying trips in the list view
     */
    private class TripArrayAdapter extends ArrayAdapter<Trip> {

        TripArrayAdapter(@NonNull Context context, List<Trip> trips) {
            super(context, R.layout.item_trip_list, trips);
        }

        /**
         * The destination text joins the trip's unique countries with a comma and newline, giving
         * one country per line. The date text puts the %tD (month/day/two-digit year) form of the
         * start and return dates on either side of a dash.
         */
        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Rows are inflated only when there is no recycled view; both texts are overwritten on
            // every call so a reused row never shows another trip's data.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_trip_list, parent, false);
            }

            // Forming the list of countries for the trip
            ((TextView) ButterKnife.findById(convertView, R.id.list_destination_text)).setText(
                    TextUtils.join(",\n", getItem(position).getDestinations()
                            .getUniqueCountries(mBootstrap)));

            ((TextView) ButterKnife.findById(convertView, R.id.list_date_text)).setText(
                    String.format("%tD  -  %tD", getItem(position).getStartDate(), getItem(position).getReturnOn())
            );

            return convertView;
        }
    }
}
