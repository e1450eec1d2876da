/*
 * Logs the throwable at error level when a request to enable blur fails.
 */
package com.braralix.blindee.gui.activities.messenger

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object MessengerActivityEnableBlurErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
