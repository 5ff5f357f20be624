/*
 * Decides where the app goes after being opened from a link. A matching host with both credentials
 * present triggers a guest token request; any other case navigates to the main screen. If the
 * token request succeeds the view goes back, and if it fails the error is logged and the view goes
 * to main. setView must be called first, since every path ends at the view.
 */
package edu.lorviza.travelregistry.presenters;

import android.util.Log;

import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.GuestLoginService;
import edu.lorviza.travelregistry.contracts.UrlOpenContract;

public class UrlOpenPresenter implements UrlOpenContract.Presenter {

    public UrlOpenPresenter(GuestLoginService guestLoginService) {
        mGuestLoginService = guestLoginService;
    }

    @Override
    public void setView(UrlOpenContract.View view) {
        this.mUrlOpenView = view;
    }

    /**
     * host must not be null, because equals is called on it.
     */
    @Override
    public void retrieveToken(String host, String username, String password) {
        // The host must equal this one exactly, and both credentials must be non-null. Otherwise
        // the user goes straight to main.
        if (host.equals("app-host.example") && username != null && password != null) {
            mGuestLoginService.getJwtToken(username, password, new Callbacks.ResponseCallback() {
                @Override
                public void onSuccess() {
                    mUrlOpenView.goBack();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e("URL", "ERROR: ", throwable);
                    mUrlOpenView.navigateToMain();
                }
            });
        } else {
            mUrlOpenView.navigateToMain();
        }
    }

    private GuestLoginService mGuestLoginService;
    private UrlOpenContract.View mUrlOpenView;
}
