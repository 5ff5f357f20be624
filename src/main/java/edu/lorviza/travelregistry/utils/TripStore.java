/*
 * Holds one Trip reference for whoever shares this store; getTrip returns a blank Trip until
 * storeTrip is called, and again after clearStoredTrip.
 */
package edu.lorviza.travelregistry.utils;

import edu.lorviza.travelregistry.models.Trip;

/**
 * Store for Trip model
 */
public class TripStore {

    /**
     * Trip to be stored
     */
    private Trip mTrip;

    public TripStore() {
        mTrip = new Trip();
    }

    public void storeTrip(Trip trip) {
        mTrip = trip;
    }

    public Trip getTrip() {
        return mTrip;
    }

    public void clearStoredTrip() {
        mTrip = new Trip();
    }
}
