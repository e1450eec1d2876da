/*
 * Event-name strings, most of which AnalyticsUtil passes to FirebaseAnalytics as custom events.
 */
package com.braralix.blindee.utils.analytics

object AnalyticsEvent {
    const val SEARCH_DISTANCE = "search_distance"
    const val SEARCH_AGE = "search_age"
    const val SEARCH_GENDER = "search_gender"
    const val LOCATION = "location_city"
    const val VIDEO_CHAT_START = "video_chat_start"
    const val CHAT_START = "video_chat_start"
    const val SWIPE = "user_swipe"
}
