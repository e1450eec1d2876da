/*
 * Gson model of one titled description in a friend's info list.
 */
package com.braralix.network.models

import com.google.gson.annotations.SerializedName

class ItemFriendInfo {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("description")
    var description: String = ""
}
