/*
 * Specialises TripPersonList for trip editors: the base gets a TripPersonFactory made with
 * "editor", and the nested Gson adapters read and write the list as a JSON array of TripEditor
 * objects. After reading, ids are saved per user id; before writing, they are restored onto the
 * current people and destroy entries are appended for removed users, then dropped once the array
 * is built.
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

import edu.lorviza.travelregistry.models.TripEditor;
import edu.lorviza.travelregistry.models.TripPerson;
import edu.lorviza.travelregistry.utils.TripPersonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A wrapper around a list holding TripEditor objects to track which editors should be
 * destroyed
 */
public class TripEditorList extends TripPersonList {

    public TripEditorList() {
        super(new TripPersonFactory("editor"));
    }

    public TripEditorList(TripEditorList list) {
        super(list);
    }

    public static class TripEditorListDeserializer implements JsonDeserializer<TripEditorList> {
        @Override
        public TripEditorList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Parsed as TripEditor instances and stored straight into the inherited TripPerson
            // list, then indexed by savePeopleIds.
            ArrayList<TripPerson> editors = context.deserialize(json, new TypeToken<ArrayList<TripEditor>>() {}.getType());

            TripEditorList tripEditorList = new TripEditorList();
            tripEditorList.mPeople = editors;
            tripEditorList.savePeopleIds();

            return tripEditorList;
        }
    }

    public static class TripEditorListSerializer implements JsonSerializer<TripEditorList> {
        @Override
        public JsonElement serialize(TripEditorList src, Type typeOfSrc, JsonSerializationContext context) {
            JsonArray editors = new JsonArray();

            final Type type = new TypeToken<TripEditor>(){}.getType();

            // Runs first so the loop writes the restored ids and the destroy entries;
            // removeDestroys then takes those entries back out.
            src.resolvePeopleIds();

            for (TripPerson editor : src.mPeople) {
                JsonObject editorJson = context.serialize(editor, type).getAsJsonObject();
                // Id 0 means no recorded id for this user, so the key is left out.
                if (editor.getId() == 0) {
                    editorJson.remove("id");
                }
                editors.add(editorJson);
            }

            src.removeDestroys();

            return editors;
        }
    }
}
