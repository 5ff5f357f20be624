/*
 * Stand-in for Google Play services' Places (places is not served).
 */
package com.google.android.gms.location.places;

import android.content.Context;

public final class Places {
    private Places() {}

    public static GeoDataClient getGeoDataClient(Context context, PlacesOptions options) {
        return new GeoDataClient();
    }
}
