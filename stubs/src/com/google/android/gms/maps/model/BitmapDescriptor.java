/*
 * Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms:play-services-maps), whose map
 * needs Google Play services, which cannot answer here. The picture a marker is drawn with.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The picture, read by the stand-in map to draw the marker. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
