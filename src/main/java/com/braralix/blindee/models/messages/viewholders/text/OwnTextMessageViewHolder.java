/*
 * Shows the user's own text message: the item view is bound once in the constructor, and each
 * MessageText the base holder accepts becomes the layout's model.
 */
package com.braralix.blindee.models.messages.viewholders.text;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.braralix.blindee.databinding.ItemTextMessageOwnBinding;
import com.braralix.blindee.models.messages.text.MessageText;

/**
 * Own text message view
 */
public class OwnTextMessageViewHolder extends TextMessageViewHolder {

    ItemTextMessageOwnBinding mBinding;

    public OwnTextMessageViewHolder(View itemView) {
        super(itemView);

        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setMessageText(MessageText messageText) {
        // Setting the model again replaces what a recycled holder showed before.
        mBinding.setModel(messageText);
    }
}
