/*
 * Loads emergency contacts with one asynchronous GET, unwraps them from a nested JSON object and
 * hands the resulting list to a GetCallback. A 2xx response with a body is parsed by parseJson;
 * any other status, and any transport error, goes to onFailure.
 */
package edu.lorviza.travelregistry.api;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import edu.lorviza.travelregistry.models.EmergencyContact;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;

public class EmergencyContactService {

    private EmergencyContactApi mEmergencyContactApi;

    public EmergencyContactService(EmergencyContactApi emergencyContactApi) {
        mEmergencyContactApi = emergencyContactApi;
    }

    public void getEmergencyContacts(final Callbacks.GetCallback<ArrayList<EmergencyContact>> callback) {
        mEmergencyContactApi.getEmergencyContacts().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Parsing runs inside the response callback, before onSuccess is called.
                    ArrayList<EmergencyContact> contacts = parseJson(response.body());
                    callback.onSuccess(contacts);
                } else {
                    callback.onFailure(new Throwable("getEmergencyContacts() not successful"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @SuppressWarnings("all")
    private ArrayList<EmergencyContact> parseJson(JsonObject body) {
        // Nested object unpacking
        try {
            // The expected shape is an object under "emergency_contacts" whose entries are keyed
            // objects, each holding its own "emergency_contacts" array.
            JsonObject jsonArrayContacts = body.getAsJsonObject("emergency_contacts");
            // Take the first entry and access its emergency contacts array
            Map.Entry<String, JsonElement> pair = jsonArrayContacts.entrySet().iterator().next();
            // Only the first entry's array is read: for {"emergency_contacts": {"a":
            // {"emergency_contacts": [c1, c2]}, "b": {...}}} the result holds c1 and c2, and entry
            // b is ignored.
            JsonArray contacts = pair.getValue().getAsJsonObject().getAsJsonArray("emergency_contacts");
            // De-serialize using GSON
            Type type = new TypeToken<List<EmergencyContact>>(){}.getType();
            return new Gson().fromJson(contacts, type);
        } catch(NoSuchElementException nse) {
            // An empty outer object makes next() throw, and the caller then gets an empty list
            // instead of a failure.
            return new ArrayList<>();
        }
    }

    public interface EmergencyContactApi {
        /**
         * Returned as a raw JsonObject so that parseJson can unwrap the nested structure by hand.
         */
        @GET("emergency_contacts")
        Call<JsonObject> getEmergencyContacts();
    }

}
