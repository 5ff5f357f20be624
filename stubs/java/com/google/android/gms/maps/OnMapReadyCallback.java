/*
 * Stand-in for Google Play services' OnMapReadyCallback (see MapView).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
