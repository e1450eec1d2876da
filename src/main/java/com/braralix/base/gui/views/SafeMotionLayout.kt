/*
 * Gives MotionLayout a velocity tracker that forwards to a platform VelocityTracker only while it
 * holds one; after recycle, every call does nothing and every velocity is 0. It also passes each
 * intercepted touch to MotionLayout's own touch handling but never intercepts, so the children
 * still receive the events.
 */
package com.braralix.base.gui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import androidx.constraintlayout.motion.widget.MotionLayout

/*
   MotionLayout that supplies its own velocity tracker wrapper, which ignores
   calls made after the underlying tracker has been recycled.
*/

class SafeMotionLayout : MotionLayout {
    constructor(context: Context) :
            super(context)
    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /**
     * Each call puts a newly obtained VelocityTracker into one shared wrapper object, so every
     * SafeMotionLayout gets the same wrapper back.
     */
    override fun obtainVelocityTracker(): MotionTracker {
        return MyTracker.obtain()
    }

    private class MyTracker : MotionTracker {
        companion object {
            private val me = MyTracker()

            fun obtain(): MyTracker {
                me.tracker = VelocityTracker.obtain()
                return me
            }
        }

        var tracker: VelocityTracker? = null
        override fun recycle() {
            // Recycling clears the reference, so later calls fall through the null checks and a
            // second recycle does nothing.
            tracker?.let {
                it.recycle()
                tracker = null;
            }
        }
        override fun clear() {
            tracker?.clear()
        }
        override fun addMovement(event: MotionEvent) {
            tracker?.addMovement(event)
        }
        override fun computeCurrentVelocity(units: Int) {
            tracker?.computeCurrentVelocity(units)
        }
        override fun computeCurrentVelocity(units: Int, maxVelocity: Float) {
            tracker?.computeCurrentVelocity(units, maxVelocity)
        }
        override fun getXVelocity(): Float {
            // A read after recycle returns 0 instead of touching the recycled tracker.
            return tracker?.xVelocity ?: 0.0f
        }
        override fun getYVelocity(): Float {
            return tracker?.yVelocity ?: 0.0f
        }
        override fun getXVelocity(id: Int): Float {
            return tracker?.getXVelocity(id) ?: 0.0f
        }
        override fun getYVelocity(id: Int): Float {
            return tracker?.getYVelocity(id) ?: 0.0f
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // The event goes to MotionLayout's onTouchEvent so it can drive its transition, and
        // returning false lets the event continue on to the children.
        super.onTouchEvent(event)
        return false
    }
}
