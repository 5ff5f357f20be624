/*
 * Handles two guest sign-in routes: exchanging an email and password for a JSON web token, and
 * asking the server to send a login link by email. A received token is stored in the shared
 * JwtStore before the caller is told of success, so code run from onSuccess can read it from the
 * store.
 */
package edu.lorviza.travelregistry.api;

import android.support.annotation.NonNull;
import android.util.Base64;

import edu.lorviza.travelregistry.models.JsonWebToken;
import edu.lorviza.travelregistry.utils.JwtStore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class GuestLoginService {

    private JwtStore mJwtStore;
    private GuestLoginApi mGuestLoginApi;

    public GuestLoginService(JwtStore jwtStore, GuestLoginApi guestLoginApi) {
        mJwtStore = jwtStore;
        mGuestLoginApi = guestLoginApi;
    }

    public void getJwtToken(String email, String password, final Callbacks.ResponseCallback callback) {

        String credentials = email + ":" + password;
        // Builds an HTTP Basic header from "email:password". NO_WRAP keeps the Base64 text on one
        // line, because a line break would break the header value. For example, "a:b" encodes to
        // "YTpi", giving "Basic YTpi".
        final String basic = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

        mGuestLoginApi.getJWTTokenBasic(basic).enqueue(new Callback<JsonWebToken>() {
            @Override
            public void onResponse(@NonNull Call<JsonWebToken> call, @NonNull Response<JsonWebToken> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only a 2xx response with a body replaces the stored token; any other outcome
                    // leaves the store as it was.
                    mJwtStore.setJwt(response.body());
                    callback.onSuccess();
                } else {
                    callback.onFailure(new Throwable("getJwtToken return code: " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonWebToken> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });

    }

    public void sendMagicLink(String email, final Callbacks.PushCallback<ResponseBody> callback) {
        mGuestLoginApi.accessToken(email).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Any 2xx counts as sent, even with an empty body. Other statuses go to onError
                // without detail, and only transport errors reach onFailure.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public interface GuestLoginApi {

        /**
         * Sends the email as a form-encoded field named email.
         */
        @FormUrlEncoded
        @POST("access_tokens")
        Call<ResponseBody> accessToken(@Field("email") String email);

        /**
         * The credentials are sent only in the Authorization header; the request has no body.
         */
        @POST("json_web_tokens")
        Call<JsonWebToken> getJWTTokenBasic(@Header("Authorization") String basicAuth);

    }

}
