/*
 * Stand-in for com.twilio.video.LocalVideoTrack of Twilio Programmable Video (not served here): the camera track
 * fed by a CameraCapturer, rendering into the sinks added to it (no frames flow in this process). Only the
 * members the app calls.
 */
package com.twilio.video;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import tvi.webrtc.VideoSink;

public class LocalVideoTrack {

    private final Set<VideoSink> sinks = new CopyOnWriteArraySet<>();
    private volatile boolean enabled;
    private volatile boolean released;

    private LocalVideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalVideoTrack create(Context context, boolean enabled, CameraCapturer videoCapturer) {
        // The capturer is ignored here; in Twilio it supplies the track's frames.
        return new LocalVideoTrack(enabled);
    }

    public void addSink(VideoSink videoSink) {
        sinks.add(videoSink);
    }

    public void removeSink(VideoSink videoSink) {
        sinks.remove(videoSink);
    }

    public void enable(boolean enable) {
        if (!released) {
            enabled = enable;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Stops rendering; a released track is no longer subscribed to by others. */
    public void release() {
        released = true;
        sinks.clear();
    }

    boolean isReleased() {
        return released;
    }
}
