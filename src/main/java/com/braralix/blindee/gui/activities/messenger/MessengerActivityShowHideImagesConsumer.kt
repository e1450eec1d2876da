/*
 * Logs a debug note and the delivered message body once the show or hide images command is sent.
 */
package com.braralix.blindee.gui.activities.messenger

import com.twilio.chat.Message
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object MessengerActivityShowHideImagesConsumer
: Consumer<Message> {
    override fun accept(message: Message) {
        Timber.d("Blur status: createCommandMessage")
        Timber.i("Message " + message.messageBody + " delivered!")
    }
}
