/*
 * Exercises registering, changing and copying trips from start to finish. Each test signs in and
 * reaches EditTripActivity, either from home or from a trip's details. It then opens one editor at
 * a time by clicking a summary label, ends that editor with the action_done menu item, and goes
 * back to the trip screen to check the summary texts. Some tests also count the user's trips on
 * the server directly. An editor finishes only when its checks pass, which tests observe through
 * isFinishing. Results from DestinationSearchActivity are handed back explicitly with
 * receiveResult, because Robolectric does not deliver them between activities on its own.
 */
package edu.lorviza.travelregistry.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.StandInTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * J10 to J17: register, change and copy a trip, with each of its editors.
 */
public class TripEditJobsTest extends StandInTest {

    private EditTripActivity newTrip() throws Exception {
        signIn("sparton");
        final HomeActivity home = launch(new Intent(app(), HomeActivity.class));
        waitFor("the trips", () -> home.findViewById(R.id.fabAddTrip) != null);
        click(home.findViewById(R.id.fabAddTrip));
        final EditTripActivity edit = next(EditTripActivity.class);
        waitFor("the user as traveler", () -> texts(edit, R.id.linearContainerTravelers, R.id.textViewTravelerName).size() == 1);
        return edit;
    }

    /**
     * Reads, in row order, the text of the view with the given id inside each child row of a
     * LinearLayout container. An empty container gives an empty list.
     */
    private static List<String> texts(Activity activity, int container, int id) {
        LinearLayout rows = activity.findViewById(container);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a summary label on the trip screen and returns the activity that the click started,
     * cast to the expected editor class.
     */
    private <T extends Activity> T open(EditTripActivity edit, int label, Class<T> editor) throws Exception {
        click(edit.findViewById(label));
        return next(editor);
    }

    private void done(Activity editor) {
        // clickMenuItem calls the editor's options-item handler for action_done. This is the only
        // way the editors are committed in these tests.
        shadowOf(editor).clickMenuItem(R.id.action_done);
    }

    /** Searches a place from a destination row, picks the first suggestion and hands the result back. */
    private void searchPlace(EditDestinationActivity destinations, String typed) throws Exception {
        // Clicking the destination field started the search for a result. The pending request is
        // taken here so its intent can later be matched when the result is handed back.
        ShadowActivity.IntentForResult search = shadowOf(destinations).getNextStartedActivityForResult();
        // Also removes the same start from the application's queue, so later checks of started
        // activities do not see this search again.
        shadowOf(app()).getNextStartedActivity();
        final DestinationSearchActivity searchScreen = launch(search.intent);
        waitFor("the search field", () -> !viewsOf(searchScreen.getWindow().getDecorView(), SearchView.class).isEmpty());
        // The SearchView is found by type in the decor view. Submitting with false only sets the
        // query text, which is enough to load suggestions.
        viewsOf(searchScreen.getWindow().getDecorView(), SearchView.class).get(0).setQuery(typed, false);
        final ListView suggestions = searchScreen.findViewById(R.id.listViewDestinations);
        waitFor("suggestions", () -> suggestions.getAdapter().getCount() > 0);
        suggestions.performItemClick(null, 0, 0);
        // The search screen finishes once the chosen place is geocoded. Its result code and data
        // are then delivered to the destinations screen against the original request intent.
        waitFor("the geocoded place", searchScreen::isFinishing);
        shadowOf(destinations).receiveResult(search.intent, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
    }

    private EditDestinationView row(EditDestinationActivity destinations, int index) {
        return (EditDestinationView) ((LinearLayout) destinations.findViewById(R.id.linearContainerDestinations)).getChildAt(index);
    }

    /**
     * month is zero-based, as in Calendar. The method waits for the dialog fragment tagged
     * "datePicker", sets the date and confirms. It then waits for the fragment to go away, so that
     * a following pickDate call cannot pick up the old dialog.
     */
    private void pickDate(AppCompatActivity activity, int year, int month, int day) throws Exception {
        waitFor("the date picker", () -> activity.getSupportFragmentManager().findFragmentByTag("datePicker") != null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("datePicker");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the date picker to close", () -> activity.getSupportFragmentManager().findFragmentByTag("datePicker") == null);
    }

    /**
     * Fills every editor in turn with fixed values, returning to the trip screen between editors.
     * The first test asserts these values: Paris from the query "Par", Alex Lee as second
     * traveler, funding row 1 giving "Grant", reasons rows 0 and 1, and the contact and comment
     * texts.
     */
    private void fillEveryPart(EditTripActivity edit) throws Exception {
        EditDestinationActivity destinations = open(edit, R.id.textViewDestinationsLabel, EditDestinationActivity.class);
        click(row(destinations, 0).findViewById(R.id.editTextDestinationLocation));
        searchPlace(destinations, "Par");
        done(destinations);
        assertTrue(destinations.isFinishing());
        returnTo(edit);

        EditTravelersActivity travelers = open(edit, R.id.textViewTravelersLabel, EditTravelersActivity.class);
        ((AutoCompleteTextView) travelers.findViewById(R.id.autoCompletePerson)).setText("alee@lorviza.edu");
        click(travelers.findViewById(R.id.buttonAddPerson));
        waitFor("the second traveler", () -> travelers.gatherTravelers().size() == 2);
        done(travelers);
        returnTo(edit);

        final ItemSelectionActivity funding = open(edit, R.id.textViewFundingSourceLabel, ItemSelectionActivity.class);
        choose(funding, 1);
        done(funding);
        returnTo(edit);

        final ItemSelectionActivity reasons = open(edit, R.id.textViewTravelReasonsLabel, ItemSelectionActivity.class);
        choose(reasons, 0, 1);
        done(reasons);
        returnTo(edit);

        EditContactInfoActivity contact = open(edit, R.id.textViewContactInfoLabel, EditContactInfoActivity.class);
        ((EditText) contact.findViewById(R.id.editTextInTravelContactInfo)).setText("Hotel du Nord, Paris");
        ((EditText) contact.findViewById(R.id.editTextOtherContactInfo)).setText("Back by train");
        done(contact);
        returnTo(edit);
        // The contact text is waited for because it is the last part filled in, so it shows the
        // trip screen has refreshed from the editors.
        waitFor("the contact info", () -> "Hotel du Nord, Paris".equals(text(edit, R.id.textViewContactInfo)));
    }

    private void choose(final ItemSelectionActivity selection, int... rows) throws Exception {
        final ListView list = selection.findViewById(R.id.listViewSelectable);
        waitFor("the items", () -> list.getAdapter() != null);
        for (int row : rows) {
            click(list.getAdapter().getView(row, null, list).findViewById(R.id.wrapperCheckedText));
        }
    }

    /**
     * Queries the server directly with OkHttp for user_id=1, sending the stored JWT as a bearer
     * token, and returns the length of the JSON array. Counting before and after a submit shows
     * that exactly one trip was added. try-with-resources closes the response.
     */
    private int tripsOnServer() throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.address() + "/production/trips?user_id=1")
                .header("Authorization", "Bearer " + app().getSharedPreferences("AppPreferences", 0).getString("jwt", null)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonArray().size();
        }
    }

    @Test
    public void newTripFilledThroughEachEditorIsRegistered() throws Exception {
        EditTripActivity edit = newTrip();
        int before = tripsOnServer();
        fillEveryPart(edit);

        assertEquals(java.util.Arrays.asList("Paris, France"), texts(edit, R.id.linearContainerTripDestinations, R.id.textViewDestinationLocation));
        assertEquals(java.util.Arrays.asList("Sam Parton", "Alex Lee"), texts(edit, R.id.linearContainerTravelers, R.id.textViewTravelerName));
        assertEquals("Grant", text(edit, R.id.textViewFundingSource));
        assertEquals(java.util.Arrays.asList("Conference", "Research"), texts(edit, R.id.linearContainerTravelReasons, R.id.textViewTravelReason));
        assertEquals("Hotel du Nord, Paris", text(edit, R.id.textViewContactInfo));
        assertEquals("Back by train", text(edit, R.id.textViewComments));

        // The confirmation box has to be checked before submitting. Without it, the submit gives
        // university_travel_error, as the next test shows.
        click(edit.findViewById(R.id.containerConfirmation));
        click(edit.findViewById(R.id.buttonSubmitTrip));
        next(TripSuccessActivity.class);
        assertEquals(before + 1, tripsOnServer());
    }

    @Test
    public void tripMissingPartsIsMarkedAndAnUncheckedBoxIsRefused() throws Exception {
        final EditTripActivity edit = newTrip();
        // Submitting without confirmation fails at once with a toast. Once confirmed, the blank
        // trip is sent for checking, and each missing part is then marked.
        click(edit.findViewById(R.id.buttonSubmitTrip));
        assertEquals(edit.getString(R.string.university_travel_error), ShadowToast.getTextOfLatestToast());

        click(edit.findViewById(R.id.containerConfirmation));
        click(edit.findViewById(R.id.buttonSubmitTrip));
        waitFor("the refusal", () -> edit.getString(R.string.trip_edit_error).equals(ShadowToast.getTextOfLatestToast()));
        // The marker is the not_set text, a single space, and then the required_suffix text. Each
        // marked part must also be painted Color.RED.
        String required = edit.getString(R.string.not_set) + " " + edit.getString(R.string.required_suffix);
        for (int id : new int[]{R.id.textViewNoDestination, R.id.textViewFundingSource, R.id.textViewNoTravelReasons, R.id.textViewContactInfo}) {
            assertEquals(required, text(edit, id));
            assertEquals(Color.RED, ((TextView) edit.findViewById(id)).getCurrentTextColor());
        }
    }

    /**
     * Waits for the home fragment, its list and the list's adapter before clicking, because the
     * click needs all three. It returns once the trip's destinations are drawn. Row 1 is the
     * active trip whose contact text is "Hotel du Louvre, Paris".
     */
    private TripDetailActivity detailOfActiveTrip(int row) throws Exception {
        signIn("sparton");
        HomeActivity home = launch(new Intent(app(), HomeActivity.class));
        waitFor("the trips", () -> home.getSupportFragmentManager().findFragmentById(R.id.content_home) != null
                && home.findViewById(android.R.id.list) != null
                && ((ListView) home.findViewById(android.R.id.list)).getAdapter() != null);
        ((ListView) home.findViewById(android.R.id.list)).performItemClick(null, row, 0);
        final TripDetailActivity detail = next(TripDetailActivity.class);
        waitFor("the trip", () -> ((LinearLayout) detail.findViewById(R.id.linearContainerTripDestinations)).getChildCount() > 0);
        return detail;
    }

    @Test
    public void changedTripIsSentAndShowsInItsDetails() throws Exception {
        TripDetailActivity detail = detailOfActiveTrip(1);
        click(detail.findViewById(R.id.fabTripInfo));
        final EditTripActivity edit = next(EditTripActivity.class);
        waitFor("the trip", () -> "Hotel du Louvre, Paris".equals(text(edit, R.id.textViewContactInfo)));

        EditContactInfoActivity contact = open(edit, R.id.textViewContactInfoLabel, EditContactInfoActivity.class);
        ((EditText) contact.findViewById(R.id.editTextInTravelContactInfo)).setText("Hotel Adlon, Berlin");
        done(contact);
        returnTo(edit);
        click(edit.findViewById(R.id.buttonSubmitTrip));
        next(TripSuccessActivity.class);

        // A new detail screen is loaded from the server, so finding the Berlin hotel there proves
        // the change was sent and not just shown locally.
        final TripDetailActivity again = detailOfActiveTrip(1);
        waitFor("the change", () -> "Hotel Adlon, Berlin".equals(text(again, R.id.textViewContactInfo)));
        assertEquals(java.util.Arrays.asList("Sam Parton", "Alex Lee"), texts(again, R.id.linearContainerEditors, R.id.textViewTravelerName));
    }

    @Test
    public void copiedPastTripStartsOnTheChosenDateAndIsRegisteredAsNew() throws Exception {
        signIn("sparton");
        int before = tripsOnServer();
        final HomeActivity home = launch(new Intent(app(), HomeActivity.class));
        // pastList stays null until the past-trips fragment exists, so both the list and its
        // adapter are checked.
        waitFor("the past trips", () -> pastList(home) != null && pastList(home).getAdapter() != null);
        pastList(home).performItemClick(null, 0, 0);
        final TripDetailActivity detail = next(TripDetailActivity.class);
        // The content description switching to copy_trip shows that the details loaded as a past
        // trip.
        waitFor("the copy button", () -> detail.getString(R.string.copy_trip).equals(detail.findViewById(R.id.fabTripInfo).getContentDescription()));
        click(detail.findViewById(R.id.fabTripInfo));
        final EditTripActivity edit = next(EditTripActivity.class);

        // The copy is started 60 days from today. The expected first destination then runs from
        // that start to 10 days later, printed by %tD as month/day/two-digit year, twice, joined
        // by "  -  ".
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 60);
        pickDate(edit, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        waitFor("the copied trip", () -> texts(edit, R.id.linearContainerTripDestinations, R.id.textViewDestinationLocation).size() == 1);
        assertEquals(java.util.Arrays.asList("Tokyo, Japan"), texts(edit, R.id.linearContainerTripDestinations, R.id.textViewDestinationLocation));
        assertEquals(String.format("%tD  -  %tD", start.getTime(), addDays(start, 10)),
                texts(edit, R.id.linearContainerTripDestinations, R.id.textViewDestinationDate).get(0));
        assertEquals(java.util.Arrays.asList("Sam Parton"), texts(edit, R.id.linearContainerEditors, R.id.textViewTravelerName));

        click(edit.findViewById(R.id.buttonSubmitTrip));
        next(TripSuccessActivity.class);
        assertEquals(before + 1, tripsOnServer());
    }

    /**
     * Looks through the home content fragment's children for the TripListFragment whose
     * MESSAGE_TYPE argument is TYPE_PAST. It returns null if there is none yet.
     */
    private static ListView pastList(HomeActivity home) {
        android.support.v4.app.Fragment trips = home.getSupportFragmentManager().findFragmentById(R.id.content_home);
        for (android.support.v4.app.Fragment f : trips.getChildFragmentManager().getFragments()) {
            if (f instanceof TripListFragment && f.getArguments().getInt(TripListFragment.MESSAGE_TYPE) == TripListFragment.TYPE_PAST) {
                return ((TripListFragment) f).getListView();
            }
        }
        return null;
    }

    private static java.util.Date addDays(Calendar from, int days) {
        Calendar c = (Calendar) from.clone();
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    @Test
    public void destinationsAreSearchedGeocodedDatedAddedAndRemoved() throws Exception {
        EditTripActivity edit = newTrip();
        final EditDestinationActivity destinations = open(edit, R.id.textViewDestinationsLabel, EditDestinationActivity.class);
        final LinearLayout rows = destinations.findViewById(R.id.linearContainerDestinations);
        click(row(destinations, 0).findViewById(R.id.editTextDestinationLocation));
        searchPlace(destinations, "Lans");
        // "Lans" geocodes to a US place at latitude 42.7325. The domestic-travel label appears,
        // and the row's map gets one marker with the camera centred on that same latitude.
        assertEquals("US", row(destinations, 0).getDestination().getCountryCode());
        assertEquals(42.7325, row(destinations, 0).getDestination().getLatitude(), 1e-6);
        assertEquals(View.VISIBLE, row(destinations, 0).findViewById(R.id.textViewDomesticTravel).getVisibility());
        final MapView map = row(destinations, 0).findViewById(R.id.mapView);
        waitFor("the marker", () -> map.getMap().getMarkers().size() == 1);
        assertEquals(42.7325, map.getMap().getCameraPosition().target.latitude, 1e-6);

        // Adding a destination starts a search. Here it is cancelled with no data, and the row
        // count must stay at 1, so a cancelled search adds no row.
        click(destinations.findViewById(R.id.buttonAddDestination));
        shadowOf(destinations).getNextStartedActivityForResult();
        shadowOf(app()).getNextStartedActivity();
        shadowOf(destinations).receiveResult(new Intent(app(), DestinationSearchActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals(1, rows.getChildCount());

        click(destinations.findViewById(R.id.buttonAddDestination));
        searchPlace(destinations, "Berl");
        assertEquals(2, rows.getChildCount());
        assertEquals("Berlin, Germany", row(destinations, 1).getDestination().getLocation());
        // A newly added destination arrives on the day the previous one departs.
        assertEquals(row(destinations, 0).getDestination().getDepartureDate(), row(destinations, 1).getDestination().getArrivalDate());
        // Both rows must still be present after returnTo, not only straight after the search
        // result.
        returnTo(destinations);
        assertEquals(2, rows.getChildCount());
        assertEquals("Berlin, Germany", row(destinations, 1).getDestination().getLocation());

        click(row(destinations, 1).findViewById(R.id.buttonRemoveDestination));
        assertEquals(1, rows.getChildCount());
        done(destinations);
        assertTrue(destinations.isFinishing());
        returnTo(edit);
        waitFor("the destination", () -> texts(edit, R.id.linearContainerTripDestinations, R.id.textViewDestinationLocation)
                .equals(java.util.Arrays.asList("Lansing, MI, USA")));
    }

    @Test
    public void destinationDatesAreChecked() throws Exception {
        EditTripActivity edit = newTrip();
        final EditDestinationActivity destinations = open(edit, R.id.textViewDestinationsLabel, EditDestinationActivity.class);
        click(row(destinations, 0).findViewById(R.id.editTextDestinationLocation));
        searchPlace(destinations, "Tok");
        Calendar day = Calendar.getInstance();

        // A departure date of yesterday is in the past. It must be refused with the departure-date
        // error, and the screen must stay open.
        day.add(Calendar.DATE, -1);
        click(row(destinations, 0).findViewById(R.id.textViewDepartureDate));
        pickDate(destinations, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        done(destinations);
        assertEquals("Please resolve the errors!", ShadowToast.getTextOfLatestToast());
        assertEquals(destinations.getString(R.string.departure_date_error_message),
                ((android.support.design.widget.TextInputLayout) row(destinations, 0).findViewById(R.id.inputLayoutDepartureDate)).getError());
        assertTrue(!destinations.isFinishing());

        // day moves from yesterday to 61 days ago for the arrival, then 5 days forward, to 56 days
        // ago, for the departure. That stay is refused by the destination limit error, and the
        // editor stays open.
        day.add(Calendar.DATE, -60);
        click(row(destinations, 0).findViewById(R.id.textViewArrivalDate));
        pickDate(destinations, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        day.add(Calendar.DATE, 5);
        click(row(destinations, 0).findViewById(R.id.textViewDepartureDate));
        pickDate(destinations, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        done(destinations);
        assertEquals(View.VISIBLE, destinations.findViewById(R.id.textDestinationLimitError).getVisibility());
        assertTrue(!destinations.isFinishing());
    }

    @Test
    public void destinationWithUnsetDatesCanBeEdited() throws Exception {
        EditTripActivity edit = newTrip();
        // Reflection reads the app component's provideTripStoreProvider field. The test then adds
        // a destination with only a location to the trip held in that store, so the editor opens
        // on a row whose dates are unset.
        Object component = app().getAppComponent();
        java.lang.reflect.Field stores = component.getClass().getDeclaredField("provideTripStoreProvider");
        stores.setAccessible(true);
        edu.lorviza.travelregistry.models.Destination undated = new edu.lorviza.travelregistry.models.Destination();
        undated.setLocation("Paris, France");
        ((javax.inject.Provider<edu.lorviza.travelregistry.utils.TripStore>) stores.get(component)).get().getTrip().getDestinations().add(undated);

        EditDestinationActivity destinations = open(edit, R.id.textViewDestinationsLabel, EditDestinationActivity.class);
        // Unset dates show as empty text, and they do not block done.
        assertEquals("", ((TextView) row(destinations, 0).findViewById(R.id.textViewDepartureDate)).getText().toString());
        done(destinations);
        assertTrue(destinations.isFinishing());
    }

    @Test
    public void tripThatCannotBeFetchedIsNotConfirmedForSubmit() throws Exception {
        signIn("sparton");
        // The server holds no trip with id 999. The fetch must fail with the edit-error toast and
        // leave the confirmation box unchecked.
        final EditTripActivity edit = launch(new Intent(app(), EditTripActivity.class).putExtra(EditTripActivity.MESSAGE_TRIP_ID, 999));
        waitFor("the error", () -> edit.getString(R.string.trip_edit_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!((android.widget.CheckBox) edit.findViewById(R.id.checkboxConfirm)).isChecked());
    }

    private void add(EditTravelersActivity people, String email) {
        ((AutoCompleteTextView) people.findViewById(R.id.autoCompletePerson)).setText(email);
        click(people.findViewById(R.id.buttonAddPerson));
    }

    private List<String> emails(EditTravelersActivity people) {
        List<String> emails = new ArrayList<>();
        for (edu.lorviza.travelregistry.models.User u : people.gatherTravelers()) emails.add(u.getEmail());
        return emails;
    }

    @Test
    public void travelersAreSearchedAddedCheckedAndRemoved() throws Exception {
        EditTripActivity edit = newTrip();
        final EditTravelersActivity people = open(edit, R.id.textViewTravelersLabel, EditTravelersActivity.class);
        final AutoCompleteTextView input = people.findViewById(R.id.autoCompletePerson);
        input.setText("Jor");
        // "Jor" must match exactly one person. Picking that suggestion through the item listener,
        // with null views at position 0, adds Jordan Doe.
        waitFor("the suggestion", () -> input.getAdapter().getCount() == 1);
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor("Jordan", () -> emails(people).contains("jdoe@lorviza.edu"));

        add(people, "gina@partner.test");
        waitFor("Gina", () -> emails(people).contains("gina@partner.test"));

        // Three refusals follow: an address already in the list gives the duplicate toast, an
        // unknown university address gives not-found, and an unknown outside address opens the
        // dialog below for the person's first and last names.
        add(people, "jdoe@lorviza.edu");
        waitFor("the duplicate toast", () -> people.getString(R.string.duplicate_traveler).equals(ShadowToast.getTextOfLatestToast()));
        add(people, "nobody@lorviza.edu");
        waitFor("the not-found toast", () -> people.getString(R.string.person_not_found).equals(ShadowToast.getTextOfLatestToast()));

        add(people, "new.person@else.test");
        waitFor("the name dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<EditText> names = viewsOf(dialog.getWindow().getDecorView(), EditText.class);
        names.get(0).setText("New");
        names.get(1).setText("Person");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the new person", () -> emails(people).contains("new.person@else.test"));

        LinearLayout rows = people.findViewById(R.id.linearContainerPeople);
        // Row 0 is the signed-in user that newTrip put there. Deleting it leaves the other three
        // travelers in the order they were added.
        click(rows.getChildAt(0).findViewById(R.id.buttonDeleteTraveler));
        assertEquals(java.util.Arrays.asList("jdoe@lorviza.edu", "gina@partner.test", "new.person@else.test"), emails(people));
        done(people);
        returnTo(edit);
        waitFor("the travelers", () -> texts(edit, R.id.linearContainerTravelers, R.id.textViewTravelerName)
                .equals(java.util.Arrays.asList("Jordan Doe", "Gina Guest", "New Person")));
    }

    @Test
    public void editorsFollowTheArrangerAndMustBeUniversityPeople() throws Exception {
        EditTripActivity edit = newTrip();
        final EditTravelersActivity people = open(edit, R.id.textViewEditorsLabel, EditTravelersActivity.class);
        LinearLayout rows = people.findViewById(R.id.linearContainerPeople);
        // In the editors list, the first row is the arranger, whose delete button is hidden.
        assertEquals("sparton@lorviza.edu", ((EditTravelerView) rows.getChildAt(0)).getUser().getEmail());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.buttonDeleteTraveler).getVisibility());

        add(people, "gina@partner.test");
        assertEquals(people.getString(R.string.non_university_not_allowed), ShadowToast.getTextOfLatestToast());
        add(people, "sparton@lorviza.edu");
        waitFor("the duplicate toast", () -> people.getString(R.string.duplicate_traveler).equals(ShadowToast.getTextOfLatestToast()));
        add(people, "alee@lorviza.edu");
        waitFor("Alex", () -> emails(people).equals(java.util.Arrays.asList("alee@lorviza.edu")));
        done(people);
        returnTo(edit);
        waitFor("the editors", () -> texts(edit, R.id.linearContainerEditors, R.id.textViewTravelerName)
                .equals(java.util.Arrays.asList("Sam Parton", "Alex Lee")));
    }

    @Test
    public void fundingAndReasonCountsAreEnforced() throws Exception {
        EditTripActivity edit = newTrip();
        final ItemSelectionActivity funding = open(edit, R.id.textViewFundingSourceLabel, ItemSelectionActivity.class);
        // Funding allows exactly one source: none gives error_too_few formatted with 1, and rows 0
        // and 2 give error_too_many with 1.
        assertEquals(funding.getString(R.string.funding_source_header, 1), text(funding, R.id.textViewItemSelectionHeader));
        done(funding);
        assertEquals(String.format(funding.getString(R.string.error_too_few), 1), ShadowToast.getTextOfLatestToast());
        choose(funding, 0, 2);
        done(funding);
        assertEquals(String.format(funding.getString(R.string.error_too_many), 1), ShadowToast.getTextOfLatestToast());
        assertTrue(!funding.isFinishing());

        final ItemSelectionActivity reasons = open(edit, R.id.textViewTravelReasonsLabel, ItemSelectionActivity.class);
        choose(reasons, 0, 1, 3);
        done(reasons);
        assertEquals(String.format(reasons.getString(R.string.error_too_many), 2), ShadowToast.getTextOfLatestToast());
        choose(reasons, 1);
        done(reasons);
        assertTrue(reasons.isFinishing());
        returnTo(edit);
        waitFor("the reasons", () -> texts(edit, R.id.linearContainerTravelReasons, R.id.textViewTravelReason)
                .equals(java.util.Arrays.asList("Conference", "Study abroad")));
    }

    @Test
    public void contactInfoIsRequiredAndWrittenWithTheComments() throws Exception {
        EditTripActivity edit = newTrip();
        // The comments label opens the same contact editor. A comment alone is refused with the
        // star_required error on the contact field.
        EditContactInfoActivity contact = open(edit, R.id.textViewCommentsLabel, EditContactInfoActivity.class);
        ((EditText) contact.findViewById(R.id.editTextOtherContactInfo)).setText("Vegetarian");
        done(contact);
        assertEquals(contact.getString(R.string.star_required),
                ((android.support.design.widget.TextInputLayout) contact.findViewById(R.id.inputLayoutContactInfo)).getError());
        assertTrue(!contact.isFinishing());
        ((EditText) contact.findViewById(R.id.editTextInTravelContactInfo)).setText("+33 1 23 45 67 89");
        done(contact);
        assertTrue(contact.isFinishing());
        returnTo(edit);
        waitFor("the contact info", () -> "+33 1 23 45 67 89".equals(text(edit, R.id.textViewContactInfo))
                && "Vegetarian".equals(text(edit, R.id.textViewComments)));
    }

    @Test
    public void successScreenLeadsBackAndToTheOffice() throws Exception {
        // The success screen is launched on its own. Its email link must start ACTION_SENDTO with
        // a mailto address, its phone number ACTION_DIAL, and its web link ACTION_VIEW with the
        // configured URL. Its back button finishes it.
        TripSuccessActivity success = launch(new Intent(app(), TripSuccessActivity.class));
        click(success.findViewById(R.id.textViewOihsEmail));
        Intent email = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + success.getString(R.string.oihs_email), email.getDataString());
        click(success.findViewById(R.id.textViewOihsPhone));
        assertEquals(Intent.ACTION_DIAL, shadowOf(app()).getNextStartedActivity().getAction());
        click(success.findViewById(R.id.textViewTravelAtState));
        Intent link = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(success.getString(R.string.travel_at_state_url), link.getDataString());
        click(success.findViewById(R.id.buttonBackToTrips));
        assertTrue(success.isFinishing());
    }
}
