/*
 * Models the one funding source of a trip. The API sends it inside an array and expects it back as
 * one, so the two adapters convert between that array and a single object. id is the link record's
 * id, and fundingSourceId the chosen source; name and description are only read, and destroy is
 * only written. isSet records that a source was chosen, either through setTravelDetail or because
 * the server's array had an element.
 */
package edu.lorviza.travelregistry.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Funding sources help us determine how the trip was funded. Besides the model object,
 * it also contains the GSON serializers.
 */
public class TripFundingSource {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("funding_source_id")
    private int fundingSourceId;

    @Expose(serialize = false)
    @SerializedName("funding_source_name")
    private String name;

    @Expose(serialize = false)
    @SerializedName("funding_source_description")
    private String description;

    /**
     * Written as "_destroy" and never read back, so a parsed instance always starts false.
     */
    @Expose(deserialize = false)
    @SerializedName("_destroy")
    private boolean destroy = false;

    private boolean isSet = false;

    public TripFundingSource() {
        isSet = false;
    }

    /**
     * destroy is not copied, so the copy starts with it false.
     */
    public TripFundingSource(TripFundingSource copy) {
        id                  = copy.id;
        fundingSourceId     = copy.fundingSourceId;
        name                = copy.name;
        description         = copy.description;
        isSet               = copy.isSet;
    }

    public boolean isDestroy() { return destroy; }
    public void setDestroy(boolean destroy) { this.destroy = destroy; }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDetailId() {
        return fundingSourceId;
    }

    public void setDetailId(int id) {
        this.fundingSourceId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSet() {
        return isSet;
    }

    /**
     * This method is used when duplicating a trip. Note: fundingSourceId is not reset
     */
    public void reset() {
        // With id at 0, the serializer omits the id, while the kept fundingSourceId still sends
        // the same choice as a new link.
        this.id = 0;
    }

    public void setTravelDetail(TravelDetail d) {
        // Clears destroy, so choosing a source after marking it for removal cancels the removal.
        fundingSourceId = d.getId();
        name            = d.getName();
        description     = d.getDescription();
        destroy         = false;
        isSet           = true;
    }

    /**
     * The funding sources are always returned by the API in an array. Only the first
     * element is used.
     */
    public static class TripFundingSourceDeserializer implements JsonDeserializer<TripFundingSource> {

        @Override
        public TripFundingSource deserialize(JsonElement json, Type typeOf, JsonDeserializationContext context) throws JsonParseException {

            // A fresh Gson without this adapter is used to avoid calling back into this
            // deserializer. The input must be a JSON array, or getAsJsonArray throws.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

            Type fsListType = new TypeToken<ArrayList<TripFundingSource>>(){}.getType();
            ArrayList<TripFundingSource> fundingSources = gson.fromJson(json.getAsJsonArray(), fsListType);

            // Elements after the first are ignored, and an empty array gives an unset instance.
            if (!fundingSources.isEmpty()) {
                fundingSources.get(0).isSet = true;
                return fundingSources.get(0);
            }

            return new TripFundingSource();
        }
    }

    /**
     * The funding source is written as a single-element array. Nothing is written when
     * neither the id nor the funding source id is set.
     */
    public static class TripFundingSourceSerializer implements JsonSerializer<TripFundingSource> {

        @Override
        public JsonElement serialize(TripFundingSource src, Type typeOfSrc, JsonSerializationContext context) {
            // Example: a fresh unset source has id 0 and detail id 0, so it returns null and no
            // array is built.
            if (src.getId() == 0 && src.getDetailId() == 0) {
                return null;
            }

            JsonObject o = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .create().toJsonTree(src, typeOfSrc).getAsJsonObject();

            // An existing link keeps its id so it is updated; a new choice is sent without an id.
            if (src.getId() == 0) {
                o.remove("id");
            }

            // The result has the shape [{...}], an array with one object.
            JsonArray container = new JsonArray();
            container.add(o);

            return container;
        }
    }
}
