package com.braralix.blindee.models

/**
 * A place chosen for the search, kept in Settings as Gson JSON.
 */
data class UserLocationInfo(
    val latitude: Double,
    val longitude: Double,
    val locationName: String
)
