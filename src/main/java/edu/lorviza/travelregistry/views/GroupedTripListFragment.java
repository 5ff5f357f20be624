/*
 * Fragment that lists trips grouped by country in an expandable list, as the view half of a
 * presenter contract. The presenter is injected and given this view in onCreate. onStart and each
 * swipe-to-refresh ask it to load trips, and it answers through showTrips and showRefreshing.
 * showTrips builds a new adapter on each call, expands every group and sends the id of a tapped
 * trip back to the presenter; navigateToTrip opens the detail screen for a given id.
 */
package edu.lorviza.travelregistry.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.adapters.GroupedTripListAdapter;
import edu.lorviza.travelregistry.contracts.GroupedTripListContract;
import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Country;
import edu.lorviza.travelregistry.models.Trip;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class GroupedTripListFragment extends Fragment implements GroupedTripListContract.View
{

    /**
     * Replaced on every showTrips call; the child-click listener reads this field, so taps are
     * resolved against the newest data.
     */
    private GroupedTripListAdapter mAdapter;
    @Inject
    GroupedTripListContract.Presenter mGroupedTripListPresenter;
    @BindView(R.id.groupedList)
    ExpandableListView mListView;
    @BindView(R.id.swipeRefreshTripList)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(android.R.id.empty)
    TextView mEmptyView;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public GroupedTripListFragment()
    {
        // Required empty public constructor
    }

    public static GroupedTripListFragment newInstance()
    {
        return new GroupedTripListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inject the presenter
        ((MainApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // setView runs before any views exist; the first loadTrips call comes only in onStart,
        // after onCreateView has bound the list.
        mGroupedTripListPresenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate
        View view = inflater.inflate(R.layout.fragment_grouped_trip_list, container, false);

        // Bind using Butter Knife
        ButterKnife.bind(this, view);

        // Setup Swipe refresh.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                mGroupedTripListPresenter.loadTrips();
            }
        });

        // Only allow swipe refresh when the list is scrolled to the top
        mListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
            }

            // Enables the refresh gesture only while the first row is visible, so a downward swipe
            // in the middle of the list scrolls instead of refreshing.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                if (firstVisibleItem == 0)
                {
                    mRefreshLayout.setEnabled(true);
                }
                else
                {
                    mRefreshLayout.setEnabled(false);
                }
            }


        });

        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        mGroupedTripListPresenter.loadTrips();
        // While no adapter is set the list counts as empty and shows this text, until showTrips
        // installs data.
        mListView.setEmptyView(mEmptyView);
    }

    @Override
    public void showTrips(Map<Country, ArrayList<Trip>> trips, Bootstrap bootstrap)
    {

        // A reply can arrive after the fragment has detached; without a context no adapter can be
        // built, so the update is dropped.
        if (getContext() == null)
        {
            return;
        }

        mAdapter = new GroupedTripListAdapter(getContext(), trips, bootstrap);
        mListView.setAdapter(mAdapter);

        // Default to show expanded groups
        for (int groupPosition = 0; groupPosition < mAdapter.getGroupCount(); groupPosition++)
        {
            mListView.expandGroup(groupPosition);
        }

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l)
            {
                // Get the selected trip id from the item view
                Trip tripSelected = mAdapter.getChild(groupPosition, childPosition);
                mGroupedTripListPresenter.onSelectTrip(tripSelected.getId());
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    @Override
    public void showRefreshing(boolean isRefreshing)
    {
        mRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void navigateToTrip(int tripId)
    {
        // The trip id is passed as an int extra under the detail screen's own key.
        Intent intent = new Intent(getContext(), TripDetailActivity.class);
        intent.putExtra(TripDetailActivity.MESSAGE_TRIP_ID, tripId);
        startActivity(intent);
    }
}
