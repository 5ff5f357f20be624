/*
 * Wraps the Retrofit UserApi in two styles. Callback methods enqueue a call and report through
 * Callbacks, while blocking methods execute the call and throw IOException on a non-success status
 * or an empty body. Both e-mail lookups share firstUser, which reads the users array of the reply.
 * Writes nest the model under an outer key, user or user_profile, before sending.
 */
package edu.lorviza.travelregistry.api;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.models.UserProfile;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The signed-in user, users looked up or created by e-mail, and the user's profile.
 */
public class UserService {
    /**
     * Supplied by the caller; every request below goes through it.
     */
    private UserApi mUserApi;

    public UserService(UserApi userApi) {
        mUserApi = userApi;
    }

    public void getUser(final Callbacks.GetCallback<User> callback) {
        mUserApi.getUser().enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                // A success status with no body is still treated as failure, so onSuccess here
                // never receives null.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    // The HTTP status code goes into the message, for example "getUser() returned
                    // code 401".
                    callback.onFailure(new Throwable("getUser() returned code " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * An e-mail that belongs to no user gives onSuccess(null).
     */
    public void getUser(String email, final Callbacks.GetCallback<User> callback) {
        mUserApi.findUsers(email).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // firstUser gives null for an empty users array, and that null is passed on as
                    // a success.
                    callback.onSuccess(firstUser(response.body()));
                } else {
                    callback.onFailure(new Throwable("findUsers() returned code " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Blocking; call it off the main thread.
     */
    public User getUserAsync() throws IOException {
        // Transport errors come out as the IOException thrown by execute itself, next to the ones
        // thrown below for bad replies.
        Response<User> response = mUserApi.getUser().execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("getUser() returned code " + response.code());
        }
        return response.body();
    }

    /**
     * Blocking; null when no user has this e-mail.
     */
    public User getUserAsync(String email) throws IOException {
        Response<JsonObject> response = mUserApi.findUsers(email).execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("findUsers() returned code " + response.code());
        }
        return firstUser(response.body());
    }

    /**
     * Blocking; returns the created user with its id.
     */
    public User postUserAsync(User user) throws IOException {
        JsonObject jsonObject = new JsonObject();
        // The body sent looks like {"user": {...}}, with the user serialized by a fresh default
        // Gson.
        jsonObject.add("user", new Gson().toJsonTree(user));

        Response<User> response = mUserApi.postUser(jsonObject).execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("postUser() returned code " + response.code());
        }
        return response.body();
    }

    public void putUserProfile(User user, final Callbacks.PushCallback<UserProfile> callback) {
        JsonObject jsonObject = new JsonObject();
        // Only the profile is sent, nested under user_profile, not the rest of the user.
        jsonObject.add("user_profile", new Gson().toJsonTree(user.getUserProfile()));

        // The profile's own id picks the path, for example user_profiles/7. A User whose profile
        // was never replaced keeps the default UserProfile, whose id is 0.
        mUserApi.putUserProfile(user.getUserProfile().getId(), jsonObject).enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(@NonNull Call<UserProfile> call, @NonNull Response<UserProfile> response) {
                // Unlike the get methods, a success with an empty body is passed on, so onSuccess
                // may get null. A non-success status goes to onError, which carries no Throwable.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserProfile> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Only the first element of the array is turned into a User, and any further matches are
     * ignored. An empty array gives null.
     */
    private User firstUser(JsonObject json) {
        JsonArray users = json.getAsJsonArray("users");
        return users.size() == 0 ? null : new Gson().fromJson(users.get(0), User.class);
    }

    /**
     * Retrofit interface whose paths are relative to the base URL of the Retrofit that creates it.
     * Requests that need a wrapping key take a raw JsonObject, so the service builds that key
     * itself.
     */
    public interface UserApi {
        @GET("user")
        Call<User> getUser();

        @GET("users")
        Call<JsonObject> findUsers(@Query("email") String email);

        @POST("users")
        Call<User> postUser(@Body JsonObject user);

        @PUT("user_profiles/{id}")
        Call<UserProfile> putUserProfile(@Path("id") int id, @Body JsonObject userProfile);
    }
}
