/*
 * Reads and saves trips for the current user through Retrofit. Reads are asynchronous: the trip
 * list first resolves the user through UserService, then queries trips by that user's id and date
 * bounds. Saving runs on a new background thread because it chains several blocking calls. It sets
 * the arranger, gives every traveller and editor a server id (looking each up by email and
 * creating it if absent), then POSTs or PUTs the trip. The outcome is posted back to the main
 * looper as a success, a parsed 422 error or a failure.
 */
package edu.lorviza.travelregistry.api;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.models.TripError;
import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.models.collections.TripCollection;
import edu.lorviza.travelregistry.models.collections.TripPersonList;

import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class TripService {
    private TripApi mTripApi;
    /**
     * Used for the asynchronous current-user lookup and, on the save thread, for blocking user
     * lookups and creation.
     */
    private UserService mUserService;

    public TripService(TripApi tripApi, UserService userService) {
        mTripApi = tripApi;
        mUserService = userService;
    }

    /**
     * Two-step read: if the user lookup fails, that failure goes straight to the caller and no
     * trip request is made.
     */
    public void getTrips(final Date before, final Date after, final Callbacks.GetCallback<TripCollection> callback) {
        mUserService.getUser(new Callbacks.GetCallback<User>() {
            @Override
            public void onSuccess(User body) {
                getTrips(body.getId(), before, after, callback);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Overload that takes the resolved user id. It is private, so outside callers always go
     * through the user lookup first.
     */
    private void getTrips(int userId, Date before, Date after, final Callbacks.GetCallback<TripCollection> callback) {
        mTripApi.getTrips(userId, before, after).enqueue(new Callback<TripCollection>() {
            @Override
            public void onResponse(@NonNull Call<TripCollection> call, @NonNull Response<TripCollection> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new Throwable("getTrips() returned : " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<TripCollection> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public void getTrip(int id, final Callbacks.GetCallback<Trip> callback) {
        mTripApi.getTrip(id).enqueue(new Callback<Trip>() {
            @Override
            public void onResponse(@NonNull Call<Trip> call, @NonNull Response<Trip> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new Throwable("getTrip() returned : " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Trip> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public void pushStoredTrip(final Trip trip, final Callbacks.PushErrorCallback<Trip, TripError> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fills the arranger only when none is set, so an arranger that was already
                    // chosen is sent unchanged.
                    if (trip.getArranger() == null) {
                        trip.setArranger(mUserService.getUserAsync());
                    }
                    // These steps must finish before the call is built, because the request body
                    // carries the ids they write into each person.
                    populateUsers(trip.getTravelArrangements());
                    populateUsers(trip.getTripEditors());

                    // execute() blocks, which is why this whole method runs off the main thread.
                    Response<Trip> tripResponse = createPushCall(trip).execute();

                    if (tripResponse.isSuccessful() && tripResponse.body() != null) {
                        successOnMainThread(tripResponse.body(), callback);
                    } else if (tripResponse.code() == 422) {
                        String raw = tripResponse.errorBody().string();
                        TripError error = new Gson().fromJson(raw, TripError.class);
                        errorOnMainThread(error, callback);
                    } else {
                        failureOnMainThread(new Throwable("pushTrip returned: " + tripResponse.code()), callback);
                    }
                } catch (IOException e) {
                    failureOnMainThread(e, callback);
                }
            }
        }).start();
    }

    /**
     * Changes each person in place. For example, a traveller whose email is already stored gets
     * that stored id, while an unknown traveller is created first and takes the id the server
     * assigned.
     */
    private void populateUsers(TripPersonList users) throws IOException {
        for (User user : users) {
            String email = user.getEmail();

            User storedUser = mUserService.getUserAsync(email);

            if (storedUser != null) {
                user.setId(storedUser.getId());
            } else {
                storedUser = mUserService.postUserAsync(user);
                user.setId(storedUser.getId());
            }
        }
    }
    
    /**
     * Each of the three OnMainThread helpers hands one callback method to the main looper. Callers
     * of pushStoredTrip therefore get results on the UI thread, even though the work ran on a
     * background thread.
     */
    private void failureOnMainThread(final Throwable t,  final Callbacks.PushErrorCallback<Trip, TripError> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(t);
            }
        });
    }

    private void successOnMainThread(final Trip trip, final Callbacks.PushErrorCallback<Trip, TripError> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(trip);
            }
        });
    }

    private void errorOnMainThread(final TripError error, final Callbacks.PushErrorCallback<Trip, TripError> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    private Call<Trip> createPushCall(Trip trip) {
        // Trip.NEW_TRIP marks an unsaved trip, which is POSTed; any other id is PUT to trips/{id}.
        return trip.getId() == Trip.NEW_TRIP ? mTripApi.postTrip(trip) : mTripApi.putTrip(trip, trip.getId());
    }

    public interface TripApi {
        @GET("trips")
        Call<TripCollection> getTrips(@Query("user_id") int userId,
                                      @Query("before") Date before,
                                      @Query("after") Date after);

        @GET("trips/{tripId}")
        Call<Trip> getTrip(@Path("tripId") int tripId);

        @POST("trips")
        Call<Trip> postTrip(@Body Trip trip);

        @PUT("trips/{id}")
        Call<Trip> putTrip(@Body Trip trip, @Path("id") int id);
    }
}
