package edu.lorviza.travelregistry.presenters;

import android.net.Uri;

import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.LoginService;
import edu.lorviza.travelregistry.contracts.LoginContract;
import edu.lorviza.travelregistry.models.JsonWebToken;
import edu.lorviza.travelregistry.utils.JwtStore;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginService mLoginService;
    private JwtStore mJwtStore;

    private LoginContract.View mLoginView;

    public LoginPresenter(JwtStore jwtStore, LoginService loginService) {
        mJwtStore = jwtStore;
        mLoginService = loginService;
    }

    @Override
    public void setView(LoginContract.View view) {
        mLoginView = view;
    }

    /*
    Url is posted instead of loaded, with the query string as the body
     */
    @Override
    public void start() {
        String origin = new Uri.Builder().scheme("https")
                .authority("portal.example")
                .build().toString();
        // A builder with no path renders as "?appid=...&origin=...". substring(1) drops the "?" so
        // the string can serve as a POST body.
        String queries = new Uri.Builder()
                .appendQueryParameter("appid", "YOUR_APP_ID")
                .appendQueryParameter("origin", origin)
                .appendQueryParameter("format", "web")
                .appendQueryParameter("version", "1.0")
                .build().toString().substring(1);  /* Substring because first "?" no longer needed */

        mLoginView.postUrl("https://token.portal.example/token_requests/", queries.getBytes());
    }

    /*
    If the url is on our host and carries an access token, exchange it; otherwise load the url
     */
    @Override
    public void handleRequest(String url) {
        Uri uri = Uri.parse(url);
        // Only our host with an access_token is intercepted. Any other url, including our host
        // without a token, is loaded in the view.
        if ("portal.example".equals(uri.getHost()) && uri.getQueryParameter("access_token") != null) {
            getJwtToken(uri.getQueryParameter("access_token"));
        } else {
            mLoginView.loadUrl(url);
        }
    }

    /*
    Exchange the captured access token for a json web token
     */
    private void getJwtToken(String accessToken) {
        mLoginService.retrieveJwtToken(accessToken, new Callbacks.GetCallback<JsonWebToken>() {
            @Override
            public void onSuccess(JsonWebToken result) {
                // The first-login flag is cleared only after a successful exchange, so every later
                // login goes back instead of navigating home.
                if (mJwtStore.isFirstLogin()) {
                    mLoginView.navigateToHome();
                    mJwtStore.setFirstLogin(false);
                } else {
                    mLoginView.goBack();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                /*
                If it fails, just go back
                 */
                mLoginView.goBack();
            }
        });
    }

}
