/*
 * Holds an image given by up to four optional sources: uri, bitmap, resource id or url. It
 * implements Parcelable, so it can be carried inside Intents and Bundles.
 */
package com.braralix.blindee.models

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageData(
        val uri: Uri? = null,
        val bitmap: Bitmap? = null,
        val imageResource: Int? = null,
        val imageUrl: String? = null
) : Parcelable {
    /**
     * The fields are read in exactly the order writeToParcel writes them; a change to one side
     * must be mirrored in the other.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(Uri::class.java.classLoader),
            parcel.readParcelable(Bitmap::class.java.classLoader),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeParcelable(bitmap, flags)
        // writeValue records null apart from a number, so a missing resource id comes back as null
        // rather than 0.
        parcel.writeValue(imageResource)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator by the field name CREATOR, so this name must stay.
     */
    companion object CREATOR : Parcelable.Creator<ImageData> {
        override fun createFromParcel(parcel: Parcel): ImageData {
            return ImageData(parcel)
        }

        override fun newArray(size: Int): Array<ImageData?> {
            return arrayOfNulls(size)
        }
    }
}
