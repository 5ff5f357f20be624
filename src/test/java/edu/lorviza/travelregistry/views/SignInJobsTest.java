package edu.lorviza.travelregistry.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.StandInTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J1 to J6 and J21: start, sign in, guest link, home and sign out, session expiry.
 */
public class SignInJobsTest extends StandInTest {

    /**
     * Returns null when no token has been stored. Tests use that to show that a bad link or a
     * logout left nothing behind.
     */
    private String storedJwt() {
        return app().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).getString("jwt", null);
    }

    /**
     * With no stored token, launching the app is expected to route to the sign-in choice. The
     * returned activity lets tests click its buttons.
     */
    private ChooseLoginActivity startWithoutToken() throws Exception {
        launchApp();
        return next(ChooseLoginActivity.class);
    }

    @Test
    public void startWithoutTokenLandsOnTheSignInChoice() throws Exception {
        ChooseLoginActivity choice = startWithoutToken();
        assertNotNull(choice.findViewById(R.id.buttonLogin));
        assertNotNull(choice.findViewById(R.id.buttonGuest));
    }

    @Test
    public void startWithIssuedTokenLandsOnHome() throws Exception {
        // Stores a token first, so that the launch takes the signed-in branch.
        signIn("sparton");
        launchApp();
        next(HomeActivity.class);
    }

    @Test
    public void startOfAnOutdatedVersionAsksForTheUpdate() throws Exception {
        signIn("sparton");
        server.setMinimumVersion(127531);
        launchApp();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void startWithRejectedTokenLandsOnTheSignInChoiceWithTheExpiryToast() throws Exception {
        // commit writes synchronously, so the rejected token is already stored when launchApp
        // reads it.
        app().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putString("jwt", "jwt-revoked").commit();
        launchApp();
        next(ChooseLoginActivity.class);
        waitFor("the expiry toast", () -> app().getString(R.string.login_expired).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signInChoiceRefusesAfterAnAttemptWithoutSuccess() throws Exception {
        startWithoutToken();
        // This is a second launch after the first one ended without a sign-in. The refusal toast
        // is expected, and the login button is absent because the screen's layout was not set.
        ChooseLoginActivity again = launch(new Intent(app(), ChooseLoginActivity.class));
        assertEquals("Not authorized to view this page", ShadowToast.getTextOfLatestToast());
        assertNull(again.findViewById(R.id.buttonLogin));
    }

    @Test
    public void universitySignInExchangesThePortalTokenAndOpensHome() throws Exception {
        startWithoutToken().findViewById(R.id.buttonLogin).performClick();
        LoginActivity login = next(LoginActivity.class);
        // The WebView is taken as the first child of the content frame. The cast fails if
        // LoginActivity puts any other view there.
        WebView webView = (WebView) ((android.view.ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);

        // Feeds the client the redirect the portal would send, carrying access_token=sparton. The
        // app is expected to exchange it for a server JWT, which is why the stored value must
        // start with "jwt-".
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://portal.example/?access_token=sparton");
        next(HomeActivity.class);
        assertTrue(storedJwt().startsWith("jwt-"));
    }

    private void askForGuestLink(GuestLoginActivity guest, String email) {
        ((EditText) guest.findViewById(R.id.editTextGuestEmailLogin)).setText(email);
        guest.findViewById(R.id.buttonSendMagicLink).performClick();
    }

    @Test
    public void guestLinkRequestAnswersEachKindOfAddress() throws Exception {
        startWithoutToken().findViewById(R.id.buttonGuest).performClick();
        final GuestLoginActivity guest = next(GuestLoginActivity.class);
        final TextView info = guest.findViewById(R.id.textViewGuestEmailInfo);

        // The malformed address is asserted without waitFor, because it is rejected before any
        // server call. The other two cases wait for the server's answer.
        askForGuestLink(guest, "not an address");
        assertEquals(guest.getString(R.string.guest_email_info_invalid), info.getText().toString());

        askForGuestLink(guest, "stranger@else.test");
        waitFor("the unregistered text", () -> guest.getString(R.string.guest_email_info_unregistered).equals(info.getText().toString()));

        askForGuestLink(guest, "gina@partner.test");
        waitFor("the success text", () -> guest.getString(R.string.guest_email_info_registered).equals(info.getText().toString()));
        assertNotNull(server.lastMagicLink());
    }

    @Test
    public void openingTheGuestLinkSignsInAndOpensHome() throws Exception {
        startWithoutToken().findViewById(R.id.buttonGuest).performClick();
        final GuestLoginActivity guest = next(GuestLoginActivity.class);
        askForGuestLink(guest, "gina@partner.test");
        waitFor("the link", () -> server.lastMagicLink() != null);

        // The link is opened by explicit class name with ACTION_VIEW, the same way a browser would
        // hand it to UrlOpenActivity.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse(server.lastMagicLink())).setClassName(app(), UrlOpenActivity.class.getName()));
        next(HomeActivity.class);
        assertNotNull(storedJwt());
    }

    @Test
    public void aBadGuestLinkLeadsToTheSignInChoice() throws Exception {
        // There are two failing links. The first is on the expected host but has a wrong
        // access_token. The second comes from another host. Each must land on the sign-in choice,
        // and together they must leave no token stored.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-host.example/guest_login?email=gina@partner.test&access_token=wrong"))
                .setClassName(app(), UrlOpenActivity.class.getName()));
        next(ChooseLoginActivity.class);
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/guest_login?email=gina@partner.test&access_token=x"))
                .setClassName(app(), UrlOpenActivity.class.getName()));
        next(ChooseLoginActivity.class);
        assertNull(storedJwt());
    }

    @Test
    public void drawerShowsTripsAndProfileAndLogsOut() throws Exception {
        signIn("sparton");
        final HomeActivity home = launch(new Intent(app(), HomeActivity.class));
        NavigationView drawer = home.findViewById(R.id.nav_view);
        waitFor("the trips", () -> home.findViewById(R.id.fabAddTrip) != null);

        // performIdentifierAction runs the drawer's item handler directly, so the drawer never has
        // to be opened.
        drawer.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        waitFor("the profile", () -> home.findViewById(R.id.textViewProfileName) != null
                && "Sam Parton".equals(((TextView) home.findViewById(R.id.textViewProfileName)).getText().toString()));

        drawer.getMenu().performIdentifierAction(R.id.nav_trips, 0);
        // Going back to trips must remove the profile view from the hierarchy, so its lookup has
        // to become null.
        waitFor("the profile to close", () -> home.findViewById(R.id.textViewProfileName) == null);

        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        next(ChooseLoginActivity.class);
        assertNull(storedJwt());
        // Logging out finishes home, so Back cannot return to a signed-out home screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void requestRefusedWith401LeadsToTheSignInChoice() throws Exception {
        signIn("sparton");
        launchApp();
        next(HomeActivity.class);
        // The token is swapped after home has opened, so the next request made with it is refused
        // with a 401.
        app().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putString("jwt", "jwt-no-longer-accepted").commit();
        launch(new Intent(app(), HomeActivity.class));
        next(ChooseLoginActivity.class);
        waitFor("the expiry toast", () -> app().getString(R.string.login_expired).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(storedJwt() == null);
    }
}
