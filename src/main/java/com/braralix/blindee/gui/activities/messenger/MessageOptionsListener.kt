/*
 * Handles choices from the message options bottom sheet for one given message. Deleting first
 * closes the sheet and then asks the chat message manager to delete that message.
 */
package com.braralix.blindee.gui.activities.messenger

import com.braralix.blindee.gui.dialogs.MessageOptionsBottomSheet
import com.braralix.blindee.models.messages.Message
import com.braralix.blindee.twilio.chat.messages.MessagesManager

internal class MessageOptionsListener(private val sheet: MessageOptionsBottomSheet,
                                      private val message: Message) : MessageOptionsBottomSheet.OnMessageOptionsListener {

    override fun onDeleteMessage() {
        sheet.dismiss()
        MessagesManager.getInstance().deleteMessage(message)
    }
}
