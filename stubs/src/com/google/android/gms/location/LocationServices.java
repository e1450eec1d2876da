/*
 * Stand-in for Google's fused location API (com.google.android.gms:play-services-location), which
 * needs Google Play services, which cannot answer here. Only the members the app calls; the clients
 * answer from Android's own LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
