package com.braralix.blindee.gui.activities.messenger

/**
 * Function of arity 1 that forwards a send error to the activity's handleError.
 */
internal class MessengerActivitySendMessageErrorHandler(private val activity: MessengerActivity)
    : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.handleError(error)
    }
}
