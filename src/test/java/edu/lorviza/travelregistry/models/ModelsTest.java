/*
 * Checks Trip, User, Bootstrap and TravelDocument against JSON shaped like the server's. Parsing
 * and writing use the Gson that NetworkModule's provider builds, so any adapters registered there
 * take part. serverTrip builds a trip whose dates are relative to today, which lets tests move it
 * into the past or future. The tests cover reading a trip, writing it back as nested attributes,
 * who may edit, copying to a new start date, and finding a document type.
 */
package edu.lorviza.travelregistry.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import edu.lorviza.travelregistry.dagger.NetworkModule;
import edu.lorviza.travelregistry.dagger.NetworkModule_ProvideGsonFactory;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The model rules the jobs rest on, with the Gson that the app's NetworkModule builds.
 */
public class ModelsTest {
    /**
     * Calls the generated factory directly, without a component, to get the same Gson that the
     * app's graph provides.
     */
    private final Gson gson = NetworkModule_ProvideGsonFactory.create(new NetworkModule()).get();

    /**
     * Formats today plus the offset as yyyy-MM-dd in the US locale. For example, 0 gives today's
     * date and -1 gives yesterday's.
     */
    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /**
     * The user's profile id repeats the user id.
     */
    private static String user(int id, String name) {
        return "{\"id\":" + id + ",\"email\":\"" + name + "@lorviza.edu\",\"preferred_name\":\"" + name
                + "\",\"last_name\":\"X\",\"user_profile\":{\"id\":" + id + "}}";
    }

    /**
     * The JSON lists Berlin (id 4, arriving returnInDays-5) before Paris (id 3, arriving
     * returnInDays-10). No departure dates are given. For 20, Berlin arrives on day 15, Paris on
     * day 10, and the return is on day 20.
     */
    private Trip serverTrip(int returnInDays) {
        return gson.fromJson("{\"id\":12,\"return_on\":\"" + day(returnInDays) + "\",\"comments\":\"c\","
                + "\"abroad_contact_information\":\"hotel\",\"arranger\":" + user(1, "ann") + ","
                + "\"destinations\":[{\"id\":4,\"arrival_date\":\"" + day(returnInDays - 5) + "\",\"country_code\":\"DE\",\"location\":\"Berlin\"},"
                + "{\"id\":3,\"arrival_date\":\"" + day(returnInDays - 10) + "\",\"country_code\":\"FR\",\"location\":\"Paris\"}],"
                + "\"trip_funding_sources\":[{\"id\":5,\"funding_source_id\":2,\"funding_source_name\":\"Grant\"}],"
                + "\"trip_travel_reasons\":[{\"id\":7,\"travel_reason_id\":1,\"travel_reason_name\":\"Conference\"}],"
                + "\"travel_arrangements\":[{\"id\":9,\"trip_id\":12,\"traveler\":" + user(1, "ann") + "}],"
                + "\"trip_editors\":[{\"id\":10,\"trip_id\":12,\"editor\":" + user(2, "bob") + "}]}", Trip.class);
    }

    @Test
    public void tripIsReadFromAndWrittenToTheServersJson() {
        Trip trip = serverTrip(20);
        // Paris comes first although it is second in the JSON, so reading orders destinations by
        // arrival. Each departure equals the next arrival, and the last departure equals the
        // return date.
        assertEquals("Paris", trip.getDestinations().get(0).getLocation());
        assertEquals(trip.getDestinations().get(1).getArrivalDate(), trip.getDestinations().get(0).getDepartureDate());
        assertEquals(trip.getReturnOn(), trip.getDestinations().get(1).getDepartureDate());
        assertTrue(trip.getFundingSource().isSet());
        assertEquals("Grant", trip.getFundingSource().getName());
        assertEquals("Conference", trip.getTravelReasons().getDetail(0).getName());
        assertEquals("bob@lorviza.edu", trip.getTripEditors().getUser(0).getEmail());

        // Keeps only Berlin and adds a second traveler who has no arrangement yet.
        trip.setDestinations(new ArrayList<>(Arrays.asList(trip.getDestinations().get(1))));
        User carl = gson.fromJson(user(6, "carl"), User.class);
        trip.setTravelers(new ArrayList<>(Arrays.asList(trip.getTravelArrangements().getUser(0), carl)));

        // The written trip is nested under a "trip" key.
        JsonObject sent = new JsonParser().parse(gson.toJson(trip)).getAsJsonObject().getAsJsonObject("trip");
        assertEquals(12, sent.get("id").getAsInt());
        assertEquals(day(20), sent.get("return_on").getAsString());
        // The arranger is not written back.
        assertFalse(sent.has("arranger"));
        JsonArray destinations = sent.getAsJsonArray("destinations_attributes");
        assertEquals(4, destinations.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(day(15), destinations.get(0).getAsJsonObject().get("arrival_date").getAsString());
        assertEquals(3, destinations.get(1).getAsJsonObject().get("id").getAsInt());
        // Paris was removed from the list but is still sent, marked _destroy, after the kept
        // destination.
        assertTrue(destinations.get(1).getAsJsonObject().get("_destroy").getAsBoolean());
        JsonArray travelers = sent.getAsJsonArray("travel_arrangements_attributes");
        assertEquals(9, travelers.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, travelers.get(0).getAsJsonObject().get("traveler_id").getAsInt());
        // The added traveler has no arrangement, so the entry carries no id, only traveler_id 6.
        assertFalse(travelers.get(1).getAsJsonObject().has("id"));
        assertEquals(6, travelers.get(1).getAsJsonObject().get("traveler_id").getAsInt());
        assertEquals(2, sent.getAsJsonArray("trip_funding_sources_attributes").get(0).getAsJsonObject().get("funding_source_id").getAsInt());
        assertEquals(1, sent.getAsJsonArray("trip_travel_reasons_attributes").get(0).getAsJsonObject().get("travel_reason_id").getAsInt());
    }

    @Test
    public void onlyTheArrangerAndEditorsMayEditWithinTheLimit() {
        User arranger = gson.fromJson(user(1, "ann"), User.class);
        User editor = gson.fromJson(user(2, "bob"), User.class);
        User traveler = gson.fromJson(user(3, "cat"), User.class);
        // With the return on day 20, the arranger (id 1) and the editor (id 2) may edit, but a
        // traveler only (id 3) may not.
        assertTrue(serverTrip(20).canEdit(arranger));
        assertTrue(serverTrip(20).canEdit(editor));
        assertFalse(serverTrip(20).canEdit(traveler));
        // A trip that returned eight days ago refuses even its arranger.
        assertFalse(serverTrip(-8).canEdit(arranger));
    }

    @Test
    public void copiedTripStartsOnTheNewDateWithoutIds() throws Exception {
        // The trip returned on day -30, with Paris arriving on day -40 and Berlin on day -35.
        // Resetting the start to day 60 shifts every date by 100 days, so Berlin arrives on day 65
        // and the return is on day 70.
        Trip trip = serverTrip(-30);
        Date newStart = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day(60));
        trip.reset(newStart);
        // reset sets the trip id and each destination id back to 0.
        assertEquals(0, trip.getId());
        assertEquals(newStart, trip.getStartDate());
        assertEquals(0, trip.getDestinations().get(0).getId());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day(65)), trip.getDestinations().get(1).getArrivalDate());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day(70)), trip.getReturnOn());
    }

    @Test
    public void documentTypeIsFoundInTheBootstrapList() {
        Bootstrap bootstrap = gson.fromJson("{\"document_types\":[{\"id\":1,\"name\":\"Passport\"},{\"id\":2,\"name\":\"Visa\"}]}", Bootstrap.class);
        TravelDocument document = gson.fromJson("{\"id\":4,\"document_type\":{\"id\":2,\"name\":\"Visa\"}}", TravelDocument.class);
        // The document's type is a separate object parsed from other JSON. indexOf still finds it
        // at position 1, so the test relies on DocumentType equality by value.
        assertEquals(1, bootstrap.getDocumentTypes().indexOf(document.getDocumentType()));
        // A document parsed with an id is not new.
        assertFalse(document.isNewDocument());
    }
}
