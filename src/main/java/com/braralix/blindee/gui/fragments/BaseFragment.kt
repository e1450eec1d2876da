/*
 * Gives every subclass fragment whose root view is a ViewGroup animated layout changes, including
 * size changes. It also remembers which view had focus when a transition starts and asks it for
 * focus again when a transition ends.
 */
package com.braralix.blindee.gui.fragments

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

open class BaseFragment: Fragment() {

    /**
     * This is set at the first transition start and cleared at the next end, so it only holds a
     * value while an animation is running.
     */
    private var viewForRefocusAfterAnimation: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as? ViewGroup)?.apply {
            layoutTransition = LayoutTransition().apply {
                setDuration(LayoutTransition.CHANGING, 100L)
                setDuration(LayoutTransition.APPEARING, 200L)
                setDuration(LayoutTransition.DISAPPEARING, 150L)
            }
        }?.layoutTransition?.apply {
            // LayoutTransition leaves the CHANGING type off by default, so its duration set above
            // would have no effect without this call.
            enableTransitionType(LayoutTransition.CHANGING)
            addTransitionListener(object: LayoutTransition.TransitionListener{
                override fun endTransition(
                    transition: LayoutTransition?,
                    container: ViewGroup?,
                    view: View?,
                    transitionType: Int
                ) {
                    viewForRefocusAfterAnimation?.requestFocus()
                    viewForRefocusAfterAnimation = null
                }

                override fun startTransition(
                    transition: LayoutTransition?,
                    container: ViewGroup?,
                    view: View?,
                    transitionType: Int
                ) {
                    // During overlapping transitions, the view captured first is kept rather than
                    // one focused mid-animation.
                    if (viewForRefocusAfterAnimation == null) {
                        viewForRefocusAfterAnimation = this@BaseFragment.activity?.currentFocus
                    }
                }

            })
        }
    }

}
