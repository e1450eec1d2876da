/*
 * Stand-in for Twilio Programmable Video (com.twilio:video-android), which is not served here and needs native
 * WebRTC, a camera and Twilio's media servers. Rooms and participants live in this process and carry no media:
 * connecting joins the in-process room of that name, and every other participant of it shows as a
 * RemoteParticipant. Only the members the app calls.
 */
package com.twilio.video;

import android.content.Context;

public abstract class Video {

    private Video() {
    }

    /**
     * Joins the room named in the options; the listener hears of it on the main thread.
     */
    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        // The context is ignored here, unlike in Twilio.
        Room room = new Room(connectOptions.getRoomName(),
                new LocalParticipant(connectOptions.getAccessToken(), connectOptions.getAudioTracks(),
                        connectOptions.getVideoTracks()),
                roomListener);
        room.connect();
        return room;
    }
}
