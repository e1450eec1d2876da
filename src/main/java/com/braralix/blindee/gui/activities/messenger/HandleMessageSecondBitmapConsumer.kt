package com.braralix.blindee.gui.activities.messenger

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

/**
 * Success handler that ignores the bitmap from the second load.
 */
internal object HandleMessageSecondBitmapConsumer : Consumer<Bitmap> {

    override fun accept(bitmap: Bitmap) = Unit
}
