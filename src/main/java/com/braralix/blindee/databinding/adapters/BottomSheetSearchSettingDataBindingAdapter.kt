/*
 * Binding adapters that check a CheckedTextView when the model's selected value equals the value
 * this view stands for. Data binding picks between them by the types bound to selectedType and
 * currentType.
 */
package com.braralix.blindee.databinding.adapters

import android.widget.CheckedTextView

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import timber.log.Timber

object BottomSheetSearchSettingDataBindingAdapter {

    @JvmStatic
    @BindingAdapter("selectedType", "currentType")
    fun checkSearchType(view: CheckedTextView, model : ObservableInt, currentType: Int) {
        Timber.i("currentType:$currentType, modelType:${model.get()}")
        view.isChecked = model.get() == currentType
    }

    @JvmStatic
    @BindingAdapter("selectedType", "currentType")
    fun checkType(view: CheckedTextView, model : ObservableField<String>, currentType: String) {
        Timber.i("currentType:$currentType, modelType:${model.get()}")
        // A null field value never equals a String, so the view stays unchecked.
        view.isChecked = model.get() == currentType
    }
}
