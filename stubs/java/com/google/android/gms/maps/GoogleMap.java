/*
 * Stand-in for Google Play services' GoogleMap (see MapView): it keeps the markers and the camera
 * position it is given and draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final UiSettings mUiSettings = new UiSettings();
    private final List<MarkerOptions> mMarkers = new ArrayList<>();
    private CameraPosition mCameraPosition;

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /** A map that draws nothing is never clicked. */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void addMarker(MarkerOptions options) {
        mMarkers.add(options);
    }

    /** Removes every marker. */
    public void clear() {
        mMarkers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.getCameraPosition();
    }

    public List<MarkerOptions> getMarkers() {
        return mMarkers;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    /** Gestures and toolbar of a map that draws nothing: the settings have no effect. */
    public static class UiSettings {
        public void setAllGesturesEnabled(boolean enabled) {
        }

        public void setMapToolbarEnabled(boolean enabled) {
        }
    }
}
