/*
 * Gson model of an answer that adds two independent fields to the base fields. facebookConnected
 * stays false when its key is missing, and token stays null when its key is missing.
 */
package com.braralix.network.net.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckFacebookConnectedResponse extends BaseApiResponse {

    @SerializedName("facebookConnected")
    @Expose
    private boolean facebookConnected;

    @SerializedName("token")
    @Expose
    private String token;

    public boolean getFacebookConnected() {
        return facebookConnected;
    }

    public void setFacebookConnected(boolean facebookConnected) {
        this.facebookConnected = facebookConnected;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
