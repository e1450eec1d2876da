/*
 * Shows a profile field's value, or its hint when the value is missing, styled so the two read
 * differently.
 */
package com.braralix.blindee.databinding.adapters

import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.braralix.blindee.R
import timber.log.Timber

object ItemProfileInfoDataBindingAdapter {

    @BindingAdapter("setProfileInfoDescription", "setProfileInfoHint")
    @JvmStatic
    fun setProfileInfoDescription(textView: TextView, information: String?, hint: String?) {
        Timber.i( "Hint: $hint, Information: $information")
        // Null and empty strings both count as missing: the hint is shown in gray with the light
        // font, otherwise the value is shown in black with the regular font.
        if (information.isNullOrEmpty()) {
            textView.text = hint
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorGray400))
            // Resources.getFont exists only from API 26 (O); older devices load the same font
            // through ResourcesCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textView.typeface = textView.context.resources.getFont(R.font.sfpro_text_light)
            } else {
                textView.typeface = ResourcesCompat.getFont(textView.context, R.font.sfpro_text_light)
            }
        } else {
            textView.text = information
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlack))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textView.typeface = textView.context.resources.getFont(R.font.sfpro_text_regular)
            } else {
                textView.typeface = ResourcesCompat.getFont(textView.context, R.font.sfpro_text_regular)
            }
        }
    }
}
