/*
 * Stand-in for the travel registry's back end, which can't be had here, and for the Google web
 * services the app calls (geocode/json, and place/autocomplete/json for the Places stand-in). A
 * small HTTP server on 127.0.0.1 that keeps in memory what the app sends and answers from it. Its
 * starting data is registry-data.json beside this class. The sign-in parts are a plain stand-in:
 * a portal access token is a user's netid, a JWT is a random string it issued, and a guest's
 * magic link is printed instead of mailed.
 *
 * Run alone: java standin.RegistryServer [port] [minimum app version]
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistryServer {
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9][0-9 ()\\-.]{6,19}");
    private static final Pattern PATH_ID = Pattern.compile("(.*)/(\\d+)");

    private final HttpServer mServer;
    private int mMinimumVersion;
    private final JsonObject mData;
    private final JsonArray mUsers;
    private final Map<Integer, JsonObject> mTrips = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> mDocuments = new LinkedHashMap<>();
    private final Map<String, Integer> mJwts = new HashMap<>();
    private final Map<String, String> mMagicTokens = new HashMap<>();
    private String mLastMagicLink;
    private int mNextId = 1000;

    public RegistryServer(int port, int minimumVersion) throws IOException {
        mMinimumVersion = minimumVersion;
        mData = new JsonParser().parse(new InputStreamReader(
                RegistryServer.class.getResourceAsStream("registry-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        mUsers = mData.getAsJsonArray("users");
        for (JsonElement d : mData.getAsJsonArray("travel_documents")) {
            mDocuments.put(d.getAsJsonObject().get("id").getAsInt(), d.getAsJsonObject());
        }
        for (JsonElement t : mData.getAsJsonArray("trips")) {
            JsonObject trip = seedTrip(t.getAsJsonObject());
            mTrips.put(trip.get("id").getAsInt(), trip);
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        RegistryServer server = new RegistryServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.start();
        System.out.println("Stand-in registry server at " + server.address()
                + "; run the app with -Dtravelregistry.server=" + server.address());
    }

    public void start() {
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Scheme, host and port, as the app's travelregistry.server setting takes them. */
    public String address() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** Versions of the app below this one are told to upgrade. */
    public void setMinimumVersion(int minimumVersion) {
        mMinimumVersion = minimumVersion;
    }

    /** The last guest sign-in link, as it would have been mailed. */
    public String lastMagicLink() {
        return mLastMagicLink;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            Object[] reply;
            synchronized (this) {
                if (path.startsWith("/production/")) {
                    reply = api(method, path.substring("/production/".length()), query, ex);
                } else if (path.startsWith("/tokens/")) {
                    reply = portalToken(path.substring("/tokens/".length()), ex);
                } else if (path.equals("/maps/api/geocode/json")) {
                    reply = geocode(query);
                } else if (path.equals("/maps/api/place/autocomplete/json")) {
                    reply = autocomplete(query.get("input"));
                } else {
                    reply = new Object[]{404, null};
                }
            }
            send(ex, (Integer) reply[0], (JsonElement) reply[1]);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, null);
        }
    }

    private Object[] api(String method, String path, Map<String, String> query, HttpExchange ex) throws IOException {
        if (method.equals("POST") && path.equals("version_checks")) {
            JsonObject check = body(ex).getAsJsonObject("version_check");
            JsonObject answer = new JsonObject();
            answer.addProperty("upgrade_required", check.get("version").getAsInt() < mMinimumVersion);
            return new Object[]{201, answer};
        }
        if (method.equals("POST") && path.equals("access_tokens")) {
            return magicLink(parseForm(new String(readAll(ex), StandardCharsets.UTF_8)).get("email"));
        }
        if (method.equals("POST") && path.equals("json_web_tokens")) {
            return guestJwt(ex.getRequestHeaders().getFirst("Authorization"));
        }
        JsonObject user = bearerUser(ex.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            return new Object[]{401, null};
        }
        Matcher withId = PATH_ID.matcher(path);
        String resource = withId.matches() ? withId.group(1) + "/{id}" : path;
        int id = withId.matches() ? Integer.parseInt(withId.group(2)) : 0;
        switch (method + " " + resource) {
            case "GET bootstrap":
                return new Object[]{200, mData.get("bootstrap")};
            case "GET user":
                return new Object[]{200, user};
            case "GET users":
                return new Object[]{200, wrap("users", usersWhere("email", query.get("email")))};
            case "POST users":
                return new Object[]{201, createUser(body(ex).getAsJsonObject("user"))};
            case "PUT user_profiles/{id}":
                return updateProfile(user, id, body(ex).getAsJsonObject("user_profile"));
            case "GET people":
                return new Object[]{200, wrap("people", people(query))};
            case "GET emergency_contacts":
                return new Object[]{200, emergencyContacts(user)};
            case "GET travel_documents":
                return new Object[]{200, documentsOf(user)};
            case "GET travel_documents/{id}":
                return ownDocument(user, id) == null ? new Object[]{404, null} : new Object[]{200, ownDocument(user, id)};
            case "POST travel_documents":
                return saveDocument(user, 0, body(ex).getAsJsonObject("travel_document"));
            case "PUT travel_documents/{id}":
                return ownDocument(user, id) == null ? new Object[]{404, null}
                        : saveDocument(user, id, body(ex).getAsJsonObject("travel_document"));
            case "DELETE travel_documents/{id}":
                return mDocuments.remove(ownDocument(user, id) == null ? -1 : id) == null
                        ? new Object[]{404, null} : new Object[]{204, null};
            case "GET trips":
                return new Object[]{200, trips(query)};
            case "GET trips/{id}":
                return mTrips.containsKey(id) ? new Object[]{200, mTrips.get(id)} : new Object[]{404, null};
            case "POST trips":
                return saveTrip(user, null, body(ex).getAsJsonObject("trip"));
            case "PUT trips/{id}":
                return mTrips.containsKey(id) ? saveTrip(user, mTrips.get(id), body(ex).getAsJsonObject("trip"))
                        : new Object[]{404, null};
            default:
                return new Object[]{404, null};
        }
    }

    // Sign-in

    private Object[] portalToken(String accessToken, HttpExchange ex) {
        JsonArray users = usersWhere("netid", accessToken);
        if (users.size() == 0) {
            return new Object[]{401, null};
        }
        ex.getResponseHeaders().add("x-msu-greenteam-jwt", issueJwt(users.get(0).getAsJsonObject()));
        return new Object[]{200, null};
    }

    private Object[] magicLink(String email) {
        JsonArray users = usersWhere("email", email);
        if (users.size() == 0 || !users.get(0).getAsJsonObject().get("guest").getAsBoolean()) {
            return new Object[]{404, null};
        }
        String token = UUID.randomUUID().toString();
        mMagicTokens.put(email, token);
        mLastMagicLink = "https://app-host.example/guest_login?email=" + email + "&access_token=" + token;
        System.out.println("Guest sign-in link for " + email + ": " + mLastMagicLink);
        return new Object[]{201, null};
    }

    private Object[] guestJwt(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return new Object[]{401, null};
        }
        String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6)),
                StandardCharsets.UTF_8).split(":", 2);
        if (credentials.length < 2 || !credentials[1].equals(mMagicTokens.get(credentials[0]))) {
            return new Object[]{401, null};
        }
        mMagicTokens.remove(credentials[0]);
        JsonObject jwt = new JsonObject();
        jwt.addProperty("jwt", issueJwt(usersWhere("email", credentials[0]).get(0).getAsJsonObject()));
        return new Object[]{201, jwt};
    }

    private String issueJwt(JsonObject user) {
        String jwt = "jwt-" + UUID.randomUUID();
        mJwts.put(jwt, user.get("id").getAsInt());
        return jwt;
    }

    private JsonObject bearerUser(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        Integer id = mJwts.get(authorization.substring(7));
        return id == null ? null : userById(id);
    }

    // Users and people

    private JsonArray usersWhere(String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement u : mUsers) {
            JsonElement v = u.getAsJsonObject().get(field);
            if (value != null && v != null && v.getAsString().equalsIgnoreCase(value)) {
                found.add(u);
            }
        }
        return found;
    }

    private JsonObject userById(int id) {
        for (JsonElement u : mUsers) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject createUser(JsonObject sent) {
        JsonObject user = new JsonObject();
        int id = mNextId++;
        user.addProperty("id", id);
        for (String field : new String[]{"email", "preferred_name", "last_name"}) {
            user.add(field, sent.get(field));
        }
        String email = sent.get("email").getAsString();
        if (email.endsWith("@lorviza.edu")) {
            user.addProperty("netid", email.substring(0, email.indexOf('@')));
        }
        user.addProperty("guest", false);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", id);
        user.add("user_profile", profile);
        mUsers.add(user);
        return user;
    }

    private Object[] updateProfile(JsonObject user, int id, JsonObject sent) {
        JsonObject profile = user.getAsJsonObject("user_profile");
        if (profile.get("id").getAsInt() != id) {
            return new Object[]{404, null};
        }
        JsonElement phone = sent.get("phone_number");
        if (phone != null && !phone.isJsonNull() && !PHONE.matcher(phone.getAsString()).matches()) {
            JsonObject error = new JsonObject();
            error.add("phone_number", single("is invalid"));
            return new Object[]{422, error};
        }
        profile.add("phone_number", phone == null ? JsonNull.INSTANCE : phone);
        profile.add("contact_information", sent.has("contact_information") ? sent.get("contact_information") : JsonNull.INSTANCE);
        return new Object[]{200, profile};
    }

    private JsonArray people(Map<String, String> query) {
        JsonArray found = new JsonArray();
        String search = query.containsKey("search") ? query.get("search").toLowerCase(Locale.US) : null;
        for (JsonElement p : mData.getAsJsonArray("people")) {
            JsonObject person = p.getAsJsonObject();
            String name = person.get("preferred_name").getAsString() + " " + person.get("last_name").getAsString();
            boolean match = search != null
                    ? !search.isEmpty() && (name.toLowerCase(Locale.US).contains(search)
                        || person.get("netid").getAsString().startsWith(search))
                    : person.get("netid").getAsString().equalsIgnoreCase(query.get("netid"));
            if (match) {
                found.add(person);
            }
        }
        return found;
    }

    private JsonObject emergencyContacts(JsonObject user) {
        JsonObject outer = new JsonObject();
        JsonObject all = mData.getAsJsonObject("emergency_contacts");
        String key = user.get("id").getAsString();
        if (all.has(key)) {
            outer.add(key, wrap("emergency_contacts", all.get(key)));
        }
        return wrap("emergency_contacts", outer);
    }

    // Travel documents

    private JsonArray documentsOf(JsonObject user) {
        JsonArray documents = new JsonArray();
        for (JsonObject d : mDocuments.values()) {
            if (d.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                documents.add(d);
            }
        }
        return documents;
    }

    private JsonObject ownDocument(JsonObject user, int id) {
        JsonObject document = mDocuments.get(id);
        return document != null && document.get("user_id").getAsInt() == user.get("id").getAsInt() ? document : null;
    }

    private Object[] saveDocument(JsonObject user, int id, JsonObject sent) {
        JsonObject errors = new JsonObject();
        JsonObject type = byId(mData.getAsJsonObject("bootstrap").getAsJsonArray("document_types"),
                sent.has("document_type_id") ? sent.get("document_type_id").getAsInt() : 0);
        if (type == null) errors.add("document_type", single("is invalid"));
        for (String field : new String[]{"identifier", "official_name", "country", "issued_on", "expires_on"}) {
            if (!sent.has(field) || sent.get(field).getAsString().trim().isEmpty()) {
                errors.add(field, single("can't be blank"));
            }
        }
        if (errors.size() > 0) {
            return new Object[]{422, errors};
        }
        JsonObject document = new JsonObject();
        document.addProperty("id", id == 0 ? mNextId++ : id);
        document.add("user_id", user.get("id"));
        document.add("document_type_id", sent.get("document_type_id"));
        document.add("document_type", type);
        for (String field : new String[]{"identifier", "official_name", "country"}) {
            document.add(field, sent.get(field));
        }
        document.addProperty("issued_on", day(new Gson().fromJson(sent.get("issued_on"), Date.class)));
        document.addProperty("expires_on", day(new Gson().fromJson(sent.get("expires_on"), Date.class)));
        mDocuments.put(document.get("id").getAsInt(), document);
        return new Object[]{id == 0 ? 201 : 200, document};
    }

    // Trips

    /** A trip of the data file: day offsets from today become dates, ids become objects. */
    private JsonObject seedTrip(JsonObject seed) {
        JsonObject sent = new JsonObject();
        for (String field : new String[]{"comments", "abroad_contact_information"}) {
            sent.add(field, seed.get(field));
        }
        sent.addProperty("return_on", day(daysFromToday(seed.get("return_in_days").getAsInt())));
        JsonArray destinations = new JsonArray();
        for (JsonElement d : seed.getAsJsonArray("destinations")) {
            JsonObject place = placeById(d.getAsJsonObject().get("place_id").getAsString());
            JsonObject destination = new JsonObject();
            destination.add("location", place.get("description"));
            destination.add("city", place.get("city"));
            destination.add("country_code", place.get("country_code"));
            destination.add("latitude", place.get("lat"));
            destination.add("longitude", place.get("lng"));
            destination.addProperty("arrival_date", day(daysFromToday(d.getAsJsonObject().get("arrive_in_days").getAsInt())));
            destinations.add(destination);
        }
        sent.add("destinations_attributes", destinations);
        sent.add("trip_funding_sources_attributes", attributes("funding_source_id", seed.get("funding_source_id")));
        sent.add("trip_travel_reasons_attributes", attributes("travel_reason_id", seed.get("travel_reason_ids")));
        sent.add("travel_arrangements_attributes", attributes("traveler_id", seed.get("traveler_ids")));
        sent.add("trip_editors_attributes", attributes("editor_id", seed.get("editor_ids")));
        return (JsonObject) saveTrip(userById(seed.get("arranger_id").getAsInt()), null, sent)[1];
    }

    private JsonArray attributes(String field, JsonElement ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : single(ids)) {
            JsonObject item = new JsonObject();
            item.add(field, id);
            list.add(item);
        }
        return list;
    }

    /**
     * Creates (old == null) or changes a trip from its nested attributes: an item with an id
     * changes that record, or removes it with _destroy; one without an id is new.
     */
    private Object[] saveTrip(JsonObject user, JsonObject old, JsonObject sent) {
        JsonObject trip = old == null ? new JsonObject() : old.deepCopy();
        int id = old == null ? mNextId++ : old.get("id").getAsInt();
        trip.addProperty("id", id);
        trip.addProperty("state", "submitted");
        if (old == null) trip.add("arranger", user);
        for (String field : new String[]{"return_on", "comments", "abroad_contact_information"}) {
            if (sent.has(field)) trip.add(field, sent.get(field));
        }
        JsonObject bootstrap = mData.getAsJsonObject("bootstrap");
        merge(trip, sent, "destinations", null, null, null);
        merge(trip, sent, "trip_funding_sources", "funding_source", bootstrap.getAsJsonArray("funding_sources"), null);
        merge(trip, sent, "trip_travel_reasons", "travel_reason", bootstrap.getAsJsonArray("travel_reasons"), null);
        merge(trip, sent, "travel_arrangements", "traveler", null, id);
        merge(trip, sent, "trip_editors", "editor", null, id);

        JsonObject errors = new JsonObject();
        if (!trip.has("abroad_contact_information") || trip.get("abroad_contact_information").isJsonNull()
                || trip.get("abroad_contact_information").getAsString().trim().isEmpty()) {
            errors.add("abroad_contact_information", single("can't be blank"));
        }
        for (String list : new String[]{"destinations", "trip_funding_sources", "trip_travel_reasons", "travel_arrangements"}) {
            if (trip.getAsJsonArray(list).size() == 0) {
                errors.add(list, single("can't be blank"));
            }
        }
        if (!trip.has("return_on")) {
            errors.add("destinations", single("can't be blank"));
        }
        if (errors.size() > 0) {
            return new Object[]{422, errors};
        }
        mTrips.put(id, trip);
        return new Object[]{old == null ? 201 : 200, trip};
    }

    /**
     * Applies the items of sent's "name_attributes" to trip's "name" list. A detail such as
     * "traveler" is resolved from its "traveler_id": a user, or an entry of the given details.
     */
    private void merge(JsonObject trip, JsonObject sent, String name, String detail, JsonArray details, Integer tripId) {
        JsonArray list = trip.has(name) ? trip.getAsJsonArray(name) : new JsonArray();
        trip.add(name, list);
        JsonElement items = sent.has(name + "_attributes") ? sent.get(name + "_attributes") : sent.get(name);
        if (items == null) {
            return;
        }
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject record = item.has("id") ? byId(list, item.get("id").getAsInt()) : null;
            if (item.has("_destroy") && item.get("_destroy").getAsBoolean()) {
                if (record != null) list.remove(record);
                continue;
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", mNextId++);
                list.add(record);
            }
            for (Map.Entry<String, JsonElement> field : item.entrySet()) {
                if (!field.getKey().equals("id") && !field.getKey().equals("_destroy")) {
                    record.add(field.getKey(), field.getValue());
                }
            }
            if (detail != null) {
                int detailId = record.get(detail + "_id").getAsInt();
                if (details == null) {
                    record.add(detail, userById(detailId));
                    record.addProperty("trip_id", tripId);
                } else {
                    JsonObject d = byId(details, detailId);
                    record.add(detail + "_name", d.get("name"));
                    record.add(detail + "_description", d.get("description"));
                }
            }
        }
        if (detail == null) {
            sortByArrival(list);
        }
    }

    private void sortByArrival(JsonArray destinations) {
        List<JsonElement> sorted = new ArrayList<>();
        for (JsonElement d : destinations) sorted.add(d);
        sorted.sort((a, b) -> a.getAsJsonObject().get("arrival_date").getAsString()
                .compareTo(b.getAsJsonObject().get("arrival_date").getAsString()));
        for (int i = 0; i < sorted.size(); i++) destinations.set(i, sorted.get(i));
    }

    /** Trips in which the user is arranger, traveler or editor, by return date: before excludes, after includes. */
    private JsonArray trips(Map<String, String> query) {
        int userId = Integer.parseInt(query.get("user_id"));
        Date before = query.containsKey("before") ? parseDateString(query.get("before")) : null;
        Date after = query.containsKey("after") ? parseDateString(query.get("after")) : null;
        JsonArray found = new JsonArray();
        for (JsonObject trip : mTrips.values()) {
            Date returnOn = parseDay(trip.get("return_on").getAsString());
            boolean mine = trip.getAsJsonObject("arranger").get("id").getAsInt() == userId
                    || hasUser(trip.getAsJsonArray("travel_arrangements"), "traveler", userId)
                    || hasUser(trip.getAsJsonArray("trip_editors"), "editor", userId);
            if (mine && (before == null || returnOn.before(before)) && (after == null || !returnOn.before(after))) {
                found.add(trip);
            }
        }
        return found;
    }

    private boolean hasUser(JsonArray records, String field, int userId) {
        for (JsonElement r : records) {
            if (r.getAsJsonObject().getAsJsonObject(field).get("id").getAsInt() == userId) return true;
        }
        return false;
    }

    // Google web services

    private JsonObject placeById(String placeId) {
        for (JsonElement p : mData.getAsJsonArray("places")) {
            if (p.getAsJsonObject().get("place_id").getAsString().equals(placeId)) return p.getAsJsonObject();
        }
        return null;
    }

    /**
     * Unlike the Places Autocomplete web service, no key is needed, and the input only has to be a
     * case-insensitive substring of a data place's description. A prediction carries just
     * description, place_id and structured_formatting, without types, terms or matched substrings.
     */
    private Object[] autocomplete(String input) {
        JsonArray predictions = new JsonArray();
        for (JsonElement p : mData.getAsJsonArray("places")) {
            JsonObject place = p.getAsJsonObject();
            // A missing or empty input gives ZERO_RESULTS here, where the real service answers a
            // request without input with INVALID_REQUEST.
            if (input != null && !input.isEmpty()
                    && place.get("description").getAsString().toLowerCase(Locale.US).contains(input.toLowerCase(Locale.US))) {
                JsonObject prediction = new JsonObject();
                prediction.add("description", place.get("description"));
                prediction.add("place_id", place.get("place_id"));
                JsonObject formatting = new JsonObject();
                formatting.add("main_text", place.get("city"));
                // secondary_text is cut from the description after the city name and a leading
                // comma and space: city Lyon and description Lyon, France give France.
                formatting.addProperty("secondary_text", place.get("description").getAsString()
                        .substring(place.get("city").getAsString().length()).replaceFirst("^, ", ""));
                prediction.add("structured_formatting", formatting);
                predictions.add(prediction);
            }
        }
        JsonObject answer = new JsonObject();
        // Only OK or ZERO_RESULTS come back, always with HTTP 200; the real service can also
        // report errors such as REQUEST_DENIED or INVALID_REQUEST.
        answer.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        answer.add("predictions", predictions);
        return new Object[]{200, answer};
    }

    /**
     * Only a place_id equal to a data place's, or an address that is a case-insensitive substring
     * of its description, matches. The real Geocoding API resolves any address, also takes latlng
     * and components, and needs a key.
     */
    private Object[] geocode(Map<String, String> query) {
        JsonArray results = new JsonArray();
        for (JsonElement p : mData.getAsJsonArray("places")) {
            JsonObject place = p.getAsJsonObject();
            String description = place.get("description").getAsString().toLowerCase(Locale.US);
            // When place_id is given, the address is not looked at. With neither place_id nor
            // address the answer is ZERO_RESULTS, where the real service gives INVALID_REQUEST.
            boolean match = query.containsKey("place_id")
                    ? place.get("place_id").getAsString().equals(query.get("place_id"))
                    : query.containsKey("address") && !query.get("address").trim().isEmpty()
                        && description.contains(query.get("address").trim().toLowerCase(Locale.US));
            if (match) {
                results.add(geocoderResult(place));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        answer.add("results", results);
        return new Object[]{200, answer};
    }

    /**
     * A result holds only geometry.location, formatted_address and two address components,
     * locality and country. Real results also carry place_id, types, a viewport and location_type,
     * and usually more components.
     */
    private JsonObject geocoderResult(JsonObject place) {
        JsonObject location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        JsonObject result = new JsonObject();
        result.add("geometry", wrap("location", location));
        result.add("formatted_address", place.get("description"));
        JsonArray components = new JsonArray();
        // The city serves as both long and short name of the locality component.
        components.add(component(place.get("city").getAsString(), place.get("city").getAsString(), "locality"));
        String code = place.get("country_code").getAsString();
        components.add(component(byCode(code).get("name").getAsString(), code, "country"));
        result.add("address_components", components);
        return result;
    }

    private JsonObject component(String longName, String shortName, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", longName);
        component.addProperty("short_name", shortName);
        JsonArray types = new JsonArray();
        types.add(type);
        types.add("political");
        component.add("types", types);
        return component;
    }

    private JsonObject byCode(String code) {
        for (JsonElement c : mData.getAsJsonObject("bootstrap").getAsJsonArray("countries")) {
            if (c.getAsJsonObject().get("code").getAsString().equals(code)) return c.getAsJsonObject();
        }
        return null;
    }

    // Helpers

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonArray single(Object value) {
        JsonArray a = new JsonArray();
        if (value instanceof JsonElement) a.add((JsonElement) value); else a.add(String.valueOf(value));
        return a;
    }

    private static Date daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private static Date parseDay(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A date as Retrofit writes a java.util.Date query value: Date.toString(). */
    private static Date parseDateString(String date) {
        try {
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) return form;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return form;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        return new JsonParser().parse(new String(readAll(ex), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().add("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
