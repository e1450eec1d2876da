package com.braralix.blindee.gui.activities.messenger

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

/**
 * Success handler that ignores the bitmap from the friend message image download.
 */
internal object FriendImageDownloadConsumer : Consumer<Bitmap> {

    /**
     * Does nothing. The downloaded bitmap is simply discarded.
     */
    override fun accept(bitmap: Bitmap) = Unit
}
