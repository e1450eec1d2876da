/*
 * Turns a touch into a click only when press and release are at most 200 ms apart, and consumes
 * every touch event.
 */
package com.braralix.base.gui.listeners

import android.view.MotionEvent
import android.view.View

class OnTouchClickListener : View.OnTouchListener {
    private var mStartClickTime: Long = 0

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartClickTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                // For example, a press at 1000 ms and a release at 1150 ms give 150, which counts
                // as a click; a release at 1250 ms gives 250, which does not.
                val clickDuration = System.currentTimeMillis() - mStartClickTime
                if (clickDuration <= MAX_CLICK_DURATION) {
                    view?.performClick()
                }
            }
        }
        // Returning true for every event keeps the view's own touch handling from running, so
        // clicks come only from performClick above.
        return true
    }

    companion object {
        private const val MAX_CLICK_DURATION = 200
    }
}
