/*
 * Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps), whose map needs Google
 * Play services, which cannot answer here. A marker on the stand-in map: the app reads its position
 * and sets its icon; the map moves it when the user drags it, and redraws on every change.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private LatLng position;
    private BitmapDescriptor icon;
    private final boolean draggable;
    /**
     * Kept but never drawn; the real map shows it in an info window on tap.
     */
    private final String title;
    private final Runnable onChanged;

    /** Made by the stand-in GoogleMap.addMarker; onChanged redraws the map. */
    public Marker(MarkerOptions options, Runnable onChanged) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.draggable = options.isDraggable();
        this.title = options.getTitle();
        this.onChanged = onChanged;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        this.position = latLng;
        onChanged.run();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChanged.run();
    }

    public boolean isDraggable() {
        return draggable;
    }

    public String getTitle() {
        return title;
    }
}
