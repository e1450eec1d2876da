/*
 * Stand-in for Google's LocationSettingsResponse (com.google.android.gms:play-services-location),
 * which needs Google Play services, which cannot answer here. The answer of a successful settings
 * check; the app reads nothing from it.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
