/*
 * Maps a type string, matched without regard to case, to a new TripEditor for "editor" or a new
 * TravelArrangement for "traveler"; any other string yields null.
 */
package edu.lorviza.travelregistry.utils;

import edu.lorviza.travelregistry.models.TravelArrangement;
import edu.lorviza.travelregistry.models.TripEditor;
import edu.lorviza.travelregistry.models.TripPerson;

public class TripPersonFactory {

    /**
     * Type of person to create: "editor" or "traveler"
     */
    private String mPersonType;

    public TripPersonFactory(String personType) {
        mPersonType = personType;
    }

    /**
     * Builds a fresh object on each call; a null type throws here.
     */
    public TripPerson getPerson() {
        if (mPersonType.equalsIgnoreCase("editor")) {
            return new TripEditor();
        } else if (mPersonType.equalsIgnoreCase("traveler")) {
            return new TravelArrangement();
        }
        return null;
    }
}
