package com.braralix.blindee.gui.activities.messenger

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

/**
 * Success handler that ignores the bitmap; only the load side effect matters.
 */
internal object HandleMessageFirstBitmapConsumer : Consumer<Bitmap> {

    override fun accept(bitmap: Bitmap) = Unit
}
