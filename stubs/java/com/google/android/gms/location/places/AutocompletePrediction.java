/*
 * Stand-in for Google Play services' AutocompletePrediction (places is not served): the members
 * that the app calls or implements.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import java.util.List;

public interface AutocompletePrediction {
    CharSequence getFullText(CharacterStyle matchStyle);

    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);

    String getPlaceId();

    List<Integer> getPlaceTypes();

    AutocompletePrediction freeze();

    boolean isDataValid();
}
