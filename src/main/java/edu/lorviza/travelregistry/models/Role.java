package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.SerializedName;

/**
 * A user role listed by the bootstrap.
 */
public class Role {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;
}
