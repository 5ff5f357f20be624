/*
 * Gson model of a registry user, compared by id alone. equals and hashCode both use only id, so
 * two objects with different names but the same id are equal, and every unsaved user with id 0
 * equals every other. The copy constructor copies the scalar fields but shares the UserProfile
 * object. The profile is marked not to serialize, and UserService sends it separately through
 * putUserProfile.
 */
package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A registry user: the arranger, a traveler or an editor of a trip, or the signed-in user. Two
 * users are the same person when their ids match.
 */
public class User {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("preferred_name")
    private String preferredName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose(serialize = false)
    @SerializedName("guest")
    private boolean guest;

    /**
     * Starts as an empty profile, so getUserProfile is non-null on a user made with new User().
     */
    @Expose(serialize = false)
    @SerializedName("user_profile")
    private UserProfile userProfile = new UserProfile();

    public User() {}

    public User(User copy) {
        this.id = copy.id;
        this.email = copy.email;
        this.preferredName = copy.preferredName;
        this.lastName = copy.lastName;
        this.guest = copy.guest;
        // The profile is shared, not copied, so setting a phone number on the copy's profile also
        // changes the original's.
        this.userProfile = copy.userProfile;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPreferredName(String preferredName) {
        this.preferredName = preferredName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Joins the two parts with a space, and a null part prints as the text null, for example "Ana
     * null".
     */
    public String getFullName() {
        return preferredName + " " + lastName;
    }

    public boolean isGuest() {
        return guest;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof User && ((User) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
