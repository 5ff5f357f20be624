package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A travel document of the user, such as a passport or a visa. A document that is not stored yet
 * has an id of -1 or 0.
 */
public class TravelDocument {
    @SerializedName("id")
    private int id;

    @SerializedName("document_type_id")
    private int documentTypeId;

    @SerializedName("document_type")
    private DocumentType documentType;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("issued_on")
    private Date issuedOn;

    @SerializedName("expires_on")
    private Date expiresOn;

    /** A country code once validated; the view first sets the country's name. */
    @SerializedName("country")
    private String country;

    @SerializedName("official_name")
    private String officialName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isNewDocument() {
        return id <= 0;
    }

    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Date getIssuedOn() {
        return issuedOn;
    }

    public void setIssuedOn(Date issuedOn) {
        this.issuedOn = issuedOn;
    }

    public Date getExpiresOn() {
        return expiresOn;
    }

    public void setExpiresOn(Date expiresOn) {
        this.expiresOn = expiresOn;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getOfficialName() {
        return officialName;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }
}
