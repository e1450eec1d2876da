/*
 * Stand-in for com.twilio.video.VideoView of Twilio Programmable Video (not served here): a plain View that
 * inflates from XML and stands where a video track renders (no frames flow in this process). Only the members the
 * app calls.
 */
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tvi.webrtc.VideoSink;

public class VideoView extends View implements VideoSink {

    private boolean mirror;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getMirror() {
        return mirror;
    }

    /** Shows the picture flipped left to right, as a front camera preview is. */
    public void setMirror(boolean mirror) {
        // Only stored; nothing is drawn, so nothing flips.
        this.mirror = mirror;
    }
}
