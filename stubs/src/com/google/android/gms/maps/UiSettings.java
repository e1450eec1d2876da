/*
 * Stand-in for Google Maps' UiSettings (com.google.android.gms:play-services-maps), whose map needs
 * Google Play services, which cannot answer here. Whether the stand-in map shows its zoom buttons.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private final Runnable onChanged;
    private boolean zoomControlsEnabled = true;

    UiSettings(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        onChanged.run();
    }
}
