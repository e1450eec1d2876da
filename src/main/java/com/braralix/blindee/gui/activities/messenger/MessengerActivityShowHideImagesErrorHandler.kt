package com.braralix.blindee.gui.activities.messenger

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same forwarding as the send-message handler, kept as a separate reference for the show or hide
 * images flow.
 */
private class MessengerActivityShowHideImagesErrorHandler(activity: MessengerActivity)
: FunctionReferenceImpl(1, activity, MessengerActivity::class.java,
    "handleError", "handleError(Ljava/lang/Throwable;)V", 0
),
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        (receiver as MessengerActivity).handleError(p1)
    }
}
