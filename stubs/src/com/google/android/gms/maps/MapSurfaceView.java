/*
 * Part of the stand-in for Google Maps (com.google.android.gms:play-services-maps), whose map needs
 * Google Play services, which cannot answer here. The plain map view of the stand-in
 * SupportMapFragment: a flat plate (equirectangular) centred on the camera target at a zoom level
 * where the world is 256dp * 2^zoom wide, the markers drawn with their icons (the icon's bottom centre
 * on the point), and "+" / "-" zoom buttons while UiSettings allows them. A drag pans the map (moves the
 * camera); a tap reports its point as a LatLng to the map, which moves the nearest draggable marker there.
 */
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

@SuppressLint("ViewConstructor")
final class MapSurfaceView extends FrameLayout {

    private static final int MIN_ZOOM = 2;
    private static final int MAX_ZOOM = 20;

    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout zoomControls;
    private final int touchSlop;
    private GoogleMap map;
    /**
     * Zoom lives only in this view; the real map keeps it in its camera position, and no GoogleMap
     * call here reads or sets it.
     */
    private int zoom = 10;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean panning;

    MapSurfaceView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEF, 0xE3));
        markerPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton("+", 1));
        zoomControls.addView(zoomButton("-", -1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM));
    }

    void setMap(GoogleMap map) {
        this.map = map;
        onSettingsChanged();
    }

    void onSettingsChanged() {
        zoomControls.setVisibility(map != null && map.getUiSettings().isZoomControlsEnabled()
                ? VISIBLE : GONE);
    }

    private Button zoomButton(String label, int step) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(v -> {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom + step));
            invalidate();
        });
        return button;
    }

    /**
     * Degrees per pixel are the same at every latitude, unlike the real Mercator map. At zoom 10
     * and density 1 one pixel is 360 / 262144 ≈ 0.00137°.
     */
    private double degreesPerPixel() {
        return 360.0 / (256.0 * getResources().getDisplayMetrics().density * Math.pow(2, zoom));
    }

    private float screenX(LatLng point) {
        return (float) (getWidth() / 2.0 + (point.longitude - map.cameraTarget.longitude) / degreesPerPixel());
    }

    private float screenY(LatLng point) {
        return (float) (getHeight() / 2.0 - (point.latitude - map.cameraTarget.latitude) / degreesPerPixel());
    }

    private LatLng pointAt(float x, float y) {
        return new LatLng(map.cameraTarget.latitude - (y - getHeight() / 2.0) * degreesPerPixel(),
                map.cameraTarget.longitude + (x - getWidth() / 2.0) * degreesPerPixel());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null) return;
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null) continue;
            float x = screenX(marker.getPosition());
            float y = screenY(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            } else {
                float radius = 8 * getResources().getDisplayMetrics().density;
                canvas.drawCircle(x, y - radius, radius, markerPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                panning |= Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                if (map != null && panning) {
                    // The map follows the finger: the point under it stays under it.
                    map.cameraTarget = new LatLng(
                            map.cameraTarget.latitude + (event.getY() - lastY) * degreesPerPixel(),
                            map.cameraTarget.longitude - (event.getX() - lastX) * degreesPerPixel());
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (map != null && !panning && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    performClick();
                    map.onMapTapped(pointAt(event.getX(), event.getY()),
                            nearestDraggableMarker(event.getX(), event.getY()));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Marker nearestDraggableMarker(float x, float y) {
        Marker nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Marker marker : map.markers) {
            if (!marker.isDraggable() || marker.getPosition() == null) continue;
            double distance = Math.hypot(screenX(marker.getPosition()) - x, screenY(marker.getPosition()) - y);
            if (distance < nearestDistance) {
                nearest = marker;
                nearestDistance = distance;
            }
        }
        return nearest;
    }
}
