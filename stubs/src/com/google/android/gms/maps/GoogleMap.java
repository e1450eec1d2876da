/*
 * Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps), whose map needs
 * Google Play services, which cannot answer here. Only the members the app calls, over the plain map
 * view of the stand-in SupportMapFragment: markers, the camera centre, zoom buttons, and marker drags.
 * On this map a marker is dragged by tapping where it should go: the nearest draggable marker (the
 * one under the tap first) moves there and the drag listener hears start, drag and end.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    private final MapSurfaceView view;
    private final UiSettings uiSettings;
    final List<Marker> markers = new ArrayList<>();
    LatLng cameraTarget = new LatLng(0.0, 0.0);
    private OnMarkerDragListener onMarkerDragListener;

    GoogleMap(MapSurfaceView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view::onSettingsChanged);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    /** A tap on the map at the given point moves the chosen draggable marker there. */
    void onMapTapped(LatLng point, Marker marker) {
        if (marker == null) return;
        // Start, one drag and end all come from a single tap; the real map starts on a long press
        // and reports onMarkerDrag for every move.
        if (onMarkerDragListener != null) onMarkerDragListener.onMarkerDragStart(marker);
        marker.setPosition(point);
        if (onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDrag(marker);
            onMarkerDragListener.onMarkerDragEnd(marker);
        }
    }
}
