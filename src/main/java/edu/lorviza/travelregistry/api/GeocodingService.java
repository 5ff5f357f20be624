/*
 * Wraps two kinds of lookup: Retrofit calls to a geocoding endpoint, by address or by place id,
 * and autocomplete predictions from a Places GeoDataClient. Each method starts an asynchronous
 * request and reports only through a GetCallback, never by return value. The two geocode methods
 * share one success test, which also requires the parsed GeocoderResult to report success, and
 * they share the same failure message.
 */
package edu.lorviza.travelregistry.api;

import android.support.annotation.NonNull;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import edu.lorviza.travelregistry.models.GeocoderResult;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class GeocodingService {

    private GeocodingApi mGeocodingApi;
    private GeoDataClient mGeoDataClient;

    public GeocodingService(GeocodingApi geocodingApi, GeoDataClient geoDataClient) {
        mGeocodingApi = geocodingApi;
        mGeoDataClient = geoDataClient;
    }

    public void getGeocode(String destination, final Callbacks.GetCallback<GeocoderResult> callback) {
        mGeocodingApi.geocodeLookup(destination).enqueue(new Callback<GeocoderResult>() {
            @Override
            public void onResponse(@NonNull Call<GeocoderResult> call, @NonNull Response<GeocoderResult> response) {
                // All three checks must pass, so a 200 response whose body reports no success
                // still fails, with the message "geocode() returned: 200".
                if (response.isSuccessful() && response.body() != null && response.body().success()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new Throwable("geocode() returned: " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeocoderResult> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Same endpoint as getGeocode, but queried by place id instead of by free-text address.
     */
    public void getPlaceDetails(String placeId, final Callbacks.GetCallback<GeocoderResult> callback) {
        mGeocodingApi.placeLookup(placeId).enqueue(new Callback<GeocoderResult>() {
            @Override
            public void onResponse(@NonNull Call<GeocoderResult> call, @NonNull Response<GeocoderResult> response) {
                if (response.isSuccessful() && response.body() != null && response.body().success()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new Throwable("geocode() returned: " + response.code()));
                }
            }
            @Override
            public void onFailure(@NonNull Call<GeocoderResult> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public void getLocationAutocomplete(String constraint, final Callbacks.GetCallback<ArrayList<AutocompletePrediction>> callback) {
        // No bounds or filter are applied to the predictions
        Task<AutocompletePredictionBufferResponse> autocompleteResults = mGeoDataClient.getAutocompletePredictions(constraint, null, null);
        // Copies frozen predictions out of the buffer response into a plain list for the callback,
        // then releases the buffer.
        autocompleteResults.addOnSuccessListener(new OnSuccessListener<AutocompletePredictionBufferResponse>() {
            @Override
            public void onSuccess(AutocompletePredictionBufferResponse autocompletePredictions) {
                ArrayList<AutocompletePrediction> predictions = new ArrayList<>();
                for (AutocompletePrediction pred : autocompletePredictions) {
                    predictions.add(pred.freeze());
                }
                // Release comes only after the loop because the predictions are read out of the
                // buffer; the callback sees only the frozen copies.
                autocompletePredictions.release();
                callback.onSuccess(predictions);
            }
        });
        // The task completes once, so the callback receives either onSuccess or onFailure, not
        // both.
        autocompleteResults.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The Exception is passed on as the Throwable the callback expects.
                callback.onFailure(e);
            }
        });
    }

    public interface GeocodingApi {
        /**
         * Both methods call the same path and differ only in the query parameter, address or
         * place_id.
         */
        @GET("geocode/json")
        Call<GeocoderResult> geocodeLookup(@Query("address") String address);

        @GET("geocode/json")
        Call<GeocoderResult> placeLookup(@Query("place_id") String placeId);
    }

}
