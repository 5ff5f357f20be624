package edu.lorviza.travelregistry.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.StandInTest;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * J7 to J9: the trip lists and a trip's details.
 */
public class TripListJobsTest extends StandInTest {

    /**
     * Every test starts here, with the sign-in done before HomeActivity is launched.
     */
    private HomeActivity home() throws Exception {
        signIn("sparton");
        return launch(new Intent(app(), HomeActivity.class));
    }

    /**
     * A listType below zero matches any instance of the class without reading its arguments, which
     * is how the grouped page is found with -1. Returns null while no such page exists yet, which
     * is what the waitFor conditions test for.
     */
    private <T extends Fragment> T page(HomeActivity home, Class<T> type, int listType) {
        Fragment trips = home.getSupportFragmentManager().findFragmentById(R.id.content_home);
        for (Fragment f : trips.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && (listType < 0 || f.getArguments().getInt(TripListFragment.MESSAGE_TYPE) == listType)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Waits until the adapter is set and holds exactly count items. Each row is then built with
     * getView and a null convertView, so rows are read even when they are off screen. Each row
     * must contain list_destination_text.
     */
    private List<String> rows(final ListView list, int count) throws Exception {
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.list_destination_text)).getText().toString());
        }
        return rows;
    }

    /**
     * A yyyy-MM-dd date offset by whole days from today, formatted with Locale.US so the digits
     * are ASCII; for example, day(-2) is two days ago.
     */
    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** A trip another device registers meanwhile. */
    private void registerElsewhere(String token) throws Exception {
        // A complete trip: without a destination, funding source, travel reason, traveler or
        // contact text the server answers 422, not the 201 asserted below. It arrives five days
        // ago and returns two days ago.
        String trip = "{\"trip\":{\"return_on\":\"" + day(-2) + "\",\"abroad_contact_information\":\"Hotel\","
                + "\"destinations_attributes\":[{\"location\":\"London\",\"country_code\":\"GB\",\"arrival_date\":\"" + day(-5) + "\"}],"
                + "\"trip_funding_sources_attributes\":[{\"funding_source_id\":1}],"
                + "\"trip_travel_reasons_attributes\":[{\"travel_reason_id\":1}],"
                + "\"travel_arrangements_attributes\":[{\"traveler_id\":1}]}}";
        // Sent with a separate OkHttp client, bypassing the app, under the bearer token the app
        // stored; closing the response frees its connection.
        Request request = new Request.Builder().url(server.address() + "/production/trips")
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"), trip)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(201, response.code());
        }
    }

    @Test
    public void activeAndPastTabsSplitTheUsersTripsAndRefresh() throws Exception {
        HomeActivity home = home();
        // Only the past page is waited for; the upcoming page is then looked up at once.
        waitFor("the pages", () -> page(home, TripListFragment.class, TripListFragment.TYPE_PAST) != null);
        TripListFragment active = page(home, TripListFragment.class, TripListFragment.TYPE_UPCOMING);
        TripListFragment past = page(home, TripListFragment.class, TripListFragment.TYPE_PAST);

        // A trip with several destinations shows its country names joined by a comma and a line
        // break.
        assertEquals(java.util.Arrays.asList("Kenya", "France,\nGermany"), rows(active.getListView(), 2));
        assertEquals(java.util.Arrays.asList("Japan", "United Kingdom,\nFrance"), rows(past.getListView(), 2));

        // The token the app stored under jwt in AppPreferences; mode 0 is MODE_PRIVATE.
        registerElsewhere(app().getSharedPreferences("AppPreferences", 0).getString("jwt", null));
        SwipeRefreshLayout pull = active.getView().findViewById(R.id.swipeRefreshTripList);
        // The support SwipeRefreshLayout keeps its listener in the private field mListener. It is
        // read here by reflection so that onRefresh runs as it would after a swipe, and renaming
        // that field in the library breaks this test.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The new trip was sent with location London and country code GB, and it is expected
        // first, as United Kingdom.
        assertEquals(java.util.Arrays.asList("United Kingdom", "Kenya", "France,\nGermany"), rows(active.getListView(), 3));
    }

    @Test
    public void allTripsTabGroupsTripsUnderTheirCountries() throws Exception {
        HomeActivity home = home();
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(2);
        waitFor("the grouped page", () -> page(home, GroupedTripListFragment.class, -1) != null);
        final ExpandableListView list = page(home, GroupedTripListFragment.class, -1).getView().findViewById(R.id.groupedList);
        waitFor("the groups", () -> list.getExpandableListAdapter() != null);

        List<String> groups = new ArrayList<>();
        // Each header becomes its text plus its child count. France 2 means two trips visit
        // France, one also Germany and one also the United Kingdom, as the rows of the first test
        // show.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            View header = list.getExpandableListAdapter().getGroupView(g, true, null, list);
            groups.add(((TextView) header.findViewById(android.R.id.text1)).getText() + " "
                    + list.getExpandableListAdapter().getChildrenCount(g));
        }
        assertEquals(java.util.Arrays.asList("France 2", "Germany 1", "Japan 1", "Kenya 1", "United Kingdom 1"), groups);
    }

    /**
     * Waits for the upcoming page and its two rows before clicking, since performItemClick at a
     * position needs the adapter's items; the view passed is null and the id 0.
     */
    private TripDetailActivity openFromActive(HomeActivity home, int row) throws Exception {
        waitFor("the pages", () -> page(home, TripListFragment.class, TripListFragment.TYPE_UPCOMING) != null);
        ListView list = page(home, TripListFragment.class, TripListFragment.TYPE_UPCOMING).getListView();
        rows(list, 2);
        list.performItemClick(null, row, 0);
        return next(TripDetailActivity.class);
    }

    /**
     * One text per child of container; each child must hold a TextView with the given id.
     */
    private List<String> texts(LinearLayout container, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            texts.add(((TextView) container.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void tripDetailsShowEveryPartAndTheEditButton() throws Exception {
        // Row 1 is the France and Germany trip. Waiting for two destination rows makes sure its
        // details have loaded before anything is read.
        final TripDetailActivity detail = openFromActive(home(), 1);
        waitFor("the trip", () -> ((LinearLayout) detail.findViewById(R.id.linearContainerTripDestinations)).getChildCount() == 2);

        assertEquals("Sam Parton", ((TextView) detail.findViewById(R.id.textViewArrangerName)).getText().toString());
        assertEquals(java.util.Arrays.asList("Paris, France", "Berlin, Germany"),
                texts(detail.findViewById(R.id.linearContainerTripDestinations), R.id.textViewDestinationLocation));
        assertEquals(java.util.Arrays.asList("Sam Parton"),
                texts(detail.findViewById(R.id.linearContainerTravelers), R.id.textViewTravelerName));
        assertEquals(java.util.Arrays.asList("Sam Parton", "Alex Lee"),
                texts(detail.findViewById(R.id.linearContainerEditors), R.id.textViewTravelerName));
        assertEquals("University", ((TextView) detail.findViewById(R.id.textViewFundingSource)).getText().toString());
        assertEquals(java.util.Arrays.asList("Conference"),
                texts(detail.findViewById(R.id.linearContainerTravelReasons), R.id.textViewTravelReason));
        assertEquals("Hotel du Louvre, Paris", ((TextView) detail.findViewById(R.id.textViewContactInfo)).getText().toString());
        // Only the start of the comments is checked.
        assertTrue(((TextView) detail.findViewById(R.id.textViewComments)).getText().toString().startsWith("Meeting"));

        FloatingActionButton action = detail.findViewById(R.id.fabTripInfo);
        // A trip the signed-in user arranged offers editing.
        assertEquals(detail.getString(R.string.edit_trip), action.getContentDescription());
        assertEquals(View.VISIBLE, action.getVisibility());
    }

    @Test
    public void aTripOfAnotherArrangerHasNoActionAndAPastOneOffersCopy() throws Exception {
        HomeActivity home = home();
        // Row 0, the Kenya trip, has another arranger, so the action button is expected to become
        // GONE.
        final TripDetailActivity other = openFromActive(home, 0);
        waitFor("the action to hide", () -> other.findViewById(R.id.fabTripInfo).getVisibility() == View.GONE);

        // The past page of the same HomeActivity is still there after the detail screen opened.
        // Its first row, the Japan trip, is expected to offer copying instead.
        ListView past = page(home, TripListFragment.class, TripListFragment.TYPE_PAST).getListView();
        rows(past, 2);
        past.performItemClick(null, 0, 0);
        final TripDetailActivity old = next(TripDetailActivity.class);
        waitFor("the copy button", () -> old.getString(R.string.copy_trip).equals(old.findViewById(R.id.fabTripInfo).getContentDescription()));
    }
}
