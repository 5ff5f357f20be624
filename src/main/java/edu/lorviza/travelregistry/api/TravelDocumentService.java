/*
 * Creates, reads, updates and deletes travel documents over Retrofit, turning each asynchronous
 * reply into the app's callback interfaces. Reads and deletes put status codes into Throwable
 * messages for onFailure. A save instead separates a rejected request (onError, with no details)
 * from a transport failure (onFailure). Saving picks POST or PUT from the document's own newness
 * flag and wraps the serialized document under a "travel_document" key.
 */
package edu.lorviza.travelregistry.api;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import edu.lorviza.travelregistry.models.TravelDocument;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class TravelDocumentService {
    /**
     * Retrofit client for the travel_documents endpoints, set once in the constructor.
     */
    private TravelDocumentApi mTravelDocumentApi;

    public TravelDocumentService(TravelDocumentApi travelDocumentApi) {
        mTravelDocumentApi = travelDocumentApi;
    }

    public void getTravelDocument(int id, final Callbacks.GetCallback<TravelDocument> callback) {
        mTravelDocumentApi.getTravelDocument(id).enqueue(new Callback<TravelDocument>() {
            @Override
            public void onResponse(@NonNull Call<TravelDocument> call, @NonNull Response<TravelDocument> response) {
                // A 2xx reply with a null body falls into the failure branch, where the message
                // then carries that 2xx code.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new Throwable("getTravelDocument returned code: " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<TravelDocument> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public void getTravelDocuments(final Callbacks.GetCallback<ArrayList<TravelDocument>> callback) {
        mTravelDocumentApi.getTravelDocuments().enqueue(new Callback<ArrayList<TravelDocument>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<TravelDocument>> call, @NonNull Response<ArrayList<TravelDocument>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    // Unlike the single-document read, this message leaves out the status code, so
                    // the caller cannot tell a 404 from a 500 by it.
                    callback.onFailure(new Throwable("getTravelDocuments() not successful"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<TravelDocument>> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public void pushTravelDocument(TravelDocument travelDocument, final Callbacks.PushCallback<TravelDocument> callback) {
        // Gson turns the model's fields into a tree so it can be nested inside the outer object,
        // rather than being sent as the request body directly.
        JsonElement travelDocAsJson = new Gson().toJsonTree(travelDocument);

        JsonObject jsonObject = new JsonObject();
        // The body goes out as {"travel_document": {...}}, with the document's serialized fields
        // inside.
        jsonObject.add("travel_document", travelDocAsJson);

        Call<TravelDocument> call;
        // New documents are POSTed to the collection, and existing ones are PUT to
        // travel_documents/{id}; for example, id 7 becomes travel_documents/7.
        if (travelDocument.isNewDocument()) {
            call = mTravelDocumentApi.postTravelDocument(jsonObject);
        } else {
            call = mTravelDocumentApi.putTravelDocument(travelDocument.getId(), jsonObject);
        }

        call.enqueue(new Callback<TravelDocument>() {
            @Override
            public void onResponse(@NonNull Call<TravelDocument> call, @NonNull Response<TravelDocument> response) {
                // Only the status is checked here, not the body, so onSuccess receives whatever
                // body Retrofit produced for that response.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // Any non-2xx status goes to onError with no code or body attached. onFailure
                    // is kept for I/O and other call-level errors.
                    callback.onError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TravelDocument> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public void deleteTravelDocument(int id, final Callbacks.ResponseCallback callback) {
        mTravelDocumentApi.deleteTravelDocument(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The reply body is never read, so any 2xx counts as a completed delete.
                if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(new Throwable("ERROR: deleteTravelDocument() returned: " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Paths are relative to the base URL of the Retrofit instance that builds this interface.
     */
    public interface TravelDocumentApi {
        @GET("travel_documents/{id}")
        Call<TravelDocument> getTravelDocument(@Path("id") int id);

        @GET("travel_documents")
        Call<ArrayList<TravelDocument>> getTravelDocuments();

        @POST("travel_documents")
        Call<TravelDocument> postTravelDocument(@Body JsonObject document);

        @PUT("travel_documents/{id}")
        Call<TravelDocument> putTravelDocument(@Path("id") int id, @Body JsonObject document);

        @DELETE("travel_documents/{id}")
        Call<ResponseBody> deleteTravelDocument(@Path("id") int id);
    }
}
