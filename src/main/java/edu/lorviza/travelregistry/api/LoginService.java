/*
 * Exchanges an access token for a JSON web token. The access token goes in the request path, and
 * the JWT comes back in a response header rather than in the body. The new JsonWebToken is saved
 * to the shared JwtStore and then passed to the callback.
 */
package edu.lorviza.travelregistry.api;

import android.support.annotation.NonNull;

import edu.lorviza.travelregistry.models.JsonWebToken;
import edu.lorviza.travelregistry.utils.JwtStore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class LoginService {

    public static final String LOGIN_URL = "https://jwt.app.example";

    private JwtStore mJwtStore;
    private LoginApi mLoginApi;

    public LoginService(JwtStore jwtStore, LoginApi loginApi) {
        mJwtStore = jwtStore;
        mLoginApi = loginApi;
    }

    public void retrieveJwtToken(String accessToken, final Callbacks.GetCallback<JsonWebToken> callback) {

        mLoginApi.getJWTToken(accessToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The body is never read; only the status and one header matter.
                if (response.isSuccessful()) {
                    JsonWebToken jsonWebToken = new JsonWebToken();
                    // If the header is absent, get returns null, and a token holding null is still
                    // stored and reported as success.
                    jsonWebToken.setJwt(response.headers().get("x-msu-greenteam-jwt"));
                    mJwtStore.setJwt(jsonWebToken);
                    callback.onSuccess(jsonWebToken);
                } else {
                    // A non-2xx status leaves the stored token unchanged.
                    callback.onFailure(new Throwable("retrieveJwtToken() not successful"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public interface LoginApi {

        /**
         * The access token is placed into the path, so "abc" requests tokens/abc.
         */
        @GET("tokens/{accessToken}")
        Call<ResponseBody> getJWTToken(@Path("accessToken") String accessToken);
    }

}
