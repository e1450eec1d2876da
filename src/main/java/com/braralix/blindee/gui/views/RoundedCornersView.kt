package com.braralix.blindee.gui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.braralix.blindee.R
import com.braralix.blindee.utils.extensions.px

/**
 * FrameLayout that clips its children to a rounded rectangle matching its current size.
 */
class RoundedCornersView : FrameLayout {

    private lateinit var path: Path
    /**
     * Radius of the clip path's corners. The path is built from it in onSizeChanged, so a new
     * radius takes effect at the next size change.
     */
    private var cornerRadius: Float = 6f.px

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun init(attrs: AttributeSet?) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersView)
        try {
            setCornerRadius(
                typedArray.getDimension(
                    R.styleable.RoundedCornersView_rcv_corner_radius,
                    6f.px
                )
            )
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The path is rebuilt on every size change so the clip always matches the current bounds.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A radius larger than half the size is clamped, giving a pill/circle clip
        path = Path().apply {
            addRoundRect(
                RectF(0f, 0f, w.toFloat(), h.toFloat()),
                cornerRadius, cornerRadius, Path.Direction.CW
            )
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Before the first layout pass there is no path, and children are drawn unclipped.
        if (::path.isInitialized && canvas != null) {
            canvas.clipPath(path)
        }
        super.dispatchDraw(canvas)
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
    }
}
