/*
 * Gson model of a country, with code and name, that sorts by name for lists.
 */
package edu.lorviza.travelregistry.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * A country of the bootstrap, ordered by name.
 */
public class Country implements Comparable<Country> {
    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(@NonNull Country other) {
        // Uses String.compareTo, so the order is case-sensitive and uppercase sorts before
        // lowercase. A null name on either side throws NullPointerException.
        return name.compareTo(other.name);
    }
}
