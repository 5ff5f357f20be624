/*
 * Wraps the destinations of a trip and tracks which destinations read from the server are no
 * longer present, so the outgoing JSON can ask for their removal. The deserializer sorts by
 * arrival, records the ids it received and sets each departure to the next arrival. The serializer
 * appends a destroy stub for every recorded id that is missing, writes all entries, then strips
 * the stubs so the list is as callers left it. Both lists are state shared between these steps.
 */
package edu.lorviza.travelregistry.models.collections;

import android.support.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Destination;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

/**
 * A wrapper around a list holding Destinations to track which destinations should be destroyed
 */
public class DestinationList implements Iterable<Destination> {

    /**
     * Destinations in list order; while serializing, destroy stubs also sit at the end.
     */
    private ArrayList<Destination> destinations;
    /**
     * Ids as read from JSON; appendDestroys compares against these, so an empty list means no
     * destroy entries are sent.
     */
    private ArrayList<Integer> destinationIds;

    public DestinationList() {
        destinations = new ArrayList<>();
        destinationIds = new ArrayList<>();
    }

    /**
     * Copies both lists, but the Destination objects are the same instances as in the source, so
     * editing one destination shows in both.
     */
    public DestinationList(DestinationList list) {
        destinations = new ArrayList<>();
        destinations.addAll(list.destinations);
        destinationIds = new ArrayList<>();
        destinationIds.addAll(list.destinationIds);
    }

    /**
     * Only back-to-back repeats are merged: countries A, A, B, A yield A, B, A.
     */
    public ArrayList<String> getUniqueCountries(Bootstrap bootstrap) {
        ArrayList<String> countries = new ArrayList<>();
        for (Destination d : destinations) {
            String country = bootstrap.getCountryByCode(d.getCountryCode()).getName();
            if (countries.isEmpty() || !country.equals(countries.get(countries.size() - 1))) {
                countries.add(country);
            }
        }
        return countries;
    }

    public Destination get(int idx) {
        return destinations.get(idx);
    }

    public void add(Destination dest) {
        destinations.add(dest);
    }

    public boolean isEmpty() {
        return destinations.isEmpty();
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, as getEndDate does.
     */
    public Date getStartDate() {
        return destinations.get(0).getArrivalDate();
    }

    public Date getEndDate() {
        return destinations.get(destinations.size() - 1).getDepartureDate();
    }

    public void setEndDate(Date endDate) {
        if (!destinations.isEmpty()) {
            destinations.get(destinations.size() - 1).setDepartureDate(endDate);
        }
    }

    /**
     * Keeps the given list itself and neither sorts it nor records ids; only the deserializer
     * follows it with those steps.
     */
    public void setDestinations(ArrayList<Destination> destinations) {
        this.destinations = destinations;
    }

    /**
     * Forgets the recorded ids so nothing will be marked for destruction, then passes the offset
     * to each Destination's own reset.
     */
    public void reset(long diffMillis) {
        destinationIds.clear();
        for (Destination d : destinations) {
            d.reset(diffMillis);
        }
    }

    /**
     * The last destination keeps its own departure. Needs the list sorted first, since neighbours
     * are paired by index.
     */
    private void resolveDates() {
        for (int i = 1; i < destinations.size(); i++) {
            destinations.get(i - 1).setDepartureDate(destinations.get(i).getArrivalDate());
        }
    }

    private void saveOriginalIds(){
        destinationIds = new ArrayList<>();
        for (Destination d : destinations){
            destinationIds.add(d.getId());
        }
    }

    /**
     * Example: recorded ids [3, 4, 5] and current ids [3, 0, 5] give one stub for 4; the id-0
     * entry is skipped because it has no recorded id.
     */
    private void appendDestroys(){
        ArrayList<Integer> ids = new ArrayList<>();
        for (Destination d : destinations) {
            if (d.getId() != 0) {
                ids.add(d.getId());
            }
        }
        for (int id : destinationIds){
            if (!ids.contains(id)){
                Destination dest = new Destination();
                dest.setId(id);
                dest.setDestroy(true);
                destinations.add(dest);
            }
        }
    }

    private void removeDestroys(){
        Iterator<Destination> it = destinations.iterator();
        while (it.hasNext()){
            Destination dest = it.next();
            if (dest.isDestroy()){
                it.remove();
            }
        }
    }

    private void sortByArrival() {
        Collections.sort(destinations, new Comparator<Destination>() {
            public int compare(final Destination d1, final Destination d2) {
                return d1.getArrivalDate().compareTo(d2.getArrivalDate());
            }
        });
    }

    private class DestinationIterator implements Iterator<Destination> {
        private int position = 0;

        @Override
        public boolean hasNext() {
            return position < destinations.size();
        }

        @Override
        public Destination next() {
            // Position moves before the lookup and hasNext reads the size live, so stubs appended
            // before iterating are visited too.
            position++;
            return destinations.get(position - 1);
        }
    }

    @Override
    @NonNull
    public Iterator<Destination> iterator() {
        return new DestinationIterator();
    }

    public static class DestinationListDeserializer implements JsonDeserializer<DestinationList> {
        @Override
        public DestinationList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            ArrayList<Destination> destinations = context.deserialize(json, new TypeToken<ArrayList<Destination>>() {}.getType());

            DestinationList destinationList = new DestinationList();
            destinationList.setDestinations(destinations);
            // Ids are saved after sorting so they follow arrival order, and dates are chained only
            // once sorted.
            destinationList.sortByArrival();
            destinationList.saveOriginalIds();
            destinationList.resolveDates();

            return destinationList;
        }
    }

    public static class DestinationListSerializer implements JsonSerializer<DestinationList> {
        @Override
        public JsonElement serialize(DestinationList src, Type typeOfSrc, JsonSerializationContext context) {
            JsonArray destinations = new JsonArray();

            final Type destinationType = new TypeToken<Destination>(){}.getType();

            // Stubs must be appended before the loop so they are written, and removed right after
            // it.
            src.appendDestroys();

            for (Destination destination : src) {
                JsonObject destJson = context.serialize(destination, destinationType).getAsJsonObject();
                // Entries whose id is 0 are written without an id key.
                if (destination.getId() == 0) {
                    destJson.remove("id");
                }
                destinations.add(destJson);
            }

            src.removeDestroys();

            return destinations;
        }
    }
}
