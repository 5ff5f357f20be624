/*
 * Ties a traveler User to a trip. Under an @Expose-filtered Gson, travelerId is only written and
 * traveler only read. After parsing, travelerId therefore stays 0 until setUser or resolveUserId
 * copies it from the traveler.
 */
package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Links a traveler to a trip.
 */
public class TravelArrangement extends TripPerson {
    @Expose(deserialize = false)
    @SerializedName("traveler_id")
    private int travelerId;

    @Expose(serialize = false)
    @SerializedName("traveler")
    private User traveler;

    @Override
    public User getUser() {
        return traveler;
    }

    @Override
    public void setUser(User traveler) {
        this.traveler = traveler;
        this.travelerId = traveler.getId();
    }

    @Override
    public void resolveUserId() {
        travelerId = traveler.getId();
    }

    public TravelArrangement() {}

    /**
     * The traveler is rebuilt with new User(...), so the copy does not share its User object with
     * the original.
     */
    public TravelArrangement(TravelArrangement copy) {
        this.id = copy.id;
        this.tripId = copy.tripId;
        this.travelerId = copy.travelerId;

        this.traveler = new User(copy.traveler);
    }
}
