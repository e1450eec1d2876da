/*
 * Stand-in for com.twilio.video.RemoteVideoTrack of Twilio Programmable Video (not served here): another
 * participant's video track as seen here, rendering into the sinks added to it (no frames flow in this
 * process). Only the members the app calls.
 */
package com.twilio.video;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import tvi.webrtc.VideoSink;

public class RemoteVideoTrack {

    private final Set<VideoSink> sinks = new CopyOnWriteArraySet<>();

    RemoteVideoTrack() {
    }

    public void addSink(VideoSink videoSink) {
        sinks.add(videoSink);
    }

    public void removeSink(VideoSink videoSink) {
        sinks.remove(videoSink);
    }
}
