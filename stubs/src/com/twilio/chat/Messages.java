/*
 * Stand-in for Twilio Programmable Chat (com.twilio:chat-android), which is not served here; see ChatClient.
 * The messages of one channel, as one client reaches them: read the latest, send (the user must have joined),
 * remove (only the author's own). Every client watching the channel hears of a sent or removed message.
 */
package com.twilio.chat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Unlike the library, which talks to the remote service, these calls work on the in-process
 * channel record. Each call first checks that its client is live, then locks the record for its
 * read or change. After a change, it waits for the post-event webhook, answers the caller and
 * dispatches the channel event, in that order.
 */
public class Messages {

    private final Channel channel;

    Messages(Channel channel) {
        this.channel = channel;
    }

    /** The last count messages, oldest first. */
    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        if (!channel.isLive()) {
            ChatStore.post(() -> listener.onError(ChatClient.shutdownError()));
            return;
        }
        ChatStore.ChannelRecord record = channel.record();
        List<Message> last;
        synchronized (record) {
            int size = record.messages.size();
            last = new ArrayList<>(record.messages.subList(Math.max(0, size - Math.max(0, count)), size));
        }
        ChatStore.post(() -> listener.onSuccess(last));
    }

    public void sendMessage(Message.Options options, CallbackListener<Message> listener) {
        if (!channel.isLive()) {
            ChatStore.post(() -> listener.onError(ChatClient.shutdownError()));
            return;
        }
        if (!channel.isMember()) {
            ChatStore.post(() -> listener.onError(new ErrorInfo(50400, "User not member of channel")));
            return;
        }
        Message.Media media = null;
        if (options.mediaStream != null) {
            byte[] data;
            // The library uploads media over the network after the call returns. This stub reads
            // the whole stream on the caller's thread before answering, and reports progress once,
            // with the full size.
            try (InputStream input = options.mediaStream) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = input.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, read);
                }
                data = bytes.toByteArray();
            } catch (IOException e) {
                ChatStore.post(() -> listener.onError(new ErrorInfo(50500, "Media upload failed: " + e.getMessage())));
                return;
            }
            media = new Message.Media(ChatStore.newSid("ME"), options.mediaType, options.mediaFileName, data);
            ProgressListener progress = options.mediaProgressListener;
            Message.Media uploaded = media;
            if (progress != null) {
                ChatStore.post(() -> {
                    progress.onStarted();
                    progress.onProgress(uploaded.getSize());
                    progress.onCompleted(uploaded.getSid());
                });
            }
        }
        ChatStore.ChannelRecord record = channel.record();
        Message message = new Message(record, ChatStore.newSid("IM"), channel.client().identity(), new Date(),
                media == null ? options.body : null, media);
        synchronized (record) {
            record.messages.add(message);
        }
        ChatStore.postEvent(record);
        ChatStore.post(() -> listener.onSuccess(message));
        ChatStore.dispatch(record, (channelListener, view) -> channelListener.onMessageAdded(message));
    }

    public void removeMessage(Message message, StatusListener listener) {
        if (!channel.isLive()) {
            ChatStore.post(() -> listener.onError(ChatClient.shutdownError()));
            return;
        }
        ChatStore.ChannelRecord record = channel.record();
        boolean removed;
        synchronized (record) {
            if (message == null || !record.messages.contains(message)) {
                removed = false;
            } else if (!message.getAuthor().equals(channel.client().identity())) {
                ChatStore.post(() -> listener.onError(new ErrorInfo(50107, "User unauthorized for command")));
                return;
            } else {
                removed = record.messages.remove(message);
            }
        }
        if (!removed) {
            ChatStore.post(() -> listener.onError(new ErrorInfo(50500, "Message not found")));
            return;
        }
        ChatStore.postEvent(record);
        ChatStore.post(listener::onSuccess);
        ChatStore.dispatch(record, (channelListener, view) -> channelListener.onMessageDeleted(message));
    }
}
