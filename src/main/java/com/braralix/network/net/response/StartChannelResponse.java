/*
 * Gson model that maps the JSON key "channel_sid" to the field channelId. The getter returns null
 * when the server omits that key.
 */
package com.braralix.network.net.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartChannelResponse extends BaseApiResponse {

    @SerializedName("channel_sid")
    @Expose
    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
