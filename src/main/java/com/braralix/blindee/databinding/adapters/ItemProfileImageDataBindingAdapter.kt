/*
 * Drives profile image views from ProfileImageViewModel's integer state and from an ImageData
 * value. setState exists for two view types, and data binding picks the overload by the bound
 * view's class. On the floating action button it switches between an add and a close icon with
 * matching tint. On an ImageView it clears the image when the state is empty. setImageData fills
 * the image from whichever source the ImageData carries.
 */
package com.braralix.blindee.databinding.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.braralix.blindee.R
import com.braralix.blindee.databinding.viewmodels.ProfileImageViewModel
import com.braralix.blindee.models.ImageData
import com.google.android.material.floatingactionbutton.FloatingActionButton

object ItemProfileImageDataBindingAdapter {

    // STATE_EMPTY: no image selected, STATE_UPLOADED: image selected
    @BindingAdapter("setState")
    @JvmStatic
    fun setState(floatingActionButton: FloatingActionButton, state: Int) {
        var drawable: Drawable? = null
        // Accent tint is the default, kept by STATE_EMPTY and any unknown state; only
        // STATE_UPLOADED switches to colorSecondary.
        var tintColorRes: Int = R.color.colorAccentVariant
        when (state) {
            ProfileImageViewModel.STATE_EMPTY -> {
                drawable =
                        ContextCompat.getDrawable(floatingActionButton.context, R.drawable.ic_baseline_add_24)
            }
            ProfileImageViewModel.STATE_UPLOADED -> {
                tintColorRes = R.color.colorSecondary
                drawable =
                        ContextCompat.getDrawable(floatingActionButton.context, R.drawable.ic_baseline_close_24)
            }
            else -> {
                drawable =
                        ContextCompat.getDrawable(floatingActionButton.context, R.drawable.ic_baseline_add_24)
            }
        }
        // Both the tint and the icon are set on every call, because a recycled view may still hold
        // the STATE_UPLOADED close icon.
        floatingActionButton.run {
            supportBackgroundTintList = ContextCompat.getColorStateList(context, tintColorRes)
            setImageDrawable(drawable)
        }
    }

    @BindingAdapter("setState")
    @JvmStatic
    fun setState(imageView: ImageView, state: Int) {
        // Only STATE_EMPTY changes the view: resource 0 clears the image. Other states leave
        // whatever image is already there.
        when (state) {
            ProfileImageViewModel.STATE_EMPTY -> {
                imageView.setImageResource(0)
            }
        }
    }

    @BindingAdapter("setImageData")
    @JvmStatic
    fun setImageData(imageView: ImageView, imageData: ImageData?) {
        // A null ImageData, or one with no source set, leaves the current image untouched.
        imageData?.let { imageDataNonNull ->
            when {
                imageDataNonNull.bitmap != null -> imageView.setImageBitmap(imageDataNonNull.bitmap)
                imageDataNonNull.uri != null -> imageView.setImageURI(imageDataNonNull.uri)
                imageDataNonNull.imageResource != null -> imageView.setImageResource(imageDataNonNull.imageResource)
            }
        }
    }
}
