package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A kind of travel document, such as a passport. Equal when the ids match.
 */
public class DocumentType implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentType && ((DocumentType) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
