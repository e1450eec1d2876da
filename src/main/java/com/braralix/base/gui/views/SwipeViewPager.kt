package com.braralix.base.gui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swipe can be switched off; pages still change through setCurrentItem.
 */
class SwipeViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Starts enabled, so the pager swipes like a plain ViewPager until switched off.
     */
    private var isSwipeEnabled = true

    fun setSwipeEnabled(isEnabled: Boolean) {
        isSwipeEnabled = isEnabled
    }

    /**
     * While swiping is off, touches are neither intercepted nor handled, so they reach the pages.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When swiping is off, the super call is skipped and the pager starts no drag.
        return isSwipeEnabled && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // False leaves the event unconsumed, so it goes back to the parent.
        return isSwipeEnabled && super.onTouchEvent(ev)
    }
}
