/*
 * Stand-in for com.twilio.video.VideoTextureView of Twilio Programmable Video (not served here): a plain View that
 * inflates from XML and stands where a video track renders (no frames flow in this process).
 */
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tvi.webrtc.VideoSink;

public class VideoTextureView extends View implements VideoSink {

    public VideoTextureView(Context context) {
        this(context, null);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
