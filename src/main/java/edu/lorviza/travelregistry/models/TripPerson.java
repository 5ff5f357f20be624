package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A person's record on a trip: a travel arrangement or a trip editor.
 */
public abstract class TripPerson {
    @Expose
    @SerializedName("id")
    protected int id;

    @Expose(serialize = false)
    @SerializedName("trip_id")
    protected int tripId;

    @Expose(deserialize = false)
    @SerializedName("_destroy")
    private boolean destroy = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isDestroy() {
        return destroy;
    }

    public void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    public abstract User getUser();

    public abstract void setUser(User user);

    /**
     * Copies the user's id into the id field that is sent to the API.
     */
    public abstract void resolveUserId();
}
