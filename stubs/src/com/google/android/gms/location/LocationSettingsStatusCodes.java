/*
 * Stand-in for Google's LocationSettingsStatusCodes (com.google.android.gms:play-services-location),
 * which needs Google Play services, which cannot answer here. The common codes (RESOLUTION_REQUIRED)
 * come from the served CommonStatusCodes.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    /** The settings cannot be made to fit: the device has no provider that could serve the request. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
