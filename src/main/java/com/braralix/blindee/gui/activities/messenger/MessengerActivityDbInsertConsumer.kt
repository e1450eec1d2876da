package com.braralix.blindee.gui.activities.messenger

import io.reactivex.functions.Consumer
import timber.log.Timber

private object MessengerActivityDbInsertConsumer : Consumer<Long> {
    /**
     * The inserted row id is ignored; only the success is logged.
     */
    override fun accept(t: Long?) {
        Timber.i("Inserted in DB")
    }
}
