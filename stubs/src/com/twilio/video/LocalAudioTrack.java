/*
 * Stand-in for com.twilio.video.LocalAudioTrack of Twilio Programmable Video (not served here): the microphone
 * track, which is muted by disabling it. No audio is recorded in this process. Only the members the app calls.
 */
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack {

    private volatile boolean enabled;
    private volatile boolean released;

    private LocalAudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        // Always a track; the SDK may give null.
        return new LocalAudioTrack(enabled);
    }

    public void enable(boolean enable) {
        if (!released) {
            enabled = enable;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void release() {
        released = true;
    }
}
