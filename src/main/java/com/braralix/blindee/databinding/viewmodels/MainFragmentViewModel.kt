package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableInt

class MainFragmentViewModel{
    val stateObservable = ObservableInt(0)
    /**
     * Written by setSearching but never read; searching means state 1.
     */
    private var isSearching = false
    fun setSearching(isSearching: Boolean){
        this.isSearching = isSearching
    }

    // Derived from the observable state rather than the stored flag
    fun isSearching(): Boolean{
        return stateObservable.get() == 1
    }
}
