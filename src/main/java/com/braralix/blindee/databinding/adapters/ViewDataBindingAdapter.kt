/*
 * Set a view's visibility from a boolean attribute: true hides it, where GONE frees its layout
 * space and INVISIBLE keeps it, and false shows it.
 */
package com.braralix.blindee.databinding.adapters

import android.view.View
import androidx.databinding.BindingAdapter

object ViewDataBindingAdapter {

    @BindingAdapter( "goneUnless")
    @JvmStatic
    fun goneUnless (view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @BindingAdapter( "invisibleUnless")
    @JvmStatic
    fun invisibleUnless (view: View, invisible: Boolean) {
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }
}
