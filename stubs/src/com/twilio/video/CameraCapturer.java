/*
 * Stand-in for com.twilio.video.CameraCapturer of Twilio Programmable Video (not served here): the camera, named
 * by its camera id, that feeds a LocalVideoTrack. No camera is opened in this process; switching only changes
 * which id it names. Only the members the app calls.
 */
package com.twilio.video;

import android.content.Context;

public class CameraCapturer {

    private volatile String cameraId;

    public CameraCapturer(Context context, String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void switchCamera(String newCameraId) {
        cameraId = newCameraId;
    }
}
