/*
 * Holds the lookup lists that Gson fills from the JSON keys named in the annotations, and answers
 * lookups over them. Each lookup is a linear scan that returns the first match or null. Looking up
 * a country by code treats the unknown code specially, building a new placeholder Country named
 * "Unknown" instead of searching the list.
 */
package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Represents the bootstrap json. This is a list of countries, document types, funding sources, roles and travel
 * reasons used for initialization.
 */
public class Bootstrap {
    @SerializedName("travel_reasons")
    private ArrayList<TravelDetail> travelReasons;

    @SerializedName("funding_sources")
    private ArrayList<TravelDetail> fundingSources;

    @SerializedName("countries")
    private ArrayList<Country> countries;

    @SerializedName("roles")
    private ArrayList<Role> roles;

    @SerializedName("document_types")
    private ArrayList<DocumentType> documentTypes;

    @SerializedName("unknown_country_code")
    private String unknownCountryCode;

    public ArrayList<DocumentType> getDocumentTypes() { return documentTypes; }

    public void setDocumentTypes(ArrayList<DocumentType> types) { this.documentTypes = types; }

    public ArrayList<TravelDetail> getFundingSources() {
        return fundingSources;
    }

    /**
     * Ids are compared with ==, and the first funding source with a matching id wins. Returns null
     * when none matches; the list must have been set, since a for-each over a null list throws.
     */
    public TravelDetail getFundingSourceById(int id) {
        for (TravelDetail f : getFundingSources()) {
            if (f.getId() == id) return f;
        }
        return null;
    }

    public void setFundingSources(ArrayList<TravelDetail> fundingSources) {
        this.fundingSources = fundingSources;
    }

    public ArrayList<TravelDetail> getTravelReasons() {
        return travelReasons;
    }

    /**
     * Same first-match scan as getFundingSourceById, over the travel reasons, and null when no id
     * matches.
     */
    public TravelDetail getTravelReasonById(int id) {
        for (TravelDetail r : getTravelReasons()) {
            if (r.getId() == id) return r;
        }
        return null;
    }

    public void setTravelReasons(ArrayList<TravelDetail> travelReasons) {
        this.travelReasons = travelReasons;
    }

    public ArrayList<Role> getRoles() {
        return roles;
    }

    public void setRoles(ArrayList<Role> roles) {
        this.roles = roles;
    }

    public ArrayList<Country> getCountries() {
        return countries;
    }

    public void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    public String getUnknownCountryCode() {
        return unknownCountryCode;
    }

    /**
     * The unknown code is checked first and case-insensitively, while ordinary codes must match
     * exactly, including case. The code must be non-null, because equalsIgnoreCase is called on
     * it.
     */
    public Country getCountryByCode(String code) {
        if (code.equalsIgnoreCase(unknownCountryCode))
            return unknownCountry();

        for (Country c : countries) {
            if (c.getCode().equals(code)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive name match, with the first country in list order winning when names
     * repeat.
     */
    public Country getCountryByName(String name) {
        for (Country c : countries) {
            if (c.getName().equals(name)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, holding one name per country in list order, with duplicates
     * kept.
     */
    public ArrayList<String> getCountryNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (Country c : countries) {
            names.add(c.getName());
        }
        return names;
    }

    /**
     * A new object is built on each call, so two lookups of the unknown code return separate
     * Country instances with the same code and name.
     */
    private Country unknownCountry() {
        Country country = new Country();
        country.setCode(unknownCountryCode);
        country.setName("Unknown");

        return country;
    }
}
