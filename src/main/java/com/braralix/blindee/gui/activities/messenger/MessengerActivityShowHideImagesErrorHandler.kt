package com.braralix.blindee.gui.activities.messenger

/**
 * Same forwarding as the send-message handler, kept as a separate function for the show or hide
 * images flow.
 */
internal class MessengerActivityShowHideImagesErrorHandler(private val activity: MessengerActivity)
    : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.handleError(error)
    }
}
