/*
 * Stand-in for tvi.webrtc.VideoSink, the video sink type of Twilio Programmable Video's WebRTC (not served here):
 * what a video track renders into. No frames flow in this process, so it has no member.
 */
package tvi.webrtc;

/**
 * Lacks the library's onFrame method.
 */
public interface VideoSink {
}
