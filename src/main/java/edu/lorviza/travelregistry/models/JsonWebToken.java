package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.SerializedName;

/**
 * A JsonWebToken object models the result from the JWT endpoint. Only the token
 * itself is mapped.
 */
public class JsonWebToken {

    @SerializedName("jwt")
    private String jwt;

    /**
     * Returns the raw "jwt" value, or null if the response lacked it.
     */
    public String getTokenString() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }
}
