/*
 * Gives subclasses a helper that animates child changes in a root ViewGroup and restores keyboard
 * focus afterwards. A shared field records the focused view when a transition starts and refocuses
 * it when a transition ends.
 */
package com.braralix.blindee.gui.activities

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import com.braralix.base.gui.activities.BaseActivity

open class BaseAnimatedActivity : BaseActivity() {
    /**
     * Holds the view focused at the first transition start; it is cleared at each end.
     */
    private var viewForRefocusAfterAnimation: View? = null

    protected fun enableLayoutTransitionAnimations(rootViewGroup: ViewGroup?) {
        rootViewGroup?.apply {
            // Durations are in milliseconds, and CHANGING is switched on below because
            // LayoutTransition leaves it off by default.
            layoutTransition = LayoutTransition().apply {
                setDuration(LayoutTransition.CHANGING, 100)
                setDuration(LayoutTransition.APPEARING, 200)
                setDuration(LayoutTransition.DISAPPEARING, 150)
            }
        }

        rootViewGroup?.layoutTransition?.apply {
            enableTransitionType(LayoutTransition.CHANGING)

            // Restores the focus that the animated layout change may have taken away
            addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun startTransition(
                    transition: LayoutTransition?,
                    container: ViewGroup?,
                    view: View?,
                    transitionType: Int
                ) {
                    // Only the first start is recorded, so overlapping transitions cannot
                    // overwrite it with a focus the animation already moved.
                    if (viewForRefocusAfterAnimation == null) {
                        viewForRefocusAfterAnimation = currentFocus
                    }
                }

                override fun endTransition(
                    transition: LayoutTransition?,
                    container: ViewGroup?,
                    view: View?,
                    transitionType: Int
                ) {
                    // Does nothing if no view had focus at the start; resetting the field lets the
                    // next transition record afresh.
                    viewForRefocusAfterAnimation?.requestFocus()
                    viewForRefocusAfterAnimation = null
                }
            })
        }
    }
}
