/*
 * Stand-in for Google's GoogleApiAvailability (com.google.android.gms:play-services-base), which is not
 * served here. Google Play services are a host service: on this host the stand-ins in stubs/ serve
 * them, so they are always available (SUCCESS). isUserResolvableError comes from the served
 * GoogleApiAvailabilityLight; getErrorDialog tells the error and offers its resolution (the Play Store
 * page), started for the given request code.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services are not available: " + getErrorString(errorCode))
                .setNegativeButton(android.R.string.cancel, null);
        Intent resolution = getErrorResolutionIntent(activity, errorCode, "d");
        if (resolution != null) {
            builder.setPositiveButton(android.R.string.ok,
                    (dialog, which) -> activity.startActivityForResult(resolution, requestCode));
        }
        return builder.create();
    }
}
