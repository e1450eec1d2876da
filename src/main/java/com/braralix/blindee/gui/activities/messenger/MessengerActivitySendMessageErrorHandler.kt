package com.braralix.blindee.gui.activities.messenger

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference with arity 1 that forwards a send error to the activity's handleError.
 */
private class MessengerActivitySendMessageErrorHandler(activity: MessengerActivity)
    : FunctionReferenceImpl(1, activity, MessengerActivity::class.java,
    "handleError", "handleError(Ljava/lang/Throwable;)V", 0),
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        (receiver as MessengerActivity).handleError(p1)
    }
}
