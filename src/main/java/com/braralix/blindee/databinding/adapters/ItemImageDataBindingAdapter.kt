/*
 * Loads a drawable resource into an ImageView via Glide for the loadImage layout attribute.
 */
package com.braralix.blindee.databinding.adapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.braralix.blindee.R
import timber.log.Timber

object ItemImageDataBindingAdapter {

    @BindingAdapter("loadImage")
    @JvmStatic
    fun loadImage(view: ImageView, resourceId: Int) {
        Timber.d("loadImage")
        // Glide shows colorSecondary until the resource loads, then fits it inside the view.
        Glide.with(view.context)
                .load(resourceId)
                .placeholder(R.color.colorSecondary)
                .fitCenter()
                .into(view)
    }
}
