/*
 * Gson model of one friend's profile: personal details plus a list of titled info entries.
 */
package com.braralix.network.models

import com.google.gson.annotations.SerializedName

class FriendInfo {
    @SerializedName("age")
    var age: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("location")
    var location: String = ""

    @SerializedName("quotes")
    var quotes: String = ""

    /**
     * Filled from the JSON array under "info".
     */
    @SerializedName("info")
    var informations: ArrayList<ItemFriendInfo> = arrayListOf()
}
