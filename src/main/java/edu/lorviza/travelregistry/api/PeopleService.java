/*
 * Wraps a Retrofit interface for the people endpoint and turns its JSON replies into lists of
 * Person. Both public methods send a GET to the same path, differing only in the query parameter.
 * Each reply goes through one shared parser that reads the "people" array. HTTP errors and
 * transport failures both reach the caller's onFailure.
 */
package edu.lorviza.travelregistry.api;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import edu.lorviza.travelregistry.models.Person;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class PeopleService {

    /**
     * Retrofit client supplied by the caller; it is assigned only in the constructor.
     */
    private PeopleApi mPeopleApi;

    public PeopleService(PeopleApi peopleApi) {
        mPeopleApi = peopleApi;
    }

    public void searchPeople(String searchTerm, final Callbacks.GetCallback<ArrayList<Person>> callback) {

        mPeopleApi.peopleSearch(searchTerm).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // A successful status with a null body takes the failure branch, so onSuccess is
                // reached only when a body exists to parse.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(asPersonArray(response.body()));
                } else {
                    callback.onFailure(new Throwable("peopleSearch() returned code " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Looks up by the netid query instead of search, but the reply has the same people-array
     * shape, so the caller still gets a list rather than a single Person.
     */
    public void getPerson(String netId, final Callbacks.GetCallback<ArrayList<Person>> callback) {
        mPeopleApi.getPerson(netId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(asPersonArray(response.body()));
                } else {
                    callback.onFailure(new Throwable("peopleSearch() returned code " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Takes the "people" member out of the wrapper object and lets Gson build the list. The
     * TypeToken is needed because ArrayList<Person>.class cannot carry the element type after
     * erasure.
     */
    private ArrayList<Person> asPersonArray(JsonObject json) {
        JsonArray jsonArray = json.getAsJsonArray("people");
        Type collectionType = new TypeToken<ArrayList<Person>>(){}.getType();
        return new Gson().fromJson(jsonArray, collectionType);
    }

    public interface PeopleApi {
        @GET("people")
        Call<JsonObject> peopleSearch(@Query("search") String search);

        @GET("people")
        Call<JsonObject> getPerson(@Query("netid") String netId);
    }
}
