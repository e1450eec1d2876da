package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class BottomSheetSearchSettingsViewModel{

    val presentationText = ObservableField<String>("")
    val searchType = ObservableInt(REAL_SEARCH_TYPE)
    val searchTypeText = ObservableField<String>("")
    val distance = ObservableInt(10)
    /**
     * Age bounds default to 18 and 65; nothing here keeps minAge at or below maxAge.
     */
    val minAge = ObservableInt(18)
    val maxAge = ObservableInt(65)

    companion object{
        // Search type codes are 4, 5 and 6, with the real search as the default.
        const val REAL_SEARCH_TYPE = 4
        const val FRIENDLY_SEARCH_TYPE = 5
        const val FAST_SEARCH_TYPE = 6
    }
}
