/*
 * Stand-in for Google Maps' CameraUpdate (com.google.android.gms:play-services-maps), whose map needs
 * Google Play services, which cannot answer here. A move of the camera to a new centre.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
