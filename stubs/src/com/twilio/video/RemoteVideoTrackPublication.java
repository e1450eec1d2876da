/*
 * Stand-in for com.twilio.video.RemoteVideoTrackPublication of Twilio Programmable Video (not served here): the
 * publication a subscribed remote video track comes with. The app reads nothing from it.
 */
package com.twilio.video;

public class RemoteVideoTrackPublication {

    RemoteVideoTrackPublication() {
    }
}
