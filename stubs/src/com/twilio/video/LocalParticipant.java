/*
 * Stand-in for com.twilio.video.LocalParticipant of Twilio Programmable Video (not served here): this side of a
 * room, named by the identity its access token grants, with the local tracks it publishes. Only the members the
 * app calls.
 */
package com.twilio.video;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class LocalParticipant {

    private final String identity;
    private final List<LocalAudioTrack> audioTracks;
    private final List<LocalVideoTrack> videoTracks;

    LocalParticipant(String accessToken, List<LocalAudioTrack> audioTracks, List<LocalVideoTrack> videoTracks) {
        this.identity = readIdentity(accessToken);
        this.audioTracks = audioTracks;
        this.videoTracks = videoTracks;
    }

    /**
     * The identity of the token's video grant (a JWT: header.payload.signature), "" when it grants none, null when
     * the token cannot be read at all.
     */
    private static String readIdentity(String accessToken) {
        if (accessToken == null) {
            return null;
        }
        String[] parts = accessToken.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            // The signature is never checked here; Twilio's servers reject a token they cannot
            // verify.
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            JSONObject grants = claims.optJSONObject("grants");
            return grants == null ? "" : grants.optString("identity", "");
        } catch (IllegalArgumentException | org.json.JSONException e) {
            return null;
        }
    }

    public String getIdentity() {
        return identity;
    }

    List<LocalAudioTrack> getAudioTracks() {
        return audioTracks;
    }

    List<LocalVideoTrack> getVideoTracks() {
        return videoTracks;
    }
}
