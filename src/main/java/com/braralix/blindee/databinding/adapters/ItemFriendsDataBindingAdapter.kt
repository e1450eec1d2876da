/*
 * Binding adapters for friend-list images that share the loadImage attribute with
 * ImageViewDataBindingAdapter. Data binding picks among them by the bound value's type and by
 * whether isBlur is also set. String paths are appended to the base returned by ServerAddress.url
 * before loading.
 */
package com.braralix.blindee.databinding.adapters

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.braralix.blindee.R

import jp.wasabeef.glide.transformations.BlurTransformation

import timber.log.Timber
import com.braralix.network.net.rest.ServerAddress

object ItemFriendsDataBindingAdapter {

    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(view: ImageView, resourceId: Int) {
        Timber.d("loadImage")
        // Resource images fit inside the view, with the gradient shown as placeholder.
        Glide.with(view.context)
            .load(resourceId)
            .placeholder(R.drawable.bg_app_main_gradient)
            .fitCenter()
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("loadImage", "isBlur")
    fun loadImage(view: ImageView, urlLocalPath: String?, isBlur: Boolean = false) {
        Timber.d("loadImage")

        // String concatenation turns a null path into the text null at the end of the base, so a
        // null path still issues a request.
        val url = ServerAddress.url("https://media-server.example") + urlLocalPath

        when (isBlur) {
            // Blurred images are center-cropped with the same blur settings as
            // ImageViewDataBindingAdapter, while unblurred ones use fitCenter.
            true -> Glide.with(view.context)
                .load(url)
                .transform(
                    CenterCrop(),
                    BlurTransformation(ImageViewDataBindingAdapter.blur, ImageViewDataBindingAdapter.downscale)
                )
                .placeholder(R.drawable.ic_avatar_dp_24)
                .into(view)
            else -> Glide.with(view.context)
                .load(url)
                .placeholder(R.drawable.ic_avatar_dp_24)
                .fitCenter()
                .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(view: ImageView, urlLocalPath: String?) {
        Timber.d("loadImage")
        val url = ServerAddress.url("https://media-server.example") + urlLocalPath

        Glide.with(view.context)
            .load(url)
            .placeholder(R.drawable.ic_avatar_dp_24)
            .fitCenter()
            .into(view)
    }
}
