/*
 * Gson model of an answer holding one network-side Settings object under "settings". getSettings
 * returns null when the key is absent.
 */
package com.braralix.network.net.response;

import com.braralix.network.models.Settings;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsResponse extends BaseApiResponse {

    @SerializedName("settings")
    @Expose
    private Settings settings;

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
}
