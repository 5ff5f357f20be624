/*
 * Holds the trips read from a JSON array and offers them sorted or grouped by country. Both sort
 * helpers reorder the stored list in place and return that same list, so any call changes the
 * order later seen through getAllTrips. Grouping walks the trips in start-date order and each
 * trip's destinations, looking up each destination's country in the given Bootstrap.
 */
package edu.lorviza.travelregistry.models.collections;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Country;
import edu.lorviza.travelregistry.models.Destination;
import edu.lorviza.travelregistry.models.Trip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A class encapsulating a list of Trips
 */
public class TripCollection {

    /**
     * Null until set by the deserializer; no constructor creates it.
     */
    private ArrayList<Trip> trips;

    public ArrayList<Trip> getAllTrips(){
        return trips;
    }

    /**
     * Keys follow Country's natural ordering, since the TreeMap has no comparator. A trip visiting
     * X, Y, X appears once under X and once under Y, and within each country trips stay in
     * start-date order.
     */
    public Map<Country, ArrayList<Trip>> getGroupedTrips(Bootstrap bootstrap){

        Map<Country, ArrayList<Trip>> groups = new TreeMap<>();

        ArrayList<Trip> tripsAscending = sortAscending(trips);

        Country country;

        for (Trip t : tripsAscending){
            for (Destination d : t.getDestinations()){

                country = bootstrap.getCountryByCode(d.getCountryCode());

                if (!groups.containsKey(country))
                    groups.put(country, new ArrayList<Trip>());
                if (!groups.get(country).contains(t))
                    groups.get(country).add(t);
            }
        }

        return groups;
    }

    public ArrayList<Trip> getTripsAscending(){
        return sortAscending(trips);
    }

    /**
     * Orders by return date, latest first, not by start date.
     */
    public ArrayList<Trip> getTripsDescending(){
        return sortDescending(trips);
    }

    private ArrayList<Trip> sortAscending(ArrayList<Trip> trips){
        Collections.sort(trips, new Comparator<Trip>() {
            public int compare(final Trip t1, final Trip t2) {
                return t1.getStartDate().compareTo(t2.getStartDate());
            }
        });

        return trips;
    }

    private ArrayList<Trip> sortDescending(ArrayList<Trip> trips){
        Collections.sort(trips, new Comparator<Trip>() {
            public int compare(final Trip t1, final Trip t2) {
                return t2.getReturnOn().compareTo(t1.getReturnOn());
            }
        });

        return trips;
    }

    public static class TripCollectionDeserializer implements JsonDeserializer<TripCollection> {
        @Override
        public TripCollection deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // getAsJsonArray rejects any input that is not a JSON array.
            JsonArray jsonArray = json.getAsJsonArray();

            Type type = new TypeToken<ArrayList<Trip>>(){}.getType();

            TripCollection tripCollection = new TripCollection();
            tripCollection.trips = context.deserialize(jsonArray, type);

            return tripCollection;
        }
    }

    public static class TripCollectionSerializer implements JsonSerializer<TripCollection> {
        @Override
        public JsonElement serialize(TripCollection src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the bare list, giving the same array shape the deserializer reads.
            return context.serialize(src.trips);
        }
    }
}
