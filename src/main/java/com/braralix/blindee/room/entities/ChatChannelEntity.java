package com.braralix.blindee.room.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row per chat channel: the last message seen in the chat list and whether new messages came
 * since the chat was last open.
 */
@Entity(tableName = "chat_channels")
public class ChatChannelEntity {

    /**
     * One row per channel. An insert for a channelId that already has a row replaces that row.
     */
    @PrimaryKey
    @NonNull
    public String channelId;
    public String lastMessage;
    public boolean newMessages;
    public int userId;
    public String userName;
    public String avatar;
    /**
     * Room reaches this private field through isRead and setRead. The constructor leaves it false
     * until Room sets it.
     */
    private boolean read;

    public ChatChannelEntity(@NonNull String channelId, String lastMessage, boolean newMessages, int userId,
                             String userName, String avatar) {
        this.channelId = channelId;
        this.lastMessage = lastMessage;
        this.newMessages = newMessages;
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
    }

    public boolean isNewMessages() {
        return newMessages;
    }

    public void setNewMessages(boolean newMessages) {
        this.newMessages = newMessages;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
