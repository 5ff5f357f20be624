/*
 * Fetches the Bootstrap data with one asynchronous GET and reports the result through a
 * GetCallback. A response counts as success only when it has a 2xx status and a non-null body.
 * Otherwise onFailure receives either a Throwable carrying the status code or the transport error.
 */
package edu.lorviza.travelregistry.api;

import android.support.annotation.NonNull;

import edu.lorviza.travelregistry.models.Bootstrap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;

public class BootstrapService {
    private static final String TAG = "BootstrapService";

    private BootstrapApi mBootstrapApi;

    public BootstrapService(BootstrapApi bootstrapApi) {
        mBootstrapApi = bootstrapApi;
    }

    public void getBootstrap(final Callbacks.GetCallback<Bootstrap> callback) {
        mBootstrapApi.getBootstrap().enqueue(new Callback<Bootstrap>() {
            @Override
            public void onResponse(@NonNull Call<Bootstrap> call, @NonNull Response<Bootstrap> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    // For example, a 500 response gives the message "ERROR: retrieveBootstrap()
                    // returned 500".
                    callback.onFailure(new Throwable("ERROR: retrieveBootstrap() returned " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Bootstrap> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public interface BootstrapApi {

        /**
         * Relative path, resolved against the base URL of the Retrofit instance that creates this
         * interface.
         */
        @GET("bootstrap")
        Call<Bootstrap> getBootstrap();

    }

}
