/*
 * Drives the app's services, as built by its Dagger graph, against the RegistryServer that
 * StandInTest starts. Each callback puts its result into an AtomicReference, and the test thread
 * waits on it while running the main looper. The trip tests sign a user in, build a trip from the
 * bootstrap lists and the current user, push it, and check either the stored trip or the
 * TripError. The sign-in tests check that after each login path a user request succeeds. One test
 * checks that a request with no token fails.
 */
package edu.lorviza.travelregistry.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import edu.lorviza.travelregistry.StandInTest;
import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Destination;
import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.models.TripError;
import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.utils.JwtStore;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

/**
 * The app's services, as its Dagger graph builds them, against the stand-in server.
 */
public class ServicesTest extends StandInTest {

    /**
     * Success stores the response and failure stores the Throwable, both in the same slot. Callers
     * tell them apart only by casting, so an unexpected failure ends the test with a
     * ClassCastException at the cast.
     */
    private <T> Callbacks.GetCallback<T> into(final AtomicReference<Object> result) {
        return new Callbacks.GetCallback<T>() {
            @Override public void onSuccess(T response) { result.set(response); }
            @Override public void onFailure(Throwable t) { result.set(t); }
        };
    }

    /**
     * Returns as soon as the slot is non-null, so a reused slot must be cleared first.
     */
    private Object await(AtomicReference<Object> result) throws Exception {
        waitFor("a reply", () -> result.get() != null);
        return result.get();
    }

    /**
     * Keeps the current time of day. For example, 50 gives the same clock time fifty days from
     * now.
     */
    private Date inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    /**
     * Needs a signed-in user, because it reads both the bootstrap and the current user. With
     * complete false, the trip has no travel reasons and no contact information. The refusal test
     * relies on exactly those two being missing.
     */
    private Trip newTrip(boolean complete) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        service(BootstrapService.class).getBootstrap(into(result));
        Bootstrap bootstrap = (Bootstrap) await(result);
        // Cleared so the next await waits for the user reply instead of returning the bootstrap
        // again.
        result.set(null);
        service(UserService.class).getUser(into(result));
        User me = (User) await(result);

        Trip trip = new Trip();
        Destination tokyo = new Destination();
        tokyo.setLocation("Tokyo, Japan");
        tokyo.setCountryCode("JP");
        tokyo.setArrivalDate(inDays(50));
        tokyo.setDepartureDate(inDays(55));
        trip.setDestinations(new ArrayList<>(Arrays.asList(tokyo)));
        trip.setTraveler(me);
        trip.setFundingSource(bootstrap.getFundingSources().get(0));
        if (complete) {
            // Takes the first two bootstrap reasons. The read-back test expects the second of
            // them, at index 1, to be named Research.
            trip.setTravelReasons(new ArrayList<>(bootstrap.getTravelReasons().subList(0, 2)));
            trip.setAbroadContactInformation("Hotel Okura");
        }
        return trip;
    }

    @Test
    public void tripIsPostedAndReadBack() throws Exception {
        signIn("sparton");
        final AtomicReference<Object> pushed = new AtomicReference<>();
        // Keeps a server refusal (onError with a TripError) apart from a transport failure; all
        // three outcomes land in one slot.
        service(TripService.class).pushStoredTrip(newTrip(true), new Callbacks.PushErrorCallback<Trip, TripError>() {
            @Override public void onSuccess(Trip response) { pushed.set(response); }
            @Override public void onError(TripError error) { pushed.set(error); }
            @Override public void onFailure(Throwable t) { pushed.set(t); }
        });
        // The cast succeeds only if the push was accepted. The returned trip carries the server's
        // id, which the read-back uses.
        Trip created = (Trip) await(pushed);

        AtomicReference<Object> read = new AtomicReference<>();
        service(TripService.class).getTrip(created.getId(), into(read));
        Trip trip = (Trip) await(read);
        assertEquals("Tokyo, Japan", trip.getDestinations().get(0).getLocation());
        assertEquals("sparton@lorviza.edu", trip.getArranger().getEmail());
        // The signed-in user comes back both as arranger and as the first traveler, since newTrip
        // set them as traveler.
        assertEquals("sparton@lorviza.edu", trip.getTravelArrangements().getUser(0).getEmail());
        assertEquals("University", trip.getFundingSource().getName());
        assertEquals("Research", trip.getTravelReasons().getDetail(1).getName());
        assertEquals("Hotel Okura", trip.getAbroadContactInformation());
    }

    @Test
    public void tripMissingPartsIsRefusedWithItsTripError() throws Exception {
        signIn("sparton");
        final AtomicReference<Object> pushed = new AtomicReference<>();
        service(TripService.class).pushStoredTrip(newTrip(false), new Callbacks.PushErrorCallback<Trip, TripError>() {
            @Override public void onSuccess(Trip response) { pushed.set(response); }
            @Override public void onError(TripError error) { pushed.set(error); }
            @Override public void onFailure(Throwable t) { pushed.set(t); }
        });
        // The error flags only the parts newTrip left out. Destinations and funding source were
        // set, so they are not flagged.
        TripError error = (TripError) await(pushed);
        assertTrue(error.contactInfo());
        assertTrue(error.travelReasons());
        assertFalse(error.destinations());
        assertFalse(error.fundingSources());
    }

    @Test
    public void universitySignInStoresTheJwt() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // No signIn runs first. The later getUser can only succeed if retrieveJwtToken stored the
        // JWT itself.
        service(LoginService.class).retrieveJwtToken("sparton", into(result));
        await(result);
        // Reads the same preferences file and key that signIn writes.
        JwtStore store = new JwtStore(app().getSharedPreferences("AppPreferences", 0));
        assertTrue(store.isPresent());

        AtomicReference<Object> user = new AtomicReference<>();
        service(UserService.class).getUser(into(user));
        assertEquals("Sam Parton", ((User) await(user)).getFullName());
    }

    @Test
    public void guestLinkSignInStoresTheJwt() throws Exception {
        final AtomicReference<Object> sent = new AtomicReference<>();
        // First step of the guest login: the server records the magic link that it would have
        // mailed.
        service(GuestLoginService.class).sendMagicLink("gina@partner.test", new Callbacks.PushCallback<ResponseBody>() {
            @Override public void onSuccess(ResponseBody response) { sent.set(true); }
            @Override public void onError() { sent.set(false); }
            @Override public void onFailure(Throwable t) { sent.set(t); }
        });
        assertEquals(true, await(sent));

        Uri link = Uri.parse(server.lastMagicLink());
        final AtomicReference<Object> signedIn = new AtomicReference<>();
        // The link's email and access_token query values are traded for a JWT, which the following
        // getUser then uses.
        service(GuestLoginService.class).getJwtToken(link.getQueryParameter("email"),
                link.getQueryParameter("access_token"), new Callbacks.ResponseCallback() {
                    @Override public void onSuccess() { signedIn.set(true); }
                    @Override public void onFailure(Throwable t) { signedIn.set(t); }
                });
        assertEquals(true, await(signedIn));

        AtomicReference<Object> user = new AtomicReference<>();
        service(UserService.class).getUser(into(user));
        assertTrue(((User) await(user)).isGuest());
    }

    @Test
    public void requestWithoutTokenIsRefused() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        service(UserService.class).getUser(into(result));
        // With no JWT stored, the call fails and the failure message carries the 401 status.
        assertTrue(((Throwable) await(result)).getMessage().contains("401"));
    }

    @Test
    public void unknownEmailIsNoUserAndPostedUserGetsAnId() throws Exception {
        signIn("sparton");
        UserService users = service(UserService.class);
        final AtomicReference<Object> found = new AtomicReference<>();
        // getUserAsync and postUserAsync return their results directly, so they run on their own
        // thread while the test thread runs waitFor's looper. The thread reports its outcome, or
        // its exception, through the same slot.
        new Thread(() -> {
            try {
                User nobody = users.getUserAsync("new.person@else.example");
                User posted = new User();
                posted.setEmail("new.person@else.example");
                posted.setPreferredName("New");
                posted.setLastName("Person");
                User created = users.postUserAsync(posted);
                // Packs three results: whether the lookup before posting found nobody, the id the
                // server gave the new user, and the user found by email afterwards.
                found.set(new Object[]{nobody == null, created.getId(), users.getUserAsync("new.person@else.example")});
            } catch (Exception e) {
                found.set(e);
            }
        }).start();
        Object[] outcome = (Object[]) await(found);
        assertEquals(true, outcome[0]);
        // An id above zero shows that the server assigned one to the posted user.
        assertTrue((Integer) outcome[1] > 0);
        assertEquals("New Person", ((User) outcome[2]).getFullName());
    }
}
