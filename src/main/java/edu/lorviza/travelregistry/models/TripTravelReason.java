package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* TripTravelReason
*
* Represents a relationship between a Trip and a TravelReason
*
*/
public class TripTravelReason {

    // A flag holding whether this travel reason should be destroyed
    @SerializedName("_destroy")
    @Expose(deserialize = false)
    private boolean destroy = false;

    // The ID of this TripTravelReason
    @SerializedName("id")
    @Expose
    private int id;

    // The ID of the TravelReason which this relationship describes
    @SerializedName("travel_reason_id")
    @Expose
    private int travelReasonId;

    /**
     * Name and description are only read from the server; they are never written back.
     */
    @SerializedName("travel_reason_name")
    @Expose(serialize = false)
    private String name;

    @SerializedName("travel_reason_description")
    @Expose(serialize = false)
    private String description;

    /* Default constructor */
    public TripTravelReason() {
    }

    /**
     * Copies every field except destroy, so a copy always starts with destroy false.
     */
    public TripTravelReason(TripTravelReason reason) {
        this.id = reason.id;
        this.travelReasonId = reason.travelReasonId;
        this.name = reason.name;
        this.description = reason.description;
    }

    public boolean isDestroy() {
        return destroy;
    }

    public void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The "detail id" is the travel_reason_id field, not this record's own id.
     */
    public int getDetailId() {
        return travelReasonId;
    }

    public void setDetailId(int travelReasonId) {
        this.travelReasonId = travelReasonId;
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
}
