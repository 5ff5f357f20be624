/*
 * Stand-in for Google Play services' GeoDataClient (places is not served). It asks the place
 * autocomplete of the web service, at https://maps.googleapis.com/maps/api/place/autocomplete/json;
 * the system property travelregistry.server (scheme, host and port) points it at the stand-in
 * server instead, as it does the app's own base URLs.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GeoDataClient {
    private static final String AUTOCOMPLETE_URL = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private final OkHttpClient mClient = new OkHttpClient();

    GeoDataClient() {}

    /**
     * Bounds and filter are ignored here, while the real client applies them to the search; each
     * query is a plain HTTP call to the autocomplete web service.
     */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(
            final String query, LatLngBounds bounds, AutocompleteFilter filter) {
        return Tasks.call(EXECUTOR, new Callable<AutocompletePredictionBufferResponse>() {
            @Override
            public AutocompletePredictionBufferResponse call() throws IOException {
                return fetch(query);
            }
        });
    }

    private AutocompletePredictionBufferResponse fetch(String query) throws IOException {
        String server = System.getProperty("travelregistry.server");
        String url = server == null ? AUTOCOMPLETE_URL : AUTOCOMPLETE_URL.replaceFirst("^https://[^/]+", server);
        HttpUrl httpUrl = HttpUrl.parse(url).newBuilder().addQueryParameter("input", query).build();
        try (Response response = mClient.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("place autocomplete returned " + response.code());
            }
            JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (JsonElement p : body.getAsJsonArray("predictions")) {
                predictions.add(new Prediction(p.getAsJsonObject()));
            }
            return new AutocompletePredictionBufferResponse(predictions);
        }
    }

    /** One prediction as the web service gives it: description, place_id, structured_formatting. */
    private static class Prediction implements AutocompletePrediction {
        private final JsonObject mJson;

        Prediction(JsonObject json) {
            mJson = json;
        }

        /**
         * matchStyle is ignored here, while the real prediction styles the matched text.
         */
        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            return mJson.get("description").getAsString();
        }

        @Override
        public CharSequence getPrimaryText(CharacterStyle matchStyle) {
            return mJson.getAsJsonObject("structured_formatting").get("main_text").getAsString();
        }

        @Override
        public CharSequence getSecondaryText(CharacterStyle matchStyle) {
            return mJson.getAsJsonObject("structured_formatting").get("secondary_text").getAsString();
        }

        @Override
        public String getPlaceId() {
            return mJson.get("place_id").getAsString();
        }

        /**
         * Always empty here, and freeze returns the same object; the real ones give the place's
         * types and a frozen copy.
         */
        @Override
        public List<Integer> getPlaceTypes() {
            return Collections.emptyList();
        }

        @Override
        public AutocompletePrediction freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }
}
