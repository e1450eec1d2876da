package com.braralix.blindee.gui.activities.messenger

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object MessengerActivityShowHideImagesConsumer
: Consumer<com.twilio.chat.Message> {
    // Only logs the delivered body and does not change any view state.
    override fun accept(t: com.twilio.chat.Message) {
        Timber.d("Blur status: createCommandMessage")
        Timber.i("Message " + t.messageBody + " delivered!")
    }
}
