/*
 * Gson model of an answer adding one string, twilioToken, read from the key of the same name. It
 * is null when absent.
 */
package com.braralix.network.net.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse extends BaseApiResponse {

    @SerializedName("twilioToken")
    @Expose
    private String twilioToken;

    public String getTwilioToken() {
        return twilioToken;
    }

    public void setTwilioToken(String twilioToken) {
        this.twilioToken = twilioToken;
    }
}
