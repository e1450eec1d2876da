/*
 * Holds the observable fields for a search settings sheet. The search type is an int chosen from
 * the companion constants and starts at REAL_SEARCH_TYPE. Distance and the age bounds start from
 * Settings defaults, and both texts start empty.
 */
package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.braralix.blindee.settings.Settings

class BottomSheetSearchSettingsViewModel{

    val presentationText = ObservableField<String>("")
    val searchType = ObservableInt(REAL_SEARCH_TYPE)
    val searchTypeText = ObservableField<String>("")
    val distance = ObservableInt(Settings.DEFAULT_SEARCH_DISTANCE)
    /**
     * Age bounds default to Settings.DEFAULT_SEARCH_MIN_AGE and DEFAULT_SEARCH_MAX_AGE; nothing
     * here keeps minAge at or below maxAge.
     */
    val minAge = ObservableInt(Settings.DEFAULT_SEARCH_MIN_AGE)
    val maxAge = ObservableInt(Settings.DEFAULT_SEARCH_MAX_AGE)

    companion object{
        // Values searchType can hold. Nothing here stops other ints from being set.
        const val REAL_SEARCH_TYPE = 4
        const val FRIENDLY_SEARCH_TYPE = 5
        const val FAST_SEARCH_TYPE = 6
    }
}
