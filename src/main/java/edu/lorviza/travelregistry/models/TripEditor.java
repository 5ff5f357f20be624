/*
 * Ties an editor User to a trip, following the same pattern as TravelArrangement. Under an
 * @Expose-filtered Gson, editorId is only written and editor only read. editorId therefore stays 0
 * after parsing until setUser or resolveUserId copies it from the editor.
 */
package edu.lorviza.travelregistry.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Links an editor to a trip.
 */
public class TripEditor extends TripPerson {
    @Expose(deserialize = false)
    @SerializedName("editor_id")
    private int editorId;

    @Expose(serialize = false)
    @SerializedName("editor")
    private User editor;

    @Override
    public User getUser() {
        return editor;
    }

    @Override
    public void setUser(User editor) {
        this.editor = editor;
        this.editorId = editor.getId();
    }

    @Override
    public void resolveUserId() {
        editorId = editor.getId();
    }

    public TripEditor() {}

    /**
     * The editor is rebuilt with new User(...), so the copy holds its own User object rather than
     * sharing the original's.
     */
    public TripEditor(TripEditor copy) {
        this.id = copy.id;
        this.tripId     = copy.tripId;
        this.editorId   = copy.editorId;

        this.editor     = new User(copy.editor);
    }
}
