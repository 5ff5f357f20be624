package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.SerializedName;

/**
 * A person of the university directory, as found by the people search.
 */
public class Person {
    @SerializedName("netid")
    private String netId;

    @SerializedName("preferred_name")
    private String preferredName;

    @SerializedName("last_name")
    private String lastName;

    public String getNetId() {
        return netId;
    }

    public String getPreferredName() {
        return preferredName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return preferredName + " " + lastName;
    }

    /**
     * The text an autocomplete field takes when this person is chosen.
     */
    @Override
    public String toString() {
        return getFullName();
    }
}
