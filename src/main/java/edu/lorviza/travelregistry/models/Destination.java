/*
 * Serializable model of one trip stop that Gson reads and writes under the snake_case keys. The
 * @Expose flags take effect only with a Gson set to honour them. The copy constructor gives the
 * copy its own Date objects, so changing one object's dates leaves the other's alone. reset turns
 * a stop into a fresh one for a copied trip by zeroing the id and shifting both dates by the same
 * amount.
 */
package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * One stop of a trip: where, and when the traveler arrives and leaves.
 */
public class Destination implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    @Expose
    @SerializedName("arrival_date")
    private Date arrivalDate;

    @Expose
    @SerializedName("departure_date")
    private Date departureDate;

    /**
     * With an exposing Gson this flag is written but never read back, so a loaded stop starts
     * false and only a local setDestroy(true) sends it.
     */
    @Expose(deserialize = false)
    @SerializedName("_destroy")
    private boolean destroy = false;

    /**
     * Gson uses this constructor when present, so the destroy default of false is applied to
     * loaded objects.
     */
    public Destination() {}

    public Destination(Destination copy) {
        this.id = copy.id;
        this.location = copy.location;
        this.city = copy.city;
        this.countryCode = copy.countryCode;
        this.latitude = copy.latitude;
        this.longitude = copy.longitude;
        // Date is mutable, so each copy gets a new instance; the Strings can be shared because
        // they are immutable. Null dates stay null.
        this.arrivalDate = copy.arrivalDate == null ? null : new Date(copy.arrivalDate.getTime());
        this.departureDate = copy.departureDate == null ? null : new Date(copy.departureDate.getTime());
        this.destroy = copy.destroy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isDestroy() {
        return destroy;
    }

    public void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Makes this a new destination of a copied trip, with both dates moved by diffMillis.
     */
    public void reset(long diffMillis) {
        // Zeroes the id, the same value a newly constructed Destination has.
        id = 0;
        // Example: a diffMillis of 86,400,000 moves noon on the 1st to noon on the 2nd, and a
        // negative value moves it earlier. A new Date is created instead of calling setTime, so a
        // Date shared with a copy is untouched.
        if (arrivalDate != null) arrivalDate = new Date(arrivalDate.getTime() + diffMillis);
        if (departureDate != null) departureDate = new Date(departureDate.getTime() + diffMillis);
    }
}
