/*
 * Base RecyclerView holder for chat message rows. Subclasses store the bound Message in setModel.
 * The constructor wires a long click that passes that model to an optional OnMessageClickListener.
 */
package com.braralix.blindee.models.messages.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braralix.blindee.models.messages.Message;

/**
 * Base MessageViewHolder classes
 */
public abstract class MessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by the subclasses' setModel; the long-click handler reads it, so it must be bound before
     * the first long click.
     */
    protected Message message;

    private OnMessageClickListener mOnMessageClickListener;

    public Message getModel() {
        return message;
    }

    public abstract void setModel(Message message);

    public MessageViewHolder(View itemView, MessageType type) {
        super(itemView);

        // Request rows get no long-click handler; for other rows, only own messages are reported.
        if (type != MessageType.REQUEST)
            itemView.setOnLongClickListener(view -> {
                if (mOnMessageClickListener != null && message.isOwnMessage())
                    mOnMessageClickListener.onLongClick(getModel());

                // Returning false leaves the long click unconsumed, so other handling of the event
                // still runs.
                return false;
            });
    }

    public void setOnMessageClickListener(OnMessageClickListener onMessageClickListener) {
        mOnMessageClickListener = onMessageClickListener;
    }

    /**
     * Interface listener for user interaction with message
     */
    public interface OnMessageClickListener {
        void onLongClick(Message message);
    }

    public enum MessageType {
        MEDIA, REQUEST, TEXT
    }
}
