/*
 * Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms:play-services-maps), whose map
 * needs Google Play services, which cannot answer here.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
