/*
 * Stand-in for Twilio Programmable Chat (com.twilio:chat-android), which is not served here; see ChatClient.
 * The chat service itself, in this process: every channel with its members and messages, shared by every
 * ChatClient of the process, the delivery of events and answers on the main thread, and the post-event webhook
 * that tells the backend each channel's latest message.
 */
package com.twilio.chat;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ChatStore {

    private static final Map<String, ChannelRecord> CHANNELS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final ExecutorService WEBHOOK = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "chat-post-event");
        thread.setDaemon(true);
        return thread;
    });

    private ChatStore() {
    }

    /** One channel of the service: the identities that joined it, its messages (oldest first), and the
     *  Channel objects through which clients watch it. Guarded by the record itself. */
    static final class ChannelRecord {
        final String sid;
        final Set<String> members = new LinkedHashSet<>();
        final List<Message> messages = new ArrayList<>();
        final List<Channel> views = new ArrayList<>();

        ChannelRecord(String sid) {
            this.sid = sid;
        }
    }

    /** The channel with this sid; one the service has not seen yet is made now, as the backend named it. */
    static ChannelRecord channel(String sid) {
        synchronized (CHANNELS) {
            ChannelRecord record = CHANNELS.get(sid);
            if (record == null) {
                record = new ChannelRecord(sid);
                CHANNELS.put(sid, record);
            }
            return record;
        }
    }

    static String newSid(String prefix) {
        StringBuilder sid = new StringBuilder(prefix);
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        for (byte b : bytes) {
            sid.append(String.format("%02x", b));
        }
        return sid.toString();
    }

    /**
     * The service's post-event webhook: tells the backend (at the "blindee.server" setting; without it there is
     * none to tell) the channel's latest message after a message was added, changed or removed, and waits for its
     * answer, so the backend knows it before the client hears back. The call runs off the caller's thread.
     */
    static void postEvent(ChannelRecord record) {
        String server = System.getProperty("blindee.server");
        if (server == null || server.isEmpty()) {
            return;
        }
        try {
            WEBHOOK.submit(() -> {
                Message last;
                synchronized (record) {
                    last = record.messages.isEmpty() ? null : record.messages.get(record.messages.size() - 1);
                }
                String form = "ChannelSid=" + URLEncoder.encode(record.sid, StandardCharsets.UTF_8);
                if (last != null) {
                    String body = last.getMessageBody() == null ? "" : last.getMessageBody();
                    form += "&Body=" + URLEncoder.encode(body, StandardCharsets.UTF_8)
                            + "&DateCreated=" + last.getDateCreatedAsDate().toInstant();
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        server.replaceAll("/+$", "") + "/api/chat/post-event").openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                connection.getInputStream().readAllBytes();
                connection.disconnect();
                return null;
            }).get();
        } catch (Exception e) {
            Log.w("ChatStore", "post-event webhook failed", e);
        }
    }

    /** Runs the task on the main thread, after what is already queued there. */
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    interface Event {
        void deliver(ChannelListener listener, Channel channel);
    }

    /** Sends the event to every listener of every live client watching the channel, each on the main thread. */
    static void dispatch(ChannelRecord record, Event event) {
        List<Channel> views;
        synchronized (record) {
            views = new ArrayList<>(record.views);
        }
        for (Channel view : views) {
            for (ChannelListener listener : view.listeners()) {
                post(() -> {
                    // A listener removed or a client shut down in the meantime hears nothing more.
                    if (view.isLive() && view.listeners().contains(listener)) {
                        event.deliver(listener, view);
                    }
                });
            }
        }
    }
}
