/*
 * Pairs an image with a flag saying whether it is shown blurred.
 */
package com.braralix.blindee.databinding.models

import com.braralix.blindee.models.ImageData

data class ItemImageModel(
    val imageData: ImageData,
    val isBlur: Boolean
)
