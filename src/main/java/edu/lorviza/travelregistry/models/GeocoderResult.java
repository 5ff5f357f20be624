/*
 * Models a geocoder JSON response, made of a status and a list of results, and reads only the
 * first result. Private nested classes mirror the JSON nesting, Result to Geometry to Location and
 * Result to AddressComponent, and the outer getters delegate down that chain. The city is chosen
 * by walking a fixed list of component types, most specific first. A location string set by the
 * caller takes the place of the formatted address.
 */
package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GeocoderResult implements Serializable {
    /**
     * Order is the rule here: getCity takes the first entry in this list that any component
     * matches. So "locality" wins over "administrative_area_level_1" even when the admin area
     * comes first among the components.
     */
    private static String[] priorityList = {
            "locality",
            "sublocality",
            "sublocality_level_5",
            "sublocality_level_4",
            "sublocality_level_3",
            "sublocality_level_2",
            "sublocality_level_1",
            "postal_town",
            "administrative_area_level_5",
            "administrative_area_level_4",
            "administrative_area_level_3",
            "administrative_area_level_2",
            "administrative_area_level_1"
    };

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("results")
    private ArrayList<Result> results;

    // when set, used in place of the geocoder's formatted address
    private String location;

    /**
     * Each getter reads results.get(0), so check success() first. An empty results list throws
     * IndexOutOfBoundsException, and a missing one throws NullPointerException.
     */
    public double getLat() { return results.get(0).getLat(); }

    public double getLng() { return results.get(0).getLng(); }

    public String getCity() { return results.get(0).getCity(); }

    public String getCountryCode() { return results.get(0).getCountryCode(); }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns the location of a geocoder result, in final form
     */
    public String getLocation() {
        // Setting location back to null makes this return the first result's formatted address
        // again.
        return (location != null ? location : results.get(0).getFormattedAddress());
    }

    /**
     * Checks to see if the result was a success.
     */
    public boolean success() { return status.equalsIgnoreCase("OK"); }

    /**
     * A single geocoder result with its geometry, formatted address and address components.
     */
    private class Result implements Serializable {
        @Expose
        @SerializedName("geometry")
        private Geometry geometry;

        @Expose
        @SerializedName("formatted_address")
        private String formattedAddress;

        @Expose
        @SerializedName("address_components")
        private ArrayList<AddressComponent> addressComponents;

        /**
         * Steps through priorityList in order and returns the name of the first address
         * component matching that type, or "Unknown" if none matches.
         */
        private String getCity() {
            // Priorities form the outer loop and components the inner one, so priority decides and
            // component order does not. Example: components [administrative_area_level_1 "A",
            // locality "B"] give "B". A component whose long and short names are both null is
            // skipped, and the search moves on.
            for (String p : priorityList) {
                for (AddressComponent a : addressComponents) {
                    if (a.isType(p) && a.getName() != null)
                        return a.getName();
                }
            }

            return "Unknown";
        }

        /**
         * By finding the "country" component we can pick out the country code.
         */
        private String getCountryCode() {
            // Returns the short name of the first component tagged "country" that has one, or null
            // when no such component exists.
            for (AddressComponent a : addressComponents) {
                if (a.isType("country") && a.getShortName() != null)
                    return a.getShortName();
            }
            return null;
        }

        private String getFormattedAddress() {
            return formattedAddress;
        }

        private double getLat() {
            return geometry.getLat();
        }

        private double getLng() {
            return geometry.getLng();
        }

        /**
         * Only the "location" object of the geometry is mapped, and its getters pass through to
         * Location.
         */
        private class Geometry implements Serializable {
            @Expose
            @SerializedName("location")
            private Location location;

            private double getLat() { return location.getLat(); }

            private double getLng() { return location.getLng(); }

            private class Location implements Serializable {
                @Expose
                @SerializedName("lat")
                private double lat;

                @Expose
                @SerializedName("lng")
                private double lng;

                private double getLat() {
                    return lat;
                }

                private double getLng() {
                    return lng;
                }
            }
        }

        private class AddressComponent implements Serializable {
            @Expose
            @SerializedName("long_name")
            private String longName;

            @Expose
            @SerializedName("short_name")
            private String shortName;

            @Expose
            @SerializedName("types")
            private ArrayList<String> types;

            /**
             * The long name is preferred, the short name is the fallback, and null is returned
             * only when both are absent.
             */
            private String getName() {
                if (longName != null) {
                    return  longName;
                } else if (shortName != null) {
                    return shortName;
                }
                return null;
            }

            private String getShortName() { return shortName; }

            /**
             * Uses an exact, case-sensitive match against the types list, which must be non-null.
             */
            private boolean isType(String type) {
                return types.contains(type);
            }

            private ArrayList<String> getTypes() {
                return types;
            }
        }
    }
}
