/*
 * Stand-in for Google's LocationRequest (com.google.android.gms:play-services-location), which needs
 * Google Play services, which cannot answer here. Only the members the app calls: a request's accuracy
 * and intervals; the stand-in SettingsClient reads the accuracy (no updates are ever requested, so the
 * intervals are only kept).
 */
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    /** The accuracy a request has until setPriority: about a city block. */
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    /**
     * Starts at 0; the library starts at an hour, fastest ten minutes.
     */
    private long interval;
    private long fastestInterval;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public int getPriority() {
        return priority;
    }
}
