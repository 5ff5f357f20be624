package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.SerializedName;

/**
 * A funding source or travel reason offered by the bootstrap. Equal when the ids match.
 */
public class TravelDetail {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TravelDetail && ((TravelDetail) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
