/*
 * Sends a preset opening message picked from the start-chat sheet as the user's own text, then
 * closes the sheet.
 */
package com.braralix.blindee.gui.activities.messenger

import com.braralix.blindee.gui.dialogs.StartChatMessagesBottomSheet
import com.braralix.blindee.models.messages.text.MessageText
import com.braralix.blindee.models.messages.text.OwnMessageText
import com.braralix.blindee.twilio.chat.messages.MessagesManager
import com.twilio.chat.Message
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class MessengerActivityStartMessagePickedListener(
    private val sheet: StartChatMessagesBottomSheet,
    private val activity: MessengerActivity
) : Function1<MessageText, Unit> {
    override fun invoke(message: MessageText) {
        // The message is created on the io scheduler and its result is observed on the main
        // thread, so clearing the input field runs on the UI thread.
        MessagesManager.getInstance().createMessage(
            OwnMessageText().apply {
                text = message.text
                // A new own message starts unread and is stamped with the current wall-clock time
                // in milliseconds.
                isRead = false
                timeSendInMillis = System.currentTimeMillis()
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { returnMessage: Message ->
                    activity.mViewModel.currentMessage.set("")
                    Timber.i("Message " + returnMessage.messageBody + " delivered!")
                },
                activity::handleError
            )
        // The sheet closes right after subscribing, without waiting for the send to succeed or
        // fail.
        sheet.dismiss()
    }
}
