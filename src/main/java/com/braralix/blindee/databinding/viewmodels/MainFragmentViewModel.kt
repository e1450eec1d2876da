package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableInt
import com.braralix.base.gui.views.AnimatedCircleButtonView

class MainFragmentViewModel{
    val stateObservable = ObservableInt(AnimatedCircleButtonView.STATE_DEFAULT)
    /**
     * Written by setSearching but never read; searching means STATE_SEARCHING.
     */
    private var isSearching = false
    fun setSearching(isSearching: Boolean){
        this.isSearching = isSearching
    }

    // Derived from the observable state rather than the stored flag
    fun isSearching(): Boolean{
        return stateObservable.get() == AnimatedCircleButtonView.STATE_SEARCHING
    }
}
