/*
 * Stand-in for Twilio Programmable Chat (com.twilio:chat-android), which is not served here; see ChatClient.
 * The chat service itself, in this process: every channel with its members and messages, shared by every
 * ChatClient of the process, and the delivery of events and answers on the main thread.
 */
package com.twilio.chat;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ChatStore {

    private static final Map<String, ChannelRecord> CHANNELS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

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
