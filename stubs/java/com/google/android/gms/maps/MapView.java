/*
 * Stand-in for Google Play services' MapView (maps is served only from 17.0.0, which needs
 * AndroidX). It draws no map: it hands a GoogleMap stand-in, which keeps the markers and camera it
 * is given, to the OnMapReadyCallback.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap mMap = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** Calls back on the main thread, as the real view does once its map is loaded. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(mMap);
            }
        });
    }

    /** The map this view hands out, for a test to read its markers and camera. */
    public GoogleMap getMap() {
        return mMap;
    }
}
