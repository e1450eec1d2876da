/*
 * Stand-in for com.twilio.video.RemoteParticipant of Twilio Programmable Video (not served here): another
 * participant of the same in-process room. Its published video tracks reach the listener as subscribed
 * RemoteVideoTracks on the main thread, after the room has announced the participant. Only the members the app
 * calls.
 */
package com.twilio.video;

public class RemoteParticipant {

    private final LocalParticipant source;
    private volatile Listener listener;
    private volatile boolean connected = true;

    RemoteParticipant(LocalParticipant source) {
        this.source = source;
    }

    public String getIdentity() {
        return source.getIdentity();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Runs on the main thread: subscribes to the video tracks the participant published and has not released. */
    void subscribe() {
        for (LocalVideoTrack track : source.getVideoTracks()) {
            Listener current = listener;
            if (!connected || current == null) {
                return;
            }
            if (!track.isReleased()) {
                current.onVideoTrackSubscribed(this, new RemoteVideoTrackPublication(), new RemoteVideoTrack());
            }
        }
    }

    void disconnected() {
        connected = false;
    }

    public interface Listener {

        void onVideoTrackSubscribed(RemoteParticipant remoteParticipant,
                RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack);
    }
}
