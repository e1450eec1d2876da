/*
 * Stand-in for Twilio Programmable Chat (com.twilio:chat-android), which is not served here; see ChatClient.
 * The channels one client reaches, looked up by sid.
 */
package com.twilio.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Channels {

    private final ChatClient client;
    private final Map<String, Channel> opened = new HashMap<>();

    Channels(ChatClient client) {
        this.client = client;
    }

    /** The channel with this sid, as this client sees it. A sid the service has not seen yet (one the backend
     *  gave at accept-user or start-chat) names a channel made now; an empty sid names none. */
    public void getChannel(String channelSid, CallbackListener<Channel> listener) {
        if (client.isShutdown()) {
            ChatStore.post(() -> listener.onError(ChatClient.shutdownError()));
            return;
        }
        if (channelSid == null || channelSid.isEmpty()) {
            ChatStore.post(() -> listener.onError(new ErrorInfo(50300, "Channel not found")));
            return;
        }
        Channel channel;
        synchronized (opened) {
            channel = opened.get(channelSid);
            if (channel == null) {
                ChatStore.ChannelRecord record = ChatStore.channel(channelSid);
                channel = new Channel(client, record);
                synchronized (record) {
                    record.views.add(channel);
                }
                opened.put(channelSid, channel);
            }
        }
        Channel found = channel;
        ChatStore.post(() -> listener.onSuccess(found));
    }

    void shutdown() {
        List<Channel> channels;
        synchronized (opened) {
            channels = new ArrayList<>(opened.values());
            opened.clear();
        }
        for (Channel channel : channels) {
            channel.close();
        }
    }
}
