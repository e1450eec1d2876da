/*
 * Analytics parameter strings covering sign-in methods, search types, age-range keys and swipe
 * outcomes. AnalyticsUtil uses only the age keys, as bundle keys.
 */
package com.braralix.blindee.utils.analytics

object AnalyticsParams {
    const val AUTH_METHOD_EMAIL = "email"
    const val AUTH_METHOD_FACEBOOK = "facebook"

    const val SEARCH_TYPE_FRIENDLY = "friendly"
    const val SEARCH_TYPE_REAL = "real"
    const val SEARCH_TYPE_FAST = "fast"
    const val SEARCH_AGE_MIN = "search_age_min"
    const val SEARCH_AGE_MAX = "search_age_max"

    const val USER_SWIPE_REJECT = "reject"
    const val USER_SWIPE_LIKE = "like"
}
