/*
 * Stand-in for Twilio Programmable Chat (com.twilio:chat-android), which is not served here; see ChatClient.
 * One channel as one client sees it: its messages, whether this client's user has joined, and the listeners
 * this client added. A listener added anew is told at once (on the main thread) that the channel is
 * synchronized, which is when the app loads the history.
 */
package com.twilio.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Channel {

    public enum ChannelStatus {
        JOINED, NOT_PARTICIPATING
    }

    private final ChatClient client;
    private final ChatStore.ChannelRecord record;
    private final Messages messages;
    private final List<ChannelListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    Channel(ChatClient client, ChatStore.ChannelRecord record) {
        this.client = client;
        this.record = record;
        this.messages = new Messages(this);
    }

    public Messages getMessages() {
        return messages;
    }

    public void join(StatusListener listener) {
        if (!isLive()) {
            ChatStore.post(() -> listener.onError(ChatClient.shutdownError()));
            return;
        }
        synchronized (record) {
            record.members.add(client.identity());
        }
        ChatStore.post(listener::onSuccess);
    }

    public void leave(StatusListener listener) {
        if (!isLive()) {
            ChatStore.post(() -> listener.onError(ChatClient.shutdownError()));
            return;
        }
        synchronized (record) {
            record.members.remove(client.identity());
        }
        ChatStore.post(listener::onSuccess);
    }

    public ChannelStatus getStatus() {
        synchronized (record) {
            return record.members.contains(client.identity()) ? ChannelStatus.JOINED : ChannelStatus.NOT_PARTICIPATING;
        }
    }

    /** A listener this channel already has is not added twice. */
    public void addListener(ChannelListener listener) {
        if (listener == null || !isLive() || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        ChatStore.post(() -> {
            if (isLive() && listeners.contains(listener)) {
                listener.onSynchronizationChanged(this);
            }
        });
    }

    public void removeListener(ChannelListener listener) {
        listeners.remove(listener);
    }

    @Override
    public String toString() {
        return "Channel{sid=" + record.sid + ", status=" + getStatus() + "}";
    }

    ChatClient client() {
        return client;
    }

    ChatStore.ChannelRecord record() {
        return record;
    }

    List<ChannelListener> listeners() {
        return listeners;
    }

    boolean isLive() {
        return !closed && !client.isShutdown();
    }

    boolean isMember() {
        return getStatus() == ChannelStatus.JOINED;
    }

    void close() {
        closed = true;
        listeners.clear();
        synchronized (record) {
            record.views.remove(this);
        }
    }
}
