package com.braralix.base.gui.views

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView clipped to the largest circle centred in its bounds; whatever it shows (image and
 * background) is drawn round.
 */
class RoundImageView : AppCompatImageView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // A circle outline (equal width and height) is one the framework can clip to.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The shorter side sets the circle: a 200 x 100 view gets a 100 px circle.
                val diameter = minOf(view.width, view.height)
                // Centres the circle along the longer side: left = (200 - 100) / 2 = 50.
                val left = (view.width - diameter) / 2
                val top = (view.height - diameter) / 2
                outline.setOval(left, top, left + diameter, top + diameter)
            }
        }
        // Without clipping, the outline only shapes the shadow, not what is drawn.
        clipToOutline = true
    }
}
