/*
 * Stand-in for the video sink type of Twilio Programmable Video (not served here): what a video track renders
 * into. No frames flow in this process, so it has no member.
 */
package com.twilio.video;

public interface VideoSink {
}
