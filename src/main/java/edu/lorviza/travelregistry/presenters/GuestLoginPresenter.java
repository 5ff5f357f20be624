/*
 * Sends a sign-in link to an email address after a local format check. Addresses failing the
 * pattern get an invalid-email message and no request. A sent request ends in a success message,
 * an unregistered-email message on onError, or only a log entry on failure.
 */
package edu.lorviza.travelregistry.presenters;

import android.util.Log;

import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.GuestLoginService;
import edu.lorviza.travelregistry.contracts.GuestLoginContract;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class GuestLoginPresenter implements GuestLoginContract.Presenter {

    private GuestLoginService mGuestLoginService;
    private GuestLoginContract.View mGuestLoginView;

    private static final String TAG = "GuestLoginPresenter";

    public GuestLoginPresenter(GuestLoginService guestLoginService) {
        mGuestLoginService = guestLoginService;
    }

    @Override
    public void setView(GuestLoginContract.View view) {
        mGuestLoginView = view;
    }

    @Override
    public void sendMagicLink(String email) {
        if (!isValidEmail(email)) {
            mGuestLoginView.showInvalidEmail();
            return;
        }
        mGuestLoginService.sendMagicLink(email, new Callbacks.PushCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                mGuestLoginView.showSuccess();
            }

            @Override
            public void onError() {
                mGuestLoginView.showUnregisteredEmail();
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the view gets no message at all.
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

    private boolean isValidEmail(String email) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email);
        return matcher.find();
    }

    private static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
}
