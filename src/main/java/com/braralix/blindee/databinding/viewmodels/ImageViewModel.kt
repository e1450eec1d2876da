/*
 * Holds one ImageData for binding, empty until a caller sets it.
 */
package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableField
import com.braralix.blindee.models.ImageData

class ImageViewModel{
    val imageData = ObservableField<ImageData>()
}
