/*
 * Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms:play-services-maps), whose map
 * needs Google Play services, which cannot answer here. Only the member the app calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }
}
