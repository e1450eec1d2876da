/*
 * Stand-in for Google's SettingsClient (com.google.android.gms:play-services-location), which needs
 * Google Play services, which cannot answer here. checkLocationSettings asks Android's LocationManager
 * whether the providers the requests need are on: GPS for high accuracy, GPS or the network provider
 * otherwise. If they are, the task succeeds; if the device has them but they are off, it fails with a
 * ResolvableApiException (RESOLUTION_REQUIRED) whose resolution opens the system's location settings;
 * if the device lacks them, it fails with SETTINGS_CHANGE_UNAVAILABLE.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The returned task is already complete, unlike the real client's, which completes only when
     * Google Play services answers.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> present = locationManager != null ? locationManager.getAllProviders() : null;
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            boolean needsGps = locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
            boolean hasGps = present != null && present.contains(LocationManager.GPS_PROVIDER);
            boolean hasNetwork = present != null && present.contains(LocationManager.NETWORK_PROVIDER);
            if (needsGps ? !hasGps : !(hasGps || hasNetwork)) {
                return Tasks.forException(new ApiException(new Status(
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE,
                        "No location provider for this request")));
            }
            boolean gpsOn = hasGps && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkOn = hasNetwork
                    && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (needsGps ? !gpsOn : !(gpsOn || networkOn)) {
                // The resolution opens the system's location settings screen; the real one shows a
                // Play services dialog that turns location on in place.
                Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                PendingIntent resolution = PendingIntent.getActivity(context, 0, settings,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                return Tasks.forException(new ResolvableApiException(new Status(
                        CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution)));
            }
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
