package com.twilio.accessmanager;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads a JWT-shaped token: header.payload.signature, with a base64url JSON payload holding exp.
 */
class TokenUtils {

    /**
     * Returns null when the token is not three dot-separated parts or its payload has no numeric exp.
     */
    static Token parseToken(String token) {
        try {
            // split drops trailing empty strings, so "a.b." gives two parts and returns null.
            String[] parts = token.split("\\.");
            if (parts.length != 3) {
                return null;
            }
            // URL_SAFE reads '-' and '_'. NO_PADDING accepts a payload without '='.
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            if (!claims.has("exp")) {
                return null;
            }
            return new Token(claims.getLong("exp"));
        } catch (Exception e) {
            // A null token, bad base64, bad JSON or a non-numeric exp all end here as null.
            return null;
        }
    }
}
