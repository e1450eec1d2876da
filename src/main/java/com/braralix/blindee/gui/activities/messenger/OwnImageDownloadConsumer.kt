package com.braralix.blindee.gui.activities.messenger

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

/**
 * Success handler for the download of an own message image. It ignores the bitmap; only the load
 * side effect matters.
 */
internal object OwnImageDownloadConsumer : Consumer<Bitmap> {

    override fun accept(bitmap: Bitmap) = Unit
}
