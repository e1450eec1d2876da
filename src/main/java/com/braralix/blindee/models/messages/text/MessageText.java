/*
 * Text chat message whose stored text is used unchanged as the Twilio message body in
 * generateMessageOptions. getType reports code 101 so it can be told apart from request messages.
 */
package com.braralix.blindee.models.messages.text;

import com.braralix.blindee.models.messages.Message;

/**
 * Basic text message
 */
public abstract class MessageText extends Message {

    private String text;

    public static final int MESSAGE_TEXT_TYPE = 101;

    public MessageText() {
        super();

        // Starts as an empty string rather than null, so getText returns "" until setText is
        // called.
        this.text = "";
    }

    public MessageText(int animationType, boolean ownMessage, String text) {
        super(animationType, ownMessage);

        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public com.twilio.chat.Message.Options generateMessageOptions() {
        return com.twilio.chat.Message.options().withBody(getText());
    }

    @Override
    public int getType() {
        return MESSAGE_TEXT_TYPE;
    }
}
