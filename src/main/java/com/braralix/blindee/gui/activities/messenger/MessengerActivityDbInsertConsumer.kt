package com.braralix.blindee.gui.activities.messenger

import io.reactivex.functions.Action
import timber.log.Timber

internal object MessengerActivityDbInsertConsumer : Action {
    /**
     * The insert completes without a value; only the success is logged.
     */
    override fun run() {
        Timber.i("Inserted in DB")
    }
}
