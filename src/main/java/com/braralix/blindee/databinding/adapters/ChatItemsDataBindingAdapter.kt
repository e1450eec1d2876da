/*
 * Binding adapter that fills a chat row with the last message. It uses the first-open-chat text
 * when there is no message and swaps command strings for readable text.
 */
package com.braralix.blindee.databinding.adapters

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.braralix.blindee.R
import com.braralix.blindee.databinding.viewmodels.MessageViewModel
import com.braralix.blindee.utils.Utils

object ChatItemsDataBindingAdapter {

    @JvmStatic
    @BindingAdapter("lastMessage")
    fun lastMessage(view: TextView, model: MessageViewModel) {
        var message: String? = model.userModel.lastMessage
        // A null last message is shown as the first-open-chat text.
        if (message == null) {
            message = Utils.getString(R.string.text_first_open_chat)
        }

        // Also true when a stored message literally equals that text. The flag is only ever set to
        // true here, never cleared.
        if (message == Utils.getString(R.string.text_first_open_chat)) {
            model.isNewMessage.set(true)
        }
        view.text = message.replaceCommandMessage()
    }

    /**
     * Compares against each command string in turn and returns the matching display text; any
     * other value, including null, is returned unchanged. For example, the blur-request-waiting
     * command becomes the disable-blur-request text.
     */
    private fun String?.replaceCommandMessage(): String? {
        var message: String? = this
        if (this == Utils.getString(R.string.command_friendship_request_waiting))
            message = Utils.getString(R.string.text_friendship_request)
        else if (this == Utils.getString(R.string.command_blur_request_waiting))
            message = Utils.getString(R.string.text_disable_blur_request)
        else if (this == Utils.getString(R.string.command_friendship_request_denied))
            message = Utils.getString(R.string.text_friendship_request_denied)
        else if (this == Utils.getString(R.string.command_blur_request_denied))
            message = Utils.getString(R.string.text_disable_blur_request_denied)
        else if (this == Utils.getString(R.string.command_friendship_request_accepted))
            message = Utils.getString(R.string.text_friendship_request_accepted)
        else if (this == Utils.getString(R.string.command_blur_request_accepted))
            message = Utils.getString(R.string.text_disable_blur_request_accepted)

        return message
    }
}
