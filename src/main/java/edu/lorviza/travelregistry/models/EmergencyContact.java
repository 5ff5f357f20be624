/*
 * Gson model of one emergency contact with only getters, so every value comes from JSON under the
 * keys shown. Fields whose key is absent stay null, and getPhoneNumbers returns the list Gson
 * built, not a copy.
 */
package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An emergency contact of the user, shown read-only in the profile.
 */
public class EmergencyContact {
    @SerializedName("name")
    private String name;

    @SerializedName("relationship")
    private String relationship;

    @SerializedName("phone_numbers")
    private List<String> phoneNumbers;

    @SerializedName("email")
    private String email;

    public String getName() {
        return name;
    }

    public String getRelationship() {
        return relationship;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public String getEmail() {
        return email;
    }
}
