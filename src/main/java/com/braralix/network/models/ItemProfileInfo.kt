/*
 * Holds one titled profile field with a hint and a numeric type. Gson can fill it from JSON, and
 * Android can pass it between components as a Parcelable. The parcel constructor must read the
 * three strings and then the int in the same order that writeToParcel writes them, or the fields
 * get mismatched values.
 */
package com.braralix.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ItemProfileInfo() : Parcelable {
    @SerializedName("title")
    var title = ""

    @SerializedName("description")
    var description = ""

    @SerializedName("hint")
    var hint = ""

    @SerializedName("type")
    var type = 0


    /**
     * The !! throws if any string in the parcel was written as null.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()!!
        description = parcel.readString()!!
        hint = parcel.readString()!!
        type = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(hint)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun toString(): String {
        return "ProfileInfo(title='$title', description='$description', hint='$hint', type=$type)"
    }


    companion object CREATOR : Parcelable.Creator<ItemProfileInfo> {
        /**
         * Values meant for type; DEFAULT_TYPE equals the field's initial 0.
         */
        const val DEFAULT_TYPE = 0
        const val DATE_TYPE = 1
        const val GENDER_TYPE = 2
        const val NAME_TYPE = 3

        override fun createFromParcel(parcel: Parcel): ItemProfileInfo {
            return ItemProfileInfo(parcel)
        }

        override fun newArray(size: Int): Array<ItemProfileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
