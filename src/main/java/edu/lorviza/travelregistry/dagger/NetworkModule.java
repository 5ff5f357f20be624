/*
 * Wires the app's networking into Dagger: one Gson with custom adapters, an authenticated OkHttp
 * client with a disk cache, a Google client that adds an API key, and four Retrofit instances from
 * which the API interfaces are built. Requests from the authenticated client pass through one
 * interceptor. It adds the bearer token from the shared JwtStore and warns when the device is
 * offline. On a 401 it checks the token against the server's user endpoint and then sends the user
 * either to login or to the home screen. Every base URL passes through baseUrl, so one system
 * property can point all of them at another server.
 */
package edu.lorviza.travelregistry.dagger;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.location.places.Places;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import edu.lorviza.travelregistry.BuildConfig;
import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.EmergencyContactService;
import edu.lorviza.travelregistry.api.GeocodingService;
import edu.lorviza.travelregistry.api.GuestLoginService;
import edu.lorviza.travelregistry.api.LoginService;
import edu.lorviza.travelregistry.api.PeopleService;
import edu.lorviza.travelregistry.api.TravelDocumentService;
import edu.lorviza.travelregistry.api.TripService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.api.VersionCheckService;
import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.models.collections.DestinationList;
import edu.lorviza.travelregistry.models.collections.TripCollection;
import edu.lorviza.travelregistry.utils.JwtStore;
import edu.lorviza.travelregistry.views.ChooseLoginActivity;
import edu.lorviza.travelregistry.views.HomeActivity;

import java.io.IOException;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {
    private static final String TAG = "NetworkModule";

    @Provides
    @Singleton
    Gson provideGson() {
        // Each of DestinationList, Trip and TripCollection gets a serializer and a deserializer
        // registered as two separate calls. The same Gson feeds three of the four Retrofit
        // instances; the jwt_endpoint one uses a default Gson without these adapters.
        return new GsonBuilder()
                .registerTypeAdapter(DestinationList.class, new DestinationList.DestinationListSerializer())
                .registerTypeAdapter(DestinationList.class, new DestinationList.DestinationListDeserializer())
                .registerTypeAdapter(Trip.class, new Trip.TripSerializer())
                .registerTypeAdapter(Trip.class, new Trip.TripDeserializer())
                .registerTypeAdapter(TripCollection.class, new TripCollection.TripCollectionSerializer())
                .registerTypeAdapter(TripCollection.class, new TripCollection.TripCollectionDeserializer())
                .create();
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most the cache may hold on disk.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // The cache is kept under the app's cache directory. Only the authenticated client below
        // uses it.
        return new Cache(application.getCacheDir(), cacheSize);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Application application, JwtStore jwtStore, Cache cache) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Steps run in this order for each call: add the token, warn if offline, send the request,
        // then react to the status code.
        client.addInterceptor(new Interceptor() {
            @Override public Response intercept(@NonNull Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // With no stored token the request goes out without an Authorization header.
                if (jwtStore.isPresent()) {
                    requestBuilder.addHeader("Authorization", "Bearer " + jwtStore.getJwt().getTokenString());
                }

                // Runs before the request is sent, but it does not block the request.
                checkNoInternet(application);
                Response response = chain.proceed(requestBuilder.build());

                // A 401 alone does not prove the token is bad, so jwtInvalid asks the server a
                // second time.
                if(response.code() == 401){
                    // jwtInvalid blocks this call's thread while it makes its own network request.
                    if(jwtInvalid(application, jwtStore)){
                        Intent intent = new Intent(application, ChooseLoginActivity.class);
                        // NEW_TASK is needed to start an activity from the Application context.
                        // CLEAR_TASK drops the existing back stack, so the user cannot navigate
                        // back into the logged-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        application.startActivity(intent);
                    }
                    else{
                        // The token was accepted by the user endpoint, so this 401 is treated as a
                        // refusal of this one resource: the user sees a message and is sent home.
                        reset(application);
                    }

                }
                else {
                    // Every response other than a 401 resets the login attempt count, including
                    // 5xx errors and responses served from the cache.
                    jwtStore.resetLoginAttemptCount();
                }

                // The original response is returned in every branch, so callers still receive the
                // 401 after the redirect has started.
                return response;
            }
        });
        // The cache and the auth interceptor make up the whole of this client's configuration.
        client.cache(cache);
        return client.build();
    }

    /**
     * This provider has no scope, so each injection builds a new client. The Google Retrofit is a
     * singleton, though, so it takes one client and keeps it.
     */
    @Provides
    @Named("google")
    OkHttpClient provideGoogleOkHttpClient(Application application) {
        // add queryParameter "key" with my google api key
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                HttpUrl originalUrl = originalRequest.url();
                // The key is appended as a query parameter to every request and read from the
                // manifest again on each call.
                HttpUrl newUrl = originalUrl.newBuilder()
                        .addQueryParameter("key", getGoogleWebServiceKey(application))
                        .build();

                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .url(newUrl);

                return chain.proceed(requestBuilder.build());
            }
        });

        return client.build();
    }

    /**
     * Reads GOOGLE_WEB_SERVICE_KEY from the application's manifest meta-data. If the package
     * lookup fails, the error is logged and null is returned.
     */
    private String getGoogleWebServiceKey(Application application) {
        try {
            ApplicationInfo ai = application
                    .getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);

            return ai.metaData.getString("GOOGLE_WEB_SERVICE_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "ERROR: ", e);
        }
        return null;
    }

    private void reset(Application application){
        // A Toast needs a Looper thread, and the interceptor may run on a background thread, so
        // the toast is posted to the main looper.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application, R.string.unauthorized_message, Toast.LENGTH_SHORT).show();
            }
        });

        Intent intent = new Intent(application, HomeActivity.class);
        // Only NEW_TASK is set here, unlike the login redirect, so the existing task is kept.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Returns true when no token is stored, when the check request throws an IOException, or when
     * the check also gets a 401. Any other status, 5xx included, counts as a valid token.
     */
    private boolean jwtInvalid(Application application, JwtStore jwtStore){
        if(jwtStore.isPresent()){
            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + jwtStore.getJwt().getTokenString())
                    .url(baseUrl(BuildConfig.API_URL) + "user")
                    .build();

            // A bare client with no interceptor and no cache. The check therefore cannot trigger
            // this 401 handling again, and it always reaches the network.
            OkHttpClient client = new OkHttpClient();
            Response response;

            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {
                return true;
            }
            // Closing frees the connection. The status code read below stays available on the
            // closed response.
            response.close();

            if(response.code() == 401){
                final Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(application, R.string.login_expired, Toast.LENGTH_SHORT).show();
                    }
                });
                return true;
            }
            else{
                return false;
            }
        }
        else{
            return true;
        }
    }

    // Only shows a toast when offline; the request is still sent.
    private void checkNoInternet(Application application) {
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // A null active network means no network at all. Otherwise the toast appears only when the
        // network is neither connected nor connecting.
        if(activeNetwork == null || !activeNetwork.isConnectedOrConnecting()){
            final Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(application, R.string.no_internet_message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The system property travelregistry.server (scheme, host and port, such as
     * http://127.0.0.1:8080) replaces those of a base URL and keeps its path; unset, the URL stays.
     */
    static String baseUrl(String url) {
        String server = System.getProperty("travelregistry.server");
        return server == null ? url : url.replaceFirst("^https://[^/]+", server);
    }

    /**
     * The default Retrofit. It uses the authenticated, cached client, so every unnamed API below
     * sends the token and gets the 401 handling.
     */
    @Provides @Singleton Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl(BuildConfig.API_URL))
                .client(okHttpClient)
                .build();
    }

    /**
     * No client is set, so Retrofit uses its own default OkHttpClient: no Authorization header, no
     * cache and no 401 redirect.
     */
    @Provides @Named("guest_login") @Singleton Retrofit provideRetrofitGuestLogin(Gson gson) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl(BuildConfig.API_URL))
                .build();
    }

    /**
     * Requests go through the Google client, so each one carries the key parameter but no bearer
     * token.
     */
    @Provides @Named("google") @Singleton Retrofit provideRetrofitGoogle(Gson gson, @Named("google") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl("https://maps.googleapis.com/maps/api/"))
                .client(okHttpClient)
                .build();
    }

    /**
     * Uses a plain GsonConverterFactory without the custom adapters, and its base comes from
     * LoginService.LOGIN_URL instead of API_URL.
     */
    @Provides @Named("jwt_endpoint") @Singleton Retrofit provideRetrofitLogin() {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl(LoginService.LOGIN_URL))
                .build();
    }

    @Provides GeoDataClient provideGeoDataClient(Application application) {
        // Unscoped, so each injection asks Places for a new client built from the Application
        // context.
        return Places.getGeoDataClient(application, null);
    }

    /**
     * The API providers have no scope. Each injection creates a new interface proxy, but all
     * proxies from one Retrofit share its client.
     */
    @Provides BootstrapService.BootstrapApi provideBootstrapApi(Retrofit retrofit) {
        return retrofit.create(BootstrapService.BootstrapApi.class);
    }

    @Provides EmergencyContactService.EmergencyContactApi provideEmergencyContactApi(Retrofit retrofit) {
        return retrofit.create(EmergencyContactService.EmergencyContactApi.class);
    }

    /**
     * Geocoding is the only API built on the Google Retrofit, so its calls carry the key and never
     * the token.
     */
    @Provides GeocodingService.GeocodingApi provideGeocodingApi(@Named("google") Retrofit retrofit) {
        return retrofit.create(GeocodingService.GeocodingApi.class);
    }

    /**
     * Guest login uses the Retrofit with no client, so it works without any stored token.
     */
    @Provides GuestLoginService.GuestLoginApi provideGuestLoginApi(@Named("guest_login") Retrofit retrofit) {
        return retrofit.create(GuestLoginService.GuestLoginApi.class);
    }

    /**
     * Login uses the jwt_endpoint Retrofit and its separate base URL.
     */
    @Provides LoginService.LoginApi provideLoginApi(@Named("jwt_endpoint") Retrofit retrofit) {
        return retrofit.create(LoginService.LoginApi.class);
    }

    @Provides PeopleService.PeopleApi providePeopleApi(Retrofit retrofit) {
        return retrofit.create(PeopleService.PeopleApi.class);
    }

    @Provides TravelDocumentService.TravelDocumentApi provideTravelDocumentApi(Retrofit retrofit) {
        return retrofit.create(TravelDocumentService.TravelDocumentApi.class);
    }

    @Provides TripService.TripApi provideTripApi(Retrofit retrofit) {
        return retrofit.create(TripService.TripApi.class);
    }

    @Provides UserService.UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserService.UserApi.class);
    }

    @Provides VersionCheckService.VersionCheckApi provideVersionCheckApi(Retrofit retrofit) {
        return retrofit.create(VersionCheckService.VersionCheckApi.class);
    }
}
