/*
 * Models a trip and its nested collections, with Gson adapters for both directions. Reading takes
 * the server's plain names; writing uses the *_attributes names. TripDeserializer uses a private
 * Gson that keeps only @Expose fields and gives each collection its own deserializer, then
 * onCreation passes returnOn to the destinations. TripSerializer mirrors that, writes dates as
 * yyyy-MM-dd, drops the id of a new trip and wraps the object under "trip". The return date is
 * recomputed from the destinations whenever they are set or the trip is reset.
 */
package edu.lorviza.travelregistry.models;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import edu.lorviza.travelregistry.models.collections.DestinationList;
import edu.lorviza.travelregistry.models.collections.TravelArrangementList;
import edu.lorviza.travelregistry.models.collections.TripEditorList;
import edu.lorviza.travelregistry.models.collections.TripTravelReasonCollection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Trip {

    /**
     * Trips may only be edited up to a week after the return date
     */
    public static final int EDIT_LIMIT_DAYS = 7;

    /**
     * Trips must be created at least 30 days in advance
     */
    public static final int CREATE_LIMIT_DAYS = 30;

    /** If the id is 0, this is a new trip **/
    public static final int NEW_TRIP = 0;

    /**
     * An id of NEW_TRIP (0) marks an unsaved trip, and TripSerializer leaves it out of the output.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("return_on")
    private Date returnOn;

    @Expose
    @SerializedName("comments")
    private String comments;

    @Expose
    @SerializedName("abroad_contact_information")
    private String abroadContactInformation;

    /** read-only */
    @Expose(serialize = false)
    @SerializedName("state")
    private String state;

    /**
     * Read from JSON only; the serializer never writes the arranger object.
     */
    @Expose(serialize = false)
    @SerializedName("arranger")
    private User arranger;

    @SerializedName("arranger_id")
    private int arrangerId; // id is not written by tripDeserializer so resolve via arranger

    /**
     * Not exposed and set true only by reset. While true, shouldReload reports false. The copy
     * constructor does not carry it over, so a new Trip(copy) starts false.
     */
    private boolean copiedTrip = false;

    /**
     * Gson writes the value name and also accepts the alternate on read. The server's
     * "destinations" is read, and "destinations_attributes" is sent back. The same pairing holds
     * for the other collections below.
     */
    @Expose
    @SerializedName(alternate="destinations", value="destinations_attributes")
    private DestinationList destinations;

    @Expose
    @SerializedName(alternate="trip_funding_sources", value="trip_funding_sources_attributes")
    private TripFundingSource fundingSource;

    @Expose
    @SerializedName(alternate="trip_travel_reasons", value="trip_travel_reasons_attributes")
    private TripTravelReasonCollection travelReasons;

    @Expose
    @SerializedName(alternate="travel_arrangements", value="travel_arrangements_attributes")
    private TravelArrangementList travelArrangements;

    @Expose
    @SerializedName(alternate="trip_editors", value="trip_editors_attributes")
    private TripEditorList tripEditors;

    // a new trip starts with empty collections
    public Trip() {
        // Every collection starts non-null, so the setters that delegate into them work before any
        // data is loaded.
        destinations = new DestinationList();

        travelArrangements = new TravelArrangementList();
        tripEditors = new TripEditorList();
        travelReasons = new TripTravelReasonCollection();
        fundingSource = new TripFundingSource();
    }

    public Trip(Trip copy) {
        this.id                     = copy.id;
        // The return date is cloned and the collections are rebuilt through their copy
        // constructors. The source must have a non-null returnOn, since getTime() is called on it.
        this.returnOn               = new Date(copy.getReturnOn().getTime());
        this.comments               = copy.comments;
        this.abroadContactInformation = copy.abroadContactInformation;
        this.state                  = copy.state;
        // Unlike the collections, the arranger is shared by reference with the source trip.
        this.arranger               = copy.arranger;
        this.arrangerId             = copy.arrangerId;

        // deep-copy the collections
        this.destinations       = new DestinationList(copy.destinations);
        this.fundingSource      = new TripFundingSource(copy.fundingSource);
        this.travelReasons      = new TripTravelReasonCollection(copy.travelReasons);
        this.travelArrangements = new TravelArrangementList(copy.travelArrangements);
        this.tripEditors        = new TripEditorList(copy.tripEditors);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The start date is not stored on the trip; it is read from the destinations each time.
     */
    public Date getStartDate() {
        return getDestinations().getStartDate();
    }

    public Date getReturnOn() {
        return returnOn;
    }

    public void setReturnOn(Date returnOn) {
        this.returnOn = returnOn;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAbroadContactInformation() {
        return abroadContactInformation;
    }

    public void setAbroadContactInformation(String abroadContactInformation) {
        this.abroadContactInformation = abroadContactInformation;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public User getArranger() {
        return arranger;
    }

    public void setArranger(User u) {
        arranger = u;
        // u must be non-null. arrangerId is kept equal to the arranger's id here, because the
        // deserializer never fills it.
        arrangerId = u.getId();
    }

    public DestinationList getDestinations() {
        return destinations;
    }

    /**
     * Setting the destinations updates the returnOn
     */
    public void setDestinations(ArrayList<Destination> list) {
        // Destinations are replaced first so that getEndDate reflects the new list before returnOn
        // is taken from it.
        destinations.setDestinations(list);
        setReturnOn(destinations.getEndDate());
    }

    public TripFundingSource getFundingSource() {
        return fundingSource;
    }

    public void setFundingSource(TravelDetail fundingSource) {
        // Updates the existing TripFundingSource in place, keeping its id, and marks it set.
        this.fundingSource.setTravelDetail(fundingSource);
    }

    public void removeFundingSource() {
        // A fresh instance has id 0 and detail id 0, which TripFundingSourceSerializer turns into
        // no output.
        this.fundingSource = new TripFundingSource();
    }

    public TripTravelReasonCollection getTravelReasons() {
        return travelReasons;
    }

    public void setTravelReasons(ArrayList<TravelDetail> travelReasons) {
        this.travelReasons.setTravelDetails(travelReasons);
    }

    public TravelArrangementList getTravelArrangements() {
        return travelArrangements;
    }

    public void setTravelers(ArrayList<User> travelers) {
        travelArrangements.setUsers(travelers);
    }

    public void setTraveler(User traveler) {
        travelArrangements.setUser(traveler);
    }

    public TripEditorList getTripEditors() {
        return tripEditors;
    }

    public void setEditors(ArrayList<User> editors) {
        tripEditors.setUsers(editors);
    }

    public void setEditor(User editor) {
        tripEditors.setUser(editor);
    }

    /**
     * Replaces the editor list with a new empty one instead of calling reset on the current list.
     */
    public void clearEditors() { tripEditors = new TripEditorList(); }

    /**
     * If what we're checking is not the same as our current trip, return true.
     * If our trip has been marked as a copy, return false.
     */
    public boolean shouldReload(int tripId) {
        // Example: a loaded trip with id 42 gives false for 42 and true for 7. A reset copy with
        // id 0 gives false for any id.
        return (tripId != this.getId() && !copiedTrip);
    }

    public boolean canEdit(User user) {
        // user must be non-null, since equals is called on it. Matching the arranger or being in
        // the editor list is not enough on its own; the trip must also still be within the edit
        // window.
        return (user.equals(getArranger()) || tripEditors.contains(user)) && withinEditLimit();
    }

    /**
     * This resets the trip as a completely new trip, but keeps some of the information we
     * may need.
     */
    public void reset(Date newStart) {
        // Zeroing the id makes TripSerializer omit it, so the next save is sent as a new trip.
        id = NEW_TRIP;

        // shift the destinations so the trip starts at newStart, keeping its length
        long diff = newStart.getTime() - getStartDate().getTime();

        destinations.reset(diff);
        fundingSource.reset();
        travelReasons.reset();
        travelArrangements.reset();
        tripEditors.reset();

        this.arranger = null;
        this.arrangerId = 0;

        // returnOn is taken after the destinations have been shifted, so it follows the new end
        // date.
        setReturnOn(destinations.getEndDate());
        state = null;
        // Marks the trip as a copy, so shouldReload returns false and the copy is not replaced by
        // a reload.
        copiedTrip = true;
    }

    /**
     * Trip is editable if it is within EDIT_LIMIT_DAYS after returning home
     */
    public boolean withinEditLimit() {
        // Example: a return on the 1st gives a limit of the 8th at the same time of day. Editing
        // is allowed strictly before that instant. Calendar adds days in the default time zone.
        Date now = new Date();
        Calendar limitCal = Calendar.getInstance();
        limitCal.setTime(this.getReturnOn());
        limitCal.add(Calendar.DAY_OF_MONTH, EDIT_LIMIT_DAYS);

        return (now.before(limitCal.getTime()));
    }

    /**
     * Called after deserialization so the destinations pick up the return date.
     */
    private void onCreation() {
        // Runs once after parsing. If the JSON had no return_on, the destinations receive null.
        destinations.setEndDate(returnOn);
    }

    /**
     * Use GSON's deserializer callback to capture the Trip document and massage the data
     * before it is used as a Trip object.
     */
    public static class TripDeserializer implements JsonDeserializer<Trip> {

        @Override
        public Trip deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A fresh Gson without a Trip adapter is used instead of the context. That way parsing
            // the Trip here does not call back into this deserializer, and only the adapters
            // registered on this builder apply.
            Trip t = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .registerTypeAdapter(DestinationList.class, new DestinationList.DestinationListDeserializer())
                    .registerTypeAdapter(TravelArrangementList.class, new TravelArrangementList.TravelArrangementListDeserializer())
                    .registerTypeAdapter(TripEditorList.class, new TripEditorList.TripEditorListDeserializer())
                    .registerTypeAdapter(TripTravelReasonCollection.class, new TripTravelReasonCollection.TravelDetailCollectionDeserializer())
                    .registerTypeAdapter(TripFundingSource.class, new TripFundingSource.TripFundingSourceDeserializer())
                    .create().fromJson(json.getAsJsonObject(), typeOfT);

            t.onCreation();
            return t;
        }
    }

    /**
     * Use GSON's serializer callback to write the trip, dropping the id of a new trip,
     * and wrap it under a "trip" key.
     */
    public static class TripSerializer implements JsonSerializer<Trip> {

        @Override
        public JsonElement serialize(Trip src, Type typeOfSrc, JsonSerializationContext context) {
            // Dates are written as yyyy-MM-dd, so any time of day in returnOn is not sent.
            JsonObject o = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .setDateFormat("yyyy-MM-dd")
                    .registerTypeAdapter(DestinationList.class, new DestinationList.DestinationListSerializer())
                    .registerTypeAdapter(TravelArrangementList.class, new TravelArrangementList.TravelArrangementListSerializer())
                    .registerTypeAdapter(TripEditorList.class, new TripEditorList.TripEditorListSerializer())
                    .registerTypeAdapter(TripTravelReasonCollection.class, new TripTravelReasonCollection.TravelDetailCollectionSerializer())
                    .registerTypeAdapter(TripFundingSource.class, new TripFundingSource.TripFundingSourceSerializer())
                    .create().toJsonTree(src, typeOfSrc).getAsJsonObject();

            if (src.getId() == NEW_TRIP) {
                o.remove("id");
            }

            // The result has the shape {"trip": {...}}.
            JsonObject container = new JsonObject();
            container.add("trip", o);

            return container;
        }
    }
}
