/*
 * Gson model of the editable contact part of a user. id has no setter: it is read from JSON and
 * chooses the user_profiles/{id} path that UserService.putUserProfile writes to. The app sets the
 * phone number and contact information before that write.
 */
package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The editable part of a user: phone number and other contact information.
 */
public class UserProfile {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("contact_information")
    private String contactInformation;

    public int getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }
}
