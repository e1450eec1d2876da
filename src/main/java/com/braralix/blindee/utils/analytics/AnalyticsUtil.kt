/*
 * Sends analytics events to Firebase. Each method builds a fresh Bundle holding one or two string
 * parameters, gets the FirebaseAnalytics instance for the given context and logs a single event.
 * Event names are either Firebase's standard ones (sign-up, login, search) or constants from
 * AnalyticsEvent. Parameter keys are Firebase's standard METHOD, CONTENT_TYPE or VALUE, the age
 * keys from AnalyticsParams, or a literal. The methods keep no state and do not depend on one
 * another, so they can be called in any order.
 */
package com.braralix.blindee.utils.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsUtil {

    /**
     * The method string is stored under Firebase's standard METHOD key, and the event is the
     * standard SIGN_UP.
     */
    fun logEventSignUp(context: Context, method: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.METHOD, method)
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SIGN_UP, params)
    }

    fun logEventLogin(context: Context, method: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.METHOD, method)
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, params)
    }

    /**
     * The search type goes under CONTENT_TYPE, not VALUE, on Firebase's standard SEARCH event.
     */
    fun logEventSearch(context: Context, type: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SEARCH, params)
    }

    fun logEventSearchDistance(context: Context, value: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.VALUE, value)
        FirebaseAnalytics.getInstance(context).logEvent(AnalyticsEvent.SEARCH_DISTANCE, params)
    }

    /**
     * The ages arrive as strings and are logged as two separate parameters of one event, not as a
     * single range value.
     */
    fun logEventSearchAge(context: Context, minAge: String, maxAge: String) {
        val params = Bundle()
        params.putString(AnalyticsParams.SEARCH_AGE_MIN, minAge)
        params.putString(AnalyticsParams.SEARCH_AGE_MAX, maxAge)
        FirebaseAnalytics.getInstance(context).logEvent(AnalyticsEvent.SEARCH_AGE, params)
    }

    fun logEventSearchGender(context: Context, value: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.VALUE, value)
        FirebaseAnalytics.getInstance(context).logEvent(AnalyticsEvent.SEARCH_GENDER, params)
    }

    fun logEventLocation(context: Context, location: String) {
        val params = Bundle()
        // This key is a literal here, not a constant from AnalyticsParams.
        params.putString("location", location)
        FirebaseAnalytics.getInstance(context).logEvent(AnalyticsEvent.LOCATION, params)
    }

    /**
     * Logs exactly the same event name and payload as logEventVideoChatUse, and the value is the
     * event name itself.
     */
    fun logEventDialogStarted(context: Context) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.VALUE, AnalyticsEvent.VIDEO_CHAT_START)
        FirebaseAnalytics.getInstance(context).logEvent(AnalyticsEvent.VIDEO_CHAT_START, params)
    }

    /**
     * The swipe outcome goes under CONTENT_TYPE.
     */
    fun logEventUserSwipe(context: Context, type: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        FirebaseAnalytics.getInstance(context).logEvent(AnalyticsEvent.SWIPE, params)
    }

    fun logEventVideoChatUse(context: Context) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.VALUE, AnalyticsEvent.VIDEO_CHAT_START)
        FirebaseAnalytics.getInstance(context).logEvent(AnalyticsEvent.VIDEO_CHAT_START, params)
    }

}
