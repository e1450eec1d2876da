package com.braralix.blindee.databinding.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.braralix.blindee.R
import com.braralix.blindee.models.ImageData
import com.google.android.material.floatingactionbutton.FloatingActionButton

object ItemProfileImageDataBindingAdapter {

    // state 0: no image selected, state 1: image selected
    @BindingAdapter("setState")
    @JvmStatic
    fun setState(floatingActionButton: FloatingActionButton, state: Int) {
        var drawable: Drawable? = null
        var tintColor: Int = R.color.colorAccentVariant
        when (state) {
            0 -> {
                drawable =
                        ContextCompat.getDrawable(floatingActionButton.context, R.drawable.ic_baseline_add_24)
            }
            1 -> {
                tintColor = R.color.colorSecondary
                drawable =
                        ContextCompat.getDrawable(floatingActionButton.context, R.drawable.ic_baseline_close_24)
            }
            else -> {
                drawable =
                        ContextCompat.getDrawable(floatingActionButton.context, R.drawable.ic_baseline_add_24)
            }
        }
        // Both the tint and the icon are set on every call, because a recycled view may still hold
        // the state-1 close icon.
        floatingActionButton.run {
            supportBackgroundTintList = ContextCompat.getColorStateList(context, tintColor)
            setImageDrawable(drawable)
        }
    }

    @BindingAdapter("setState")
    @JvmStatic
    fun setState(imageView: ImageView, state: Int) {
        // Only state 0 changes the view: resource 0 clears the image. Other states leave whatever
        // image is already there.
        when (state) {
            0 -> {
                imageView.setImageResource(0)
            }
        }
    }

    @BindingAdapter("setImageData")
    @JvmStatic
    fun setImageData(imageView: ImageView, imageData: ImageData?) {
        // A null ImageData leaves the current image unchanged. The check order is bitmap, then
        // uri, then resource id, so the first non-null one wins.
        imageData?.let { imageDataNonNull ->
            when {
                imageDataNonNull.bitmap != null -> imageView.setImageBitmap(imageDataNonNull.bitmap)
                imageDataNonNull.uri != null -> imageView.setImageURI(imageDataNonNull.uri)
                imageDataNonNull.imageResource != null -> imageView.setImageResource(imageDataNonNull.imageResource!!)
            }
        }
    }
}
