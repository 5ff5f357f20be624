/*
 * Posts the app's version info to the server and reduces the answer to a plain success or failure
 * callback.
 */
package edu.lorviza.travelregistry.api;

import android.support.annotation.NonNull;

import edu.lorviza.travelregistry.models.VersionCheck;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class VersionCheckService {
    private VersionCheckApi mVersionCheckApi;

    public VersionCheckService(VersionCheckApi versionCheckApi) {
        mVersionCheckApi = versionCheckApi;
    }

    public void checkVersion(final Callbacks.ResponseCallback callback) {
        // The request body is built from VersionCheck's static getVersionInfo() at call time.
        Call<VersionCheck.VersionCheckData> versionCheckCall = mVersionCheckApi.checkVersion(VersionCheck.getVersionInfo());

        versionCheckCall.enqueue(new Callback<VersionCheck.VersionCheckData>() {
            @Override
            public void onResponse(@NonNull Call<VersionCheck.VersionCheckData> call, @NonNull Response<VersionCheck.VersionCheckData> response) {
                // Only a 201 whose body flags an upgrade leads to onFailure. Any other status,
                // such as 200 or 500, leads to onSuccess, and so does a 201 with the flag false.
                if (response.code() == HttpURLConnection.HTTP_CREATED
                        && response.body().isUpgradeRequired()) {
                    callback.onFailure(new Throwable("versionCheck returned " + response.code()));
                } else {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(@NonNull Call<VersionCheck.VersionCheckData> call, @NonNull Throwable t) {
                // A transport failure is also reported as success, so an unreachable server takes
                // the same path as a reply that requires no upgrade.
                callback.onSuccess();
            }
        });
    }

    public interface VersionCheckApi {
        @POST("version_checks")
        Call<VersionCheck.VersionCheckData> checkVersion(@Body VersionCheck data);
    }
}
