/*
 * Keeps login tokens, search filters, the saved location and a call-state flag in Hawk key-value
 * storage, with a save/get pair for each key. Each getter checks Hawk.contains first and returns a
 * fixed default when the key was never saved, so callers never need a null check except for the
 * location. The location is stored as a Gson JSON string and turned back into a UserLocationInfo
 * on read. deleteAll wipes Firebase messaging state, the local database and every Hawk key
 * together.
 */
package com.braralix.blindee.settings

import android.os.AsyncTask
import android.text.TextUtils
import com.braralix.blindee.Hushhh
import com.braralix.blindee.databinding.viewmodels.BottomSheetSearchSettingsViewModel
import com.braralix.blindee.models.UserLocationInfo
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import timber.log.Timber

object Settings {
    const val PREF_TOKEN = "pref_token"
    const val PREF_SEARCH_PHRASE = "pref_search_phrase"
    const val PREF_SEARCH_MIN_AGE = "pref_search_min_age"
    const val PREF_SEARCH_MAX_AGE = "pref_search_max_age"
    const val PREF_SEARCH_TYPE = "pref_search_type"
    const val PREF_LOCATION_INFO = "pref_location_info"
    const val PREF_USE_SELECTED_LOCATION = "pref_use_selected_location"
    const val PREF_TWILIO_ACCESS_TOKEN = "pref_twilio_access_key"
    const val PREF_SEARCH_DISTANCE = "pref_search_distance"
    const val PREF_FACEBOOK_TOKEN = "pref_facebook_token"
    const val PHONE_CALL_STATE = "phone_call_state"

    /**
     * Values stored under PHONE_CALL_STATE; getState returns PHONE_CALL_STATE_START when nothing
     * has been saved yet.
     */
    const val PHONE_CALL_STATE_FINISH = 0
    const val PHONE_CALL_STATE_START = 1
    const val PHONE_CALL_STATE_PROCESS = 2

    const val DEFAULT_SEARCH_DISTANCE = 10
    const val DEFAULT_SEARCH_MIN_AGE = 18
    const val DEFAULT_SEARCH_MAX_AGE = 65
    const val AUTO_UPDATE_INTERVAL = 15000L

    /**
     * Not persisted: it lives only in this object, so it goes back to true each time the process
     * starts.
     */
    @JvmStatic
    var showSwipeTutorial = true

    @JvmStatic
    fun saveToken(token: String) {
        Hawk.put(PREF_TOKEN, token)
    }

    @JvmStatic
    fun getToken(): String {
        // Gives "" when no token has been saved, which isAccessSessions reads as not logged in.
        return if (!Hawk.contains(PREF_TOKEN)) {
            ""
        } else Hawk.get(PREF_TOKEN, "")
    }

    @JvmStatic
    fun saveSearchPhrase(phrase: String) {
        Hawk.put(PREF_SEARCH_PHRASE, phrase)
    }

    @JvmStatic
    fun getSearchPhrase(): String {
        return if (!Hawk.contains(PREF_SEARCH_PHRASE)) {
            ""
        } else Hawk.get(PREF_SEARCH_PHRASE, "")
    }

    @JvmStatic
    fun saveSearchMinAge(minAge: Int) {
        Hawk.put(PREF_SEARCH_MIN_AGE, minAge)
    }

    @JvmStatic
    fun getSearchMinAge(): Int {
        // Falls back to 18 (and getSearchMaxAge to 65) until the user saves a value.
        return if (!Hawk.contains(PREF_SEARCH_MIN_AGE)) {
            DEFAULT_SEARCH_MIN_AGE
        } else Hawk.get(PREF_SEARCH_MIN_AGE, DEFAULT_SEARCH_MIN_AGE)
    }

    @JvmStatic
    fun saveSearchMaxAge(maxAge: Int) {
        Hawk.put(PREF_SEARCH_MAX_AGE, maxAge)
    }

    @JvmStatic
    fun getSearchMaxAge(): Int {
        return if (!Hawk.contains(PREF_SEARCH_MAX_AGE)) {
            DEFAULT_SEARCH_MAX_AGE
        } else Hawk.get(PREF_SEARCH_MAX_AGE, DEFAULT_SEARCH_MAX_AGE)
    }

    @JvmStatic
    fun saveSearchDistance(distance: Int) {
        Hawk.put(PREF_SEARCH_DISTANCE, distance)
    }

    @JvmStatic
    fun getSearchDistance(): Int {
        return if (!Hawk.contains(PREF_SEARCH_DISTANCE)) {
            DEFAULT_SEARCH_DISTANCE
        } else Hawk.get(PREF_SEARCH_DISTANCE, DEFAULT_SEARCH_DISTANCE)
    }

    @JvmStatic
    fun saveSearchType(type: Int) {
        Hawk.put<Int>(PREF_SEARCH_TYPE, type)
    }

    @JvmStatic
    fun getSearchType(): Int {
        return if (!Hawk.contains(PREF_SEARCH_TYPE)) {
            // Until a type is saved, the search type is the view model's REAL_SEARCH_TYPE.
            BottomSheetSearchSettingsViewModel.REAL_SEARCH_TYPE
        } else Hawk.get<Int>(PREF_SEARCH_TYPE, BottomSheetSearchSettingsViewModel.REAL_SEARCH_TYPE)
    }

    @JvmStatic
    fun saveFacebookToken(token: String) {
        Hawk.put(PREF_FACEBOOK_TOKEN, token)
    }

    @JvmStatic
    fun getFacebookToken(): String {
        return if (!Hawk.contains(PREF_FACEBOOK_TOKEN)) {
            ""
        } else Hawk.get(PREF_FACEBOOK_TOKEN, "")
    }

    @JvmStatic
    fun isAccessSessions(): Boolean {
        // True when either token is non-empty. For example, token "" and Facebook token "abc"
        // gives true. The infix `or` does not short-circuit, so both getters always run.
        return getToken().isNotEmpty() or getFacebookToken().isNotEmpty()
    }

    @JvmStatic
    fun getUserLocation(): UserLocationInfo? {
        if (!Hawk.contains(PREF_LOCATION_INFO)) {
            return null
        }
        // The location is kept as a JSON string. A missing key or an empty string both give null.
        val json = Hawk.get(PREF_LOCATION_INFO, "")
        return if (TextUtils.isEmpty(json)) {
            null
        } else Gson().fromJson(json, UserLocationInfo::class.java)
    }

    @JvmStatic
    fun saveUserLocation(locationInfo: UserLocationInfo?) {
        // A null argument leaves any location saved earlier untouched rather than clearing it.
        locationInfo ?: return
        Hawk.put(PREF_LOCATION_INFO, Gson().toJson(locationInfo))
    }

    fun setState(state: Int) {
        Hawk.put(PHONE_CALL_STATE, state)
    }

    fun getState(): Int {
        return if (!Hawk.contains(PHONE_CALL_STATE)) {
            PHONE_CALL_STATE_START
        } else Hawk.get<Int>(PHONE_CALL_STATE)
    }

    @JvmStatic
    fun saveTwilioAccessToken(twilioAccessToken: String?) {
        Hawk.put(PREF_TWILIO_ACCESS_TOKEN, twilioAccessToken)
    }

    @JvmStatic
    fun getTwilioAccessToken(): String {
        // Gives "" when no Twilio token has been saved.
        return if (!Hawk.contains(PREF_TWILIO_ACCESS_TOKEN)) {
            ""
        } else Hawk.get<String>(PREF_TWILIO_ACCESS_TOKEN)
    }

    @JvmStatic
    fun saveUseOnlySelectedLocation(isUseOnlySelectedLocation: Boolean) {
        Hawk.put(PREF_USE_SELECTED_LOCATION, isUseOnlySelectedLocation)
    }

    @JvmStatic
    fun isUseOnlySelectedLocation(): Boolean {
        // Defaults to false, meaning the selected location is not forced.
        return if (!Hawk.contains(PREF_USE_SELECTED_LOCATION)) {
            false
        } else Hawk.get<Boolean>(PREF_USE_SELECTED_LOCATION)
    }

    @JvmStatic
    fun delete(preference: String) {
        Hawk.delete(preference)
    }

    @JvmStatic
    fun deleteAll() {
        // The Firebase deletions run on AsyncTask's background executor, so this method returns
        // before they finish. An IOException is only logged.
        AsyncTask.execute {
            try {
                FirebaseMessaging.getInstance().deleteToken()
                FirebaseInstallations.getInstance().delete()

                Timber.d("Firebase instance deleted")
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        // The app's local database has all tables cleared on an RxJava io thread, also without
        // waiting.
        Observable.just(Hushhh.instance?.getLocalDatabase())
            .subscribeOn(Schedulers.io()).subscribe {
                it?.clearAllTables()
            }
        // Hawk is cleared at once on the calling thread, so the preferences are gone before
        // deleteAll returns.
        Hawk.deleteAll()
    }

}
