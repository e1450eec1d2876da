/*
 * Stand-in for Twilio Programmable Chat (com.twilio:chat-android), which is not served here and whose service
 * cannot answer on this machine. Only the members the app calls. The chat service runs in this process
 * (ChatStore): channels, members and messages are shared by every ChatClient of the process, so a second client
 * made with another user's access token talks with the first. A client is made from the access token the
 * backend gives at chat/create-access-token (a JWT: the base64url JSON payload holds exp, in seconds, and
 * grants.identity, the user id); a malformed or expired token is refused. Every answer and event reaches the
 * app on the main thread.
 */
package com.twilio.chat;

import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatClient {

    private final String identity;
    private final Channels channels;
    private final List<ChatClientListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean shutdown;

    private ChatClient(String identity) {
        this.identity = identity;
        this.channels = new Channels(this);
    }

    public static void create(Context context, String token, Properties properties,
                              CallbackListener<ChatClient> listener) {
        String identity;
        ErrorInfo error = null;
        try {
            String[] parts = token.split("\\.");
            if (parts.length != 3) {
                throw new IllegalArgumentException("not three parts");
            }
            JSONObject payload = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                    StandardCharsets.UTF_8));
            long exp = payload.getLong("exp");
            identity = payload.getJSONObject("grants").getString("identity");
            if (identity.isEmpty()) {
                throw new IllegalArgumentException("no identity");
            }
            if (exp * 1000L <= System.currentTimeMillis()) {
                error = new ErrorInfo(20104, "Access Token expired or expiration date invalid");
            }
        } catch (Exception e) {
            identity = null;
            error = new ErrorInfo(20101, "Invalid Access Token");
        }
        ErrorInfo refusal = error;
        String user = identity;
        ChatStore.post(() -> {
            if (refusal != null) {
                listener.onError(refusal);
            } else {
                listener.onSuccess(new ChatClient(user));
            }
        });
    }

    public Channels getChannels() {
        return channels;
    }

    public void addListener(ChatClientListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Ends this client: its channels stop hearing events and every later call on it fails. */
    public void shutdown() {
        shutdown = true;
        listeners.clear();
        channels.shutdown();
    }

    String identity() {
        return identity;
    }

    boolean isShutdown() {
        return shutdown;
    }

    static ErrorInfo shutdownError() {
        return new ErrorInfo(50001, "The chat client has been shut down");
    }

    public static class Properties {

        /**
         * The region is only kept for toString; no service is reached here, while the SDK connects
         * to the chat service in that region.
         */
        private final String region;

        private Properties(String region) {
            this.region = region;
        }

        @Override
        public String toString() {
            return "Properties{region=" + region + "}";
        }

        public static class Builder {

            private String region = "us1";

            public Builder() {
            }

            public Builder setRegion(String region) {
                this.region = region;
                return this;
            }

            public Properties createProperties() {
                return new Properties(region);
            }
        }
    }
}
