/*
 * Stand-in for Google Play services' LatLngBounds (see com.google.android.gms.maps.MapView); the
 * app passes none.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
}
