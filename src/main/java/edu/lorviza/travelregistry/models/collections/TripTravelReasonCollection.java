/*
 * Holds a trip's travel reasons and matches record ids to them by position rather than by reason.
 * The deserializer stores the parsed reasons and saves their ids in order; setTravelDetails later
 * rebuilds the list from TravelDetails, giving the entry at index i the id saved at index i. On
 * writing, saved ids beyond the current list length become destroy entries, the array is built,
 * and those entries are removed again.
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

import edu.lorviza.travelregistry.models.TravelDetail;
import edu.lorviza.travelregistry.models.TripTravelReason;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A wrapper around a list holding TripTravelReason objects to track which travel reasons should be
 * destroyed
 */
public class TripTravelReasonCollection implements Iterable<TripTravelReason> {

    private ArrayList<TripTravelReason> travelDetails;
    /**
     * Record ids in list order as read; how far this runs past the current list size decides how
     * many destroy entries are sent.
     */
    private ArrayList<Integer> originalIds;

    public TripTravelReasonCollection() {
        travelDetails = new ArrayList<>();
        originalIds = new ArrayList<>();
    }

    /**
     * Copies both lists; the TripTravelReason objects are shared with the source.
     */
    public TripTravelReasonCollection(TripTravelReasonCollection collection) {
        originalIds = new ArrayList<>();
        originalIds.addAll(collection.originalIds);
        travelDetails = new ArrayList<>();
        travelDetails.addAll(collection.travelDetails);
    }

    public TripTravelReason getDetail(int idx) {
        return travelDetails.get(idx);
    }

    /**
     * New entries carry only the reason id and a positional record id, with no name or
     * description. Example: saved ids [4, 5, 6] and four details give ids 4, 5, 6, 0; the fourth
     * is later written without an id.
     */
    public void setTravelDetails(ArrayList<TravelDetail> details){
        travelDetails.clear();
        TripTravelReason tripTravelReason;

        for (int i = 0; i < details.size(); i++){
            tripTravelReason = new TripTravelReason();
            tripTravelReason.setDetailId(details.get(i).getId());

            if (originalIds.size() > i) {
                tripTravelReason.setId(originalIds.get(i));
            }

            travelDetails.add(tripTravelReason);
        }
    }

    /**
     * After this no saved id is reused by setTravelDetails and nothing is marked for destruction.
     */
    public void reset(){
        originalIds.clear();
        for(TripTravelReason reason : travelDetails){
            reason.setId(0);
        }
    }

    private void saveOriginalIds(){
        originalIds = new ArrayList<Integer>();
        for (TripTravelReason detail : travelDetails){
            originalIds.add(detail.getId());
        }
    }

    /**
     * Example: saved ids [4, 5, 6] and two current entries append one stub with id 6 and destroy
     * set.
     */
    private void appendDestroys(){
        for (int i = travelDetails.size(); i < originalIds.size(); i++){
            TripTravelReason detail = new TripTravelReason();
            detail.setId(originalIds.get(i));
            detail.setDestroy(true);
            travelDetails.add(detail);
        }
    }

    private void removeDestroys(){
        Iterator<TripTravelReason> it = travelDetails.iterator();
        while (it.hasNext()){
            TripTravelReason detail = it.next();
            if (detail.isDestroy()){
                it.remove();
            }
        }
    }

    private class TravelDetailIterator implements Iterator<TripTravelReason> {
        private int position = 0;

        @Override
        public boolean hasNext() {
            return position < travelDetails.size();
        }

        @Override
        public TripTravelReason next() {
            // Position moves first, and hasNext reads the list size live on each call.
            position++;
            return getDetail(position - 1);
        }
    }

    @Override
    @NonNull
    public Iterator<TripTravelReason> iterator() {
        return new TravelDetailIterator();
    }

    public static class TravelDetailCollectionDeserializer implements JsonDeserializer<TripTravelReasonCollection> {
        @Override
        public TripTravelReasonCollection deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            ArrayList<TripTravelReason> travelDetails = context.deserialize(json, new TypeToken<ArrayList<TripTravelReason>>() {}.getType());

            TripTravelReasonCollection travelDetailCollection = new TripTravelReasonCollection();
            travelDetailCollection.travelDetails = travelDetails;
            travelDetailCollection.saveOriginalIds();

            return travelDetailCollection;
        }
    }

    public static class TravelDetailCollectionSerializer implements JsonSerializer<TripTravelReasonCollection> {
        @Override
        public JsonElement serialize(TripTravelReasonCollection src, Type typeOfSrc, JsonSerializationContext context) {
            JsonArray travelDetails = new JsonArray();

            final Type  type = new TypeToken<TripTravelReason>(){}.getType();

            // Stubs must exist before the loop to be written; removeDestroys afterwards leaves the
            // list as callers had it.
            src.appendDestroys();

            for (TripTravelReason travelDetail : src.travelDetails) {
                JsonObject detailJson = context.serialize(travelDetail, type).getAsJsonObject();
                // Entries whose id is 0 are written without an id key.
                if (travelDetail.getId() == 0) {
                    detailJson.remove("id");
                }
                travelDetails.add(detailJson);
            }

            src.removeDestroys();

            return travelDetails;
        }
    }
}
