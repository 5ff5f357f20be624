/*
 * Specialises TripPersonList for travel arrangements: the base gets a TripPersonFactory made with
 * "traveler", and the nested Gson adapters read and write the list as a JSON array of
 * TravelArrangement objects. Reading records each person's id keyed by user id. Writing restores
 * those ids, appends destroy entries for users no longer present, and removes those entries once
 * the array is built.
 */
package edu.lorviza.travelregistry.models.collections;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import edu.lorviza.travelregistry.models.TravelArrangement;
import edu.lorviza.travelregistry.models.TripPerson;
import edu.lorviza.travelregistry.utils.TripPersonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A wrapper around a list holding TravelArrangement objects to track which arrangements should be
 * destroyed
 */
public class TravelArrangementList extends TripPersonList {

    public TravelArrangementList() {
        super(new TripPersonFactory("traveler"));
    }

    public TravelArrangementList(TravelArrangementList list) {
        // Takes the source's factory and id map through the base copy constructor.
        super(list);
    }

    public static class TravelArrangementListDeserializer implements JsonDeserializer<TravelArrangementList> {
        @Override
        public TravelArrangementList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Elements are parsed as TravelArrangement but stored in the base class's TripPerson
            // list.
            ArrayList<TripPerson> arrangements = context.deserialize(json, new TypeToken<ArrayList<TravelArrangement>>() {}.getType());

            TravelArrangementList arrangementList = new TravelArrangementList();
            arrangementList.mPeople = arrangements;
            arrangementList.savePeopleIds();

            return arrangementList;
        }
    }

    public static class TravelArrangementListSerializer implements JsonSerializer<TravelArrangementList> {
        @Override
        public JsonElement serialize(TravelArrangementList src, Type typeOfSrc, JsonSerializationContext context) {
            JsonArray travelArrangements = new JsonArray();

            final Type  type = new TypeToken<TravelArrangement>(){}.getType();

            // Must run before the loop, since it sets each id and appends the destroy entries that
            // the loop writes.
            src.resolvePeopleIds();

            for (TripPerson arrangement : src.mPeople) {
                JsonObject arrangementJson = context.serialize(arrangement, type).getAsJsonObject();
                // Id 0 means no recorded id for this user, so the key is left out.
                if (arrangement.getId() == 0) {
                    arrangementJson.remove("id");
                }
                travelArrangements.add(arrangementJson);
            }

            src.removeDestroys();

            return travelArrangements;
        }
    }
}
