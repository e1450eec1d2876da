/*
 * Pushes an ObservableInt's current value into an AnimatedCircleButtonView's state when bound.
 */
package com.braralix.blindee.databinding.adapters

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableInt
import com.braralix.base.gui.views.AnimatedCircleButtonView

object MainFragmentDataBindingAdapter {

    @BindingAdapter("observeStates")
    @JvmStatic
    fun observeStates(view: AnimatedCircleButtonView, state: ObservableInt) {
        // Reads the value once per binding pass.
        view.setState(state.get())
    }
}
