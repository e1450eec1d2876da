/*
 * Stand-in for Google Maps' MarkerOptions (com.google.android.gms:play-services-maps), whose map needs
 * Google Play services, which cannot answer here. The builder calls the app makes, and the getters the
 * stand-in map reads when it adds the marker.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    /**
     * May stay null here; the real addMarker rejects options with no position.
     */
    private LatLng position;
    private boolean draggable;
    private BitmapDescriptor icon;
    private String title;

    public MarkerOptions position(LatLng latLng) {
        this.position = latLng;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
