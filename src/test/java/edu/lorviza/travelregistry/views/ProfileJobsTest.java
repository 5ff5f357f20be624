/*
 * Drives the profile screen of HomeActivity and the travel document editor against the
 * RegistryServer, signing in as a university user or as a guest first. The tests open the profile
 * from the navigation menu, click rows and buttons, and fill dialogs and
 * EditTravelDocumentActivity. While the server replies, they run the main looper, then read text
 * views and row lists. When an editor activity finishes, returnTo brings the home screen back
 * through stop and restart, and the tests wait for the profile to show the change. One test stops
 * the server to check that unsent edits are offered again.
 */
package edu.lorviza.travelregistry.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.StandInTest;
import edu.lorviza.travelregistry.models.DocumentType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * J18 to J20: the profile and travel documents.
 */
public class ProfileJobsTest extends StandInTest {

    /**
     * Opens the profile through the drawer's menu item, then waits until it is filled. A
     * university user counts as loaded once a travel document row exists. The guest has no
     * documents, so the guest counts as loaded once the name text shows the guest's name.
     */
    private HomeActivity profile() throws Exception {
        final HomeActivity home = launch(new Intent(app(), HomeActivity.class));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        waitFor("the profile", () -> home.findViewById(R.id.textViewProfileName) != null
                && ((LinearLayout) home.findViewById(R.id.linearContainerProfileTravelDocuments)).getChildCount() > 0
                || home.findViewById(R.id.textViewProfileName) != null && text(home, R.id.textViewProfileName).equals("Gina Guest"));
        return home;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of the view with the given id from each child row, in row order. A row
     * without that view throws.
     */
    private static List<String> rows(android.app.Activity activity, int container, int id) {
        LinearLayout rows = activity.findViewById(container);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Signs the guest in by the link the stand-in would have mailed. */
    private void signInGuest() throws Exception {
        // Does by hand what the guest login does. It asks for a magic link, reads the link the
        // server recorded, and sends its email and access token as Basic credentials to get a JWT.
        // The JWT is stored under the key the app reads.
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(server.address() + "/production/access_tokens")
                .post(new FormBody.Builder().add("email", "gina@partner.test").build()).build()).execute().close();
        Uri link = Uri.parse(server.lastMagicLink());
        String basic = okhttp3.Credentials.basic(link.getQueryParameter("email"), link.getQueryParameter("access_token"));
        try (Response response = http.newCall(new Request.Builder().url(server.address() + "/production/json_web_tokens")
                .header("Authorization", basic).post(FormBody.create(null, new byte[0])).build()).execute()) {
            String jwt = new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject().get("jwt").getAsString();
            app().getSharedPreferences("AppPreferences", 0).edit().putString("jwt", jwt).commit();
        }
    }

    @Test
    public void profileShowsTheUserContactsAndDocuments() throws Exception {
        signIn("sparton");
        HomeActivity home = profile();
        // The contacts may fill in after the documents that profile waited for, so this waits for
        // the single contact row.
        waitFor("the emergency contact", () -> ((LinearLayout) home.findViewById(R.id.linearContainerProfileEmergencyContacts)).getChildCount() == 1);
        assertEquals("Sam Parton", text(home, R.id.textViewProfileName));
        assertEquals("sparton@lorviza.edu", text(home, R.id.textViewProfileEmail));
        assertEquals("+1 517 555 0101", text(home, R.id.textViewProfilePhone));
        assertEquals("Office 214, Hall of Sciences", text(home, R.id.textViewProfileContactInfo));
        assertEquals("Pat Parton (Spouse)", rows(home, R.id.linearContainerProfileEmergencyContacts, R.id.textViewEmergencyContactName).get(0));
        // A contact's phone numbers are shown on one line, separated by a comma and a space.
        assertEquals("+1 517 555 0199, +1 517 555 0198", rows(home, R.id.linearContainerProfileEmergencyContacts, R.id.textViewEmergencyContactPhone).get(0));
        assertEquals(java.util.Arrays.asList("Passport (US)", "Visa (JP)"),
                rows(home, R.id.linearContainerProfileTravelDocuments, R.id.textViewItem1));
        LinearLayout documents = home.findViewById(R.id.linearContainerProfileTravelDocuments);
        // The second document has expired. Its date text starts with the expired prefix and is
        // red, while the first document's text starts with the expires prefix.
        TextView expired = documents.getChildAt(1).findViewById(R.id.textViewItem2);
        assertTrue(expired.getText().toString().startsWith(home.getString(R.string.expired_on)));
        assertEquals(Color.RED, expired.getCurrentTextColor());
        assertTrue(rows(home, R.id.linearContainerProfileTravelDocuments, R.id.textViewItem2).get(0).startsWith(home.getString(R.string.expires_on)));

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        // Lets the menu action settle before counting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Choosing the profile while it already shows must not stack another copy; one entry
        // stays.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void guestProfileHasNoEmergencyContacts() throws Exception {
        signInGuest();
        HomeActivity home = profile();
        assertEquals("gina@partner.test", text(home, R.id.textViewProfileEmail));
        // A guest without a phone shows the none_set text instead of an empty value.
        assertEquals(home.getString(R.string.none_set), text(home, R.id.textViewProfilePhone));
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.linearContainerProfileEmergencyContacts)).getChildCount());
    }

    private AlertDialog dialog() throws Exception {
        // Takes whichever dialog was created last, once it is showing.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText field(Dialog dialog) {
        // The first EditText found depth first in the dialog's view tree; each editor here has a
        // single field.
        return viewsOf(dialog.getWindow().getDecorView(), EditText.class).get(0);
    }

    private static boolean showsText(View root, String text) {
        for (TextView view : viewsOf(root, TextView.class)) {
            if (text.equals(view.getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void phoneAndContactInfoAreSavedAndARefusedPhoneIsAskedAgain() throws Exception {
        signIn("sparton");
        final HomeActivity home = profile();
        click(home.findViewById(R.id.layoutProfilePhone));
        AlertDialog phone = dialog();
        assertEquals("+1 517 555 0101", field(phone).getText().toString());
        field(phone).setText("+1 517 555 0142");
        // The row text only changes after the server accepts the value, which is what the
        // following wait checks.
        phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the new phone", () -> "+1 517 555 0142".equals(text(home, R.id.textViewProfilePhone)));

        click(home.findViewById(R.id.layoutProfileContactInfoOther));
        AlertDialog contact = dialog();
        field(contact).setText("Room 12, Annex");
        contact.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the new contact info", () -> "Room 12, Annex".equals(text(home, R.id.textViewProfileContactInfo)));

        // The server refuses this phone. The editor opens again with the invalid-phone message and
        // keeps the rejected text.
        Dialog refused = sendAndReopen(home, R.id.layoutProfilePhone, "call me maybe");
        assertTrue(showsText(refused.getWindow().getDecorView(), home.getString(R.string.invalid_phone_message)));
        assertEquals("call me maybe", field(refused).getText().toString());
        refused.dismiss();

        // A refused phone must not block later edits; the next contact save still reaches the
        // server.
        click(home.findViewById(R.id.layoutProfileContactInfoOther));
        AlertDialog later = dialog();
        field(later).setText("Room 14, Annex");
        later.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the contact info saved after the refused phone", () -> "Room 14, Annex".equals(text(home, R.id.textViewProfileContactInfo)));

        // Stopping and restarting the profile must show the phone saved earlier, not the rejected
        // text.
        returnTo(home);
        waitFor("the saved phone", () -> "+1 517 555 0142".equals(text(home, R.id.textViewProfilePhone)));
    }

    /** Enters a value in the editor that the row opens, sends it, and returns the editor that opens next. */
    private Dialog sendAndReopen(HomeActivity home, int row, String value) throws Exception {
        click(home.findViewById(row));
        final AlertDialog editor = dialog();
        field(editor).setText(value);
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a dialog other than the submitted one, so the old editor is not mistaken for
        // the reopened one.
        waitFor("the editor again", () -> ShadowDialog.getLatestDialog() != editor && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void phoneAndContactInfoNotSentAreOfferedAgain() throws Exception {
        signIn("sparton");
        final HomeActivity home = profile();
        // With the server down every send fails. Each editor reopens holding the typed value,
        // while the rows keep their saved values.
        server.stop();
        Dialog phone = sendAndReopen(home, R.id.layoutProfilePhone, "+1 517 555 0142");
        assertEquals("+1 517 555 0142", field(phone).getText().toString());
        phone.dismiss();
        click(home.findViewById(R.id.layoutProfilePhone));
        // Once dismissed, the unsent value is gone; a fresh editor starts from the saved phone.
        assertEquals("+1 517 555 0101", field(dialog()).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        assertEquals("Room 12, Annex", field(sendAndReopen(home, R.id.layoutProfileContactInfoOther, "Room 12, Annex")).getText().toString());
        // The contact row still shows the saved text after the failed send.
        assertEquals("Office 214, Hall of Sciences", text(home, R.id.textViewProfileContactInfo));
    }

    private void set(EditTravelDocumentActivity document, int id, String value) {
        ((TextView) document.findViewById(id)).setText(value);
    }

    private CharSequence error(EditTravelDocumentActivity document, int layout) {
        return ((TextInputLayout) document.findViewById(layout)).getError();
    }

    @Test
    public void documentsAreAddedChangedAndDeleted() throws Exception {
        signIn("sparton");
        final HomeActivity home = profile();
        click(home.findViewById(R.id.buttonAddDocument));
        final EditTravelDocumentActivity added = next(EditTravelDocumentActivity.class);
        // A new document is prefilled with the user's full name and the United States as issuer;
        // the test waits for that before typing.
        waitFor("the new document", () -> "Sam Parton".equals(text(added, R.id.editTextDocumentName)));
        assertEquals(added.getString(R.string.united_states_of_america), text(added, R.id.textViewIssuedBy));
        set(added, R.id.editTextDocumentId, "X99");
        ((Spinner) added.findViewById(R.id.spinnerDocumentType)).setSelection(1);
        // Saving finishes the editor. The profile is then resumed and lists the new visa, issued
        // by the US, as the third row.
        click(added.findViewById(R.id.buttonSaveDocument));
        waitFor("the save", added::isFinishing);
        returnTo(home);
        waitFor("the added document", () -> rows(home, R.id.linearContainerProfileTravelDocuments, R.id.textViewItem1)
                .equals(java.util.Arrays.asList("Passport (US)", "Visa (JP)", "Visa (US)")));

        // Child 2 is the document added above, third after the two the server started with.
        click(((LinearLayout) home.findViewById(R.id.linearContainerProfileTravelDocuments)).getChildAt(2));
        final EditTravelDocumentActivity changed = next(EditTravelDocumentActivity.class);
        waitFor("the stored document", () -> "X99".equals(text(changed, R.id.editTextDocumentId)));
        assertEquals("Visa", ((DocumentType) ((Spinner) changed.findViewById(R.id.spinnerDocumentType)).getSelectedItem()).getName());
        set(changed, R.id.textViewIssuedBy, "Germany");
        // Changing the issuer to Germany shows in the row as DE.
        click(changed.findViewById(R.id.buttonSaveDocument));
        waitFor("the save", changed::isFinishing);
        returnTo(home);
        waitFor("the changed document", () -> rows(home, R.id.linearContainerProfileTravelDocuments, R.id.textViewItem1)
                .equals(java.util.Arrays.asList("Passport (US)", "Visa (JP)", "Visa (DE)")));

        click(((LinearLayout) home.findViewById(R.id.linearContainerProfileTravelDocuments)).getChildAt(2));
        final EditTravelDocumentActivity deleted = next(EditTravelDocumentActivity.class);
        waitFor("the stored document", () -> "X99".equals(text(deleted, R.id.editTextDocumentId)));
        // Deleting goes through the menu and asks for confirmation before the editor finishes.
        shadowOf(deleted).clickMenuItem(R.id.action_delete_travel_document);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the delete", deleted::isFinishing);
        returnTo(home);
        waitFor("the remaining documents", () -> rows(home, R.id.linearContainerProfileTravelDocuments, R.id.textViewItem1)
                .equals(java.util.Arrays.asList("Passport (US)", "Visa (JP)")));
    }

    @Test
    public void documentFieldsAreChecked() throws Exception {
        signIn("sparton");
        HomeActivity home = profile();
        click(home.findViewById(R.id.buttonAddDocument));
        final EditTravelDocumentActivity document = next(EditTravelDocumentActivity.class);
        waitFor("the new document", () -> "Sam Parton".equals(text(document, R.id.editTextDocumentName)));

        set(document, R.id.editTextDocumentName, "");
        set(document, R.id.textViewIssuedBy, "Atlantis");
        // Swaps the issue and expiration dates so the expiration comes before the issue.
        String issued = text(document, R.id.editTextIssueDate);
        set(document, R.id.editTextIssueDate, text(document, R.id.editTextExpirationDate));
        set(document, R.id.editTextExpirationDate, issued);
        // One save press shows all four errors at once: the empty document id, the cleared name,
        // the unknown country, and the dates in the wrong order.
        click(document.findViewById(R.id.buttonSaveDocument));

        assertEquals(document.getString(R.string.star_required), error(document, R.id.inputLayoutDocumentId));
        assertEquals(document.getString(R.string.star_required), error(document, R.id.inputLayoutDocumentName));
        assertEquals(document.getString(R.string.doc_country_error_message), error(document, R.id.inputLayoutIssuedBy));
        assertEquals(document.getString(R.string.invalid_dates_message), error(document, R.id.inputLayoutExpirationDate));
        // Failed validation keeps the editor open.
        assertTrue(!document.isFinishing());
    }
}
