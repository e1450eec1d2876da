package com.braralix.blindee.models.messages;

import com.twilio.chat.Message.Options;

/**
 * Basic chat item: one chat message (text, request or image) as the messenger list shows it, with the
 * chat message it stands for.
 */
public abstract class Message implements TwilioOptionsGenerator {

    /**
     * Set on an item's view type (getTypeWithOwnerStatus) when the item is the user's own; the low bits
     * keep the message type (101, 120 or 130).
     */
    private static final int OWNER_STATUS_FLAG = 0x10000;

    private String sid;
    private com.twilio.chat.Message twilioMessage;
    private boolean read;
    private long timeSendInMillis;
    private String recipient;
    private String sender;
    private int animationType;

    public Message() {
    }

    /**
     * The owner side is given by the subclass through isOwnMessage().
     */
    public Message(int animationType, boolean ownMessage) {
        this.animationType = animationType;
    }

    /**
     * Decides whether the owner flag is set, and so which view type the item gets.
     */
    public abstract boolean isOwnMessage();

    /**
     * The message type: MessageText.MESSAGE_TEXT_TYPE, MessageRequest.MESSAGE_REQUEST_TYPE or
     * MessageImage.MESSAGE_IMAGE_TYPE.
     */
    public abstract int getType();

    @Override
    public abstract Options generateMessageOptions();

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public com.twilio.chat.Message getTwilioMessage() {
        return twilioMessage;
    }

    public void setTwilioMessage(com.twilio.chat.Message twilioMessage) {
        this.twilioMessage = twilioMessage;
    }

    /**
     * The body of the chat message this item stands for, or null before it has one.
     */
    public String getMessage() {
        return twilioMessage != null ? twilioMessage.getMessageBody() : null;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getTimeSendInMillis() {
        return timeSendInMillis;
    }

    public void setTimeSendInMillis(long timeSendInMillis) {
        this.timeSendInMillis = timeSendInMillis;
    }

    /**
     * The name of the user an own request goes to.
     */
    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    /**
     * The name of the user a received request comes from.
     */
    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * The view type of this item: its message type, with the owner flag when the item is the user's own.
     */
    public int getTypeWithOwnerStatus() {
        // An own text item of type 101 gives 101 | 0x10000 = 65637, and a friend's gives plain
        // 101. The types 101, 120 and 130 all stay below 0x10000, so the flag bit never overlaps
        // them.
        return isOwnMessage() ? getType() | OWNER_STATUS_FLAG : getType();
    }

    /**
     * The message type packed in a view type made by getTypeWithOwnerStatus.
     */
    public static int parseType(int typeWithOwnerStatus) {
        // Clearing only the flag bit gives the type back for either side: 65637 and 101 both give
        // 101.
        return typeWithOwnerStatus & ~OWNER_STATUS_FLAG;
    }

    /**
     * Whether a view type made by getTypeWithOwnerStatus is that of an own item.
     */
    public static boolean parseTypeForOwnerStatus(int typeWithOwnerStatus) {
        // 65637 gives true and 101 gives false.
        return (typeWithOwnerStatus & OWNER_STATUS_FLAG) != 0;
    }

    /**
     * Two items are the same when they stand for the same chat message (same sid); an item with no sid
     * equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;
        return sid != null && sid.equals(((Message) o).sid);
    }

    @Override
    public int hashCode() {
        // An item without a sid hashes by identity to match equals. Setting the sid later changes
        // the hash, so set it before the item goes into a hash-based set or map.
        return sid != null ? sid.hashCode() : System.identityHashCode(this);
    }
}
