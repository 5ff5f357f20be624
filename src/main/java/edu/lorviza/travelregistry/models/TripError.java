/*
 * Holds the per-field error messages the API returns for a rejected trip, one list per JSON key.
 * Each key has a pair of methods: a check that the key was present and a message that joins its
 * entries with newlines. Call a message method only when its check is true, since the list is
 * otherwise null. The check tests presence only, so an empty list counts as an error and joins to
 * an empty string.
 */
package edu.lorviza.travelregistry.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This represents the errors returned by the API when a trip is rejected.
 */
public class TripError {
    @Expose
    @SerializedName("abroad_contact_information")
    private ArrayList<String> abroadContactInfo;

    @Expose
    @SerializedName("destinations")
    private ArrayList<String> destinations;

    @Expose
    @SerializedName("trip_funding_sources")
    private ArrayList<String> tripFundingSources;

    @Expose
    @SerializedName("trip_travel_reasons")
    private ArrayList<String> tripTravelReasons;

    @Expose
    @SerializedName("travel_arrangements")
    private ArrayList<String> travelArrangements;

    @Expose
    @SerializedName("trip_editors")
    private ArrayList<String> tripEditors;

    public boolean contactInfo() { return abroadContactInfo != null; }
    /**
     * Example: ["is required", "too long"] becomes "is required\ntoo long".
     */
    public String contactInfoMessage() { return TextUtils.join("\n", abroadContactInfo); }

    public boolean destinations() { return destinations != null; }
    public String destinationsMessage() { return TextUtils.join("\n",destinations); }

    public boolean fundingSources() { return tripFundingSources != null; }
    public String fundingSourcesMessage() { return TextUtils.join("\n", tripFundingSources); }

    public boolean travelReasons() { return tripTravelReasons != null; }
    public String travelReasonsMessage() { return TextUtils.join("\n", tripTravelReasons); }

    /**
     * Same pairing as the other fields: check presence first, then join the messages with
     * newlines.
     */
    public boolean travelArrangements() { return travelArrangements != null; }
    public String travelArrangementsMessage() { return TextUtils.join("\n", travelArrangements); }

    public boolean tripEditors() { return tripEditors != null; }
    public String tripEditorsMessage() { return TextUtils.join("\n", tripEditors); }
}
