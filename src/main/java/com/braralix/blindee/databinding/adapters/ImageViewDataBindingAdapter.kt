/*
 * Binding adapters and helpers that load images into an ImageView with Glide, optionally blurred.
 * loadImage(ImageData) picks the first source that is set and hands it to the matching overload.
 * Every path center-crops, and blurring always applies the same BlurTransformation built from blur
 * and downscale. The URL blur path reuses the image already shown as its placeholder, so replacing
 * one blurred image with another does not flash the gray avatar.
 */
package com.braralix.blindee.databinding.adapters

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.braralix.blindee.R
import com.braralix.blindee.models.ImageData
import com.braralix.blindee.utils.Utils

import jp.wasabeef.glide.transformations.BlurTransformation

import timber.log.Timber

object ImageViewDataBindingAdapter {

    /**
     * Radius and sampling for BlurTransformation, also used by ItemFriendsDataBindingAdapter. A
     * sampling of 3 shrinks the image to a third of each side before blurring, which makes the
     * blur cheaper.
     */
    const val blur = 40
    const val downscale = 3

    @JvmStatic
    @BindingAdapter("setBlurBackgroundColor")
    fun setBlurBackgroundColor(imageView: ImageView, backgroundDrawableRes: Int) {
        // backgroundDrawableRes is treated as a drawable resource id, not a color value.
        val drawable = Utils.getDrawable(backgroundDrawableRes)
        // Glide loads the Drawable object itself, so it is center-cropped and blurred like any
        // other image.
        Glide.with(imageView.context)
            .load(drawable)
            .transform(
                CenterCrop(),
                BlurTransformation(blur, downscale)
            )
            .into(imageView)
    }

    /**
     * With two attributes and the default requireAll, data binding uses this adapter only when
     * both loadImage and isBlur are set in the layout. The generated binding code does not use the
     * Kotlin default for isBlur.
     */
    @JvmStatic
    @BindingAdapter("loadImage", "isBlur")
    fun loadImage(
        imageView: ImageView,
        imageData: ImageData?,
        isBlur: Boolean = false
    ) {

        Timber.i("Load Image: $imageData")

        imageData?.let {

            with(imageData) {

                val uri = this.uri
                val bitmap = this.bitmap
                val imageResource = this.imageResource
                val imageUrl = this.imageUrl

                // Sources are tried in the order uri, bitmap, imageResource, imageUrl, and the
                // first non-null one wins, so an ImageData with both a uri and a url shows the
                // uri. If imageData is null or all four sources are null, nothing is loaded and
                // the view keeps what it had.
                when {
                    uri != null -> when (isBlur) {
                        true -> loadImageWithBlur(imageView, uri)
                        else -> loadImage(imageView, uri)
                    }
                    bitmap != null -> when (isBlur) {
                        true -> loadImageWithBlur(imageView, bitmap)
                        else -> loadImage(imageView, bitmap)
                    }
                    imageResource != null -> when (isBlur) {
                        true -> loadImageWithBlur(imageView, imageResource)
                        else -> loadImage(imageView, imageResource)
                    }
                    imageUrl != null -> when (isBlur) {
                        true -> loadImageWithBlur(imageView, imageUrl)
                        else -> loadImage(imageView, imageUrl)
                    }
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("app:tint")
    fun tint(imageView: ImageView, color: Int) {
        // Requires the view to already hold a drawable; the tint is applied to that drawable
        // object.
        DrawableCompat.setTint(imageView.drawable, color)
    }

    /**
     * The plain loaders share one pipeline: center crop, with the gray avatar shown while the
     * request is pending.
     */
    fun loadImage(imageView: ImageView, uri: Uri) {
        Glide.with(imageView.context)
            .load(uri)
            .transform(CenterCrop())
            .placeholder(R.drawable.ic_avatar_gray_dp_24)
            .into(imageView)
    }

    fun loadImage(imageView: ImageView, bitmap: Bitmap) {
        Glide.with(imageView.context)
            .load(bitmap)
            .transform(CenterCrop())
            .placeholder(R.drawable.ic_avatar_gray_dp_24)
            .into(imageView)
    }

    fun loadImage(imageView: ImageView, url: String) {
        Glide.with(imageView.context)
            .load(url)
            .transform(CenterCrop())
            .placeholder(R.drawable.ic_avatar_gray_dp_24)
            .into(imageView)
    }

    fun loadImage(imageView: ImageView, resourceId: Int) {
        Glide.with(imageView.context)
            .load(resourceId)
            .transform(CenterCrop())
            .placeholder(R.drawable.ic_avatar_gray_dp_24)
            .into(imageView)
    }

    fun loadImageWithBlur(imageView: ImageView, uri: Uri) {
        Glide.with(imageView.context)
            .load(uri)
            .transform(
                CenterCrop(),
                BlurTransformation(blur, downscale)
            )
            .placeholder(R.drawable.ic_avatar_gray_dp_24)
            .into(imageView)
    }

    fun loadImageWithBlur(imageView: ImageView, bitmap: Bitmap) {
        Glide.with(imageView.context)
            .load(bitmap)
            .transform(
                CenterCrop(),
                BlurTransformation(blur, downscale)
            )
            .placeholder(R.drawable.ic_avatar_gray_dp_24)
            .into(imageView)
    }

    fun loadImageWithBlur(imageView: ImageView, url: String) {
        Glide.with(imageView.context)
            .load(url)
            .transform(
                CenterCrop(),
                BlurTransformation(blur, downscale)
            )
            .thumbnail(0.3f)
            .placeholder(R.drawable.ic_avatar_gray_dp_24)
            .dontAnimate()
            .apply {
                // Keep the currently shown image as placeholder to avoid flicker while loading
                if (imageView.drawable != null) {
                    // Set after the gray avatar, so it replaces it whenever the view has a
                    // drawable. Glide receives a fresh mutated copy rather than the drawable on
                    // screen.
                    placeholder(imageView.drawable.constantState?.newDrawable()?.mutate())
                }
            }
            .into(imageView)
    }

    fun loadImageWithBlur(imageView: ImageView, resourceId: Int) {
        Glide.with(imageView.context)
            .load(resourceId)
            .transform(
                CenterCrop(),
                BlurTransformation(blur, downscale)
            )
            .placeholder(R.drawable.ic_avatar_gray_dp_24)
            .into(imageView)
    }
}
