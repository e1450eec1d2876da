/*
 * Gson target for a video-chat room reply, mapping the snake_case keys room_sid and unique_name
 * onto camelCase fields; either stays null when the server omits it.
 */
package com.braralix.network.net.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoChatResponse extends BaseApiResponse {

    @SerializedName("room_sid")
    @Expose
    private String roomSid;

    @SerializedName("unique_name")
    @Expose
    private String roomUniqueName;

    public String getRoomSid() {
        return roomSid;
    }

    public void setRoomSid(String roomSid) {
        this.roomSid = roomSid;
    }

    public String getRoomUniqueName() {
        return roomUniqueName;
    }

    public void setRoomUniqueName(String roomUniqueName) {
        this.roomUniqueName = roomUniqueName;
    }
}
