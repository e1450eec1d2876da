/*
 * Stand-in for Twilio Programmable Chat (com.twilio:chat-android), which is not served here; see ChatClient.
 * One message of a channel, the same object for every client of the process: its author (the user id of the
 * sender's token), body or media, and creation time. A body update reaches every client watching the channel.
 */
package com.twilio.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

/**
 * Unlike the library, whose messages come from the remote service, this stub keeps each message in
 * process memory and shares it with every client. A body update succeeds only while the message is
 * still in its channel's list. The update first waits for the post-event webhook, then answers the
 * caller, then sends onMessageUpdated to the channel's watchers.
 */
public class Message {

    public enum Type {
        TEXT, MEDIA
    }

    public enum UpdateReason {
        BODY
    }

    private final ChatStore.ChannelRecord record;
    private final String sid;
    private final String author;
    private final Date dateCreated;
    private final Media media;
    private volatile String body;

    Message(ChatStore.ChannelRecord record, String sid, String author, Date dateCreated, String body, Media media) {
        this.record = record;
        this.sid = sid;
        this.author = author;
        this.dateCreated = dateCreated;
        this.body = body;
        this.media = media;
    }

    public static Options options() {
        return new Options();
    }

    public String getSid() {
        return sid;
    }

    public Type getType() {
        return media != null ? Type.MEDIA : Type.TEXT;
    }

    public String getMessageBody() {
        return body;
    }

    public boolean hasMedia() {
        return media != null;
    }

    public Media getMedia() {
        return media;
    }

    public Date getDateCreatedAsDate() {
        return new Date(dateCreated.getTime());
    }

    public String getAuthor() {
        return author;
    }

    public void updateMessageBody(String body, StatusListener listener) {
        synchronized (record) {
            if (!record.messages.contains(this)) {
                ChatStore.post(() -> listener.onError(new ErrorInfo(50500, "Message not found")));
                return;
            }
            this.body = body;
        }
        ChatStore.postEvent(record);
        ChatStore.post(listener::onSuccess);
        ChatStore.dispatch(record, (channelListener, view) -> channelListener.onMessageUpdated(this, UpdateReason.BODY));
    }

    @Override
    public String toString() {
        return "Message{sid=" + sid + ", author=" + author + ", body=" + body + ", media=" + media + "}";
    }

    public static class Options {

        String body;
        InputStream mediaStream;
        String mediaType;
        String mediaFileName;
        ProgressListener mediaProgressListener;

        private Options() {
        }

        public Options withBody(String body) {
            this.body = body;
            return this;
        }

        /** The stream is read to its end, and closed, when the message is sent. */
        public Options withMedia(InputStream input, String contentType) {
            this.mediaStream = input;
            this.mediaType = contentType;
            return this;
        }

        public Options withMediaFileName(String fileName) {
            this.mediaFileName = fileName;
            return this;
        }

        public Options withMediaProgressListener(ProgressListener listener) {
            this.mediaProgressListener = listener;
            return this;
        }
    }

    public static class Media {

        private final String sid;
        private final String type;
        private final String fileName;
        private final byte[] data;

        Media(String sid, String type, String fileName, byte[] data) {
            this.sid = sid;
            this.type = type;
            this.fileName = fileName;
            this.data = data;
        }

        public String getSid() {
            return sid;
        }

        public String getType() {
            return type;
        }

        public String getFileName() {
            return fileName;
        }

        public long getSize() {
            return data.length;
        }

        /** Writes every byte of the media to the stream, then reports success; all on the main thread. */
        public void download(OutputStream output, StatusListener listener, ProgressListener progress) {
            // The library fetches media over the network. This stub instead writes the bytes it
            // holds in memory in one piece, on the main thread, and reports progress once with the
            // full size.
            ChatStore.post(() -> {
                if (progress != null) {
                    progress.onStarted();
                }
                try {
                    output.write(data);
                    output.flush();
                } catch (IOException e) {
                    listener.onError(new ErrorInfo(50500, "Media download failed: " + e.getMessage()));
                    return;
                }
                if (progress != null) {
                    progress.onProgress(data.length);
                    progress.onCompleted(sid);
                }
                listener.onSuccess();
            });
        }

        @Override
        public String toString() {
            return "Media{sid=" + sid + ", type=" + type + ", fileName=" + fileName + ", size=" + data.length + "}";
        }
    }
}
