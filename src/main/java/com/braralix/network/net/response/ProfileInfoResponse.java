/*
 * Gson model of an answer holding one Profile object under "profile". When the server leaves that
 * key out, getProfile returns null.
 */
package com.braralix.network.net.response;

import com.braralix.network.models.profile.Profile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileInfoResponse extends BaseApiResponse {

    @SerializedName("profile")
    @Expose
    private Profile profile;

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
