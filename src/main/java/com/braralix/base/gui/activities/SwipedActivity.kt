package com.braralix.base.gui.activities

/**
 * An activity whose pages can be swiped; fragments switch the swipe off while they handle their
 * own gestures and switch it back on afterwards.
 */
interface SwipedActivity {
    fun setEnabledSwipe(isEnabled: Boolean)
}
