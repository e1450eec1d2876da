package com.braralix.blindee.models.messages.viewholders.text;

import android.view.View;

import com.braralix.blindee.models.messages.Message;
import com.braralix.blindee.models.messages.text.MessageText;
import com.braralix.blindee.models.messages.viewholders.MessageViewHolder;

/**
 * TextMessage ViewHolder
 */
public abstract class TextMessageViewHolder extends MessageViewHolder {

    public TextMessageViewHolder(View itemView) {
        super(itemView, MessageType.TEXT);
    }

    /**
     * Models that are not MessageText are ignored, so the holder keeps its previous binding.
     */
    @Override
    public void setModel(Message message) {
        if (message instanceof MessageText) {
            // The field is stored before binding, so the held item and the shown one are the same
            // message.
            this.message = message;
            setMessageText((MessageText) message);
        }
    }

    /**
     * Called only with a MessageText; each subclass binds it to its own layout.
     */
    public abstract void setMessageText(MessageText messageText);
}
