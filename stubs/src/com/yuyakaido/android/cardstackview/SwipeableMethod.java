/*
 * Stand-in for CardStackView's SwipeableMethod (com.yuyakaido.android:card-stack-view), which no
 * registry here serves. The app only ever switches the stack's own swiping off (its cards are swiped
 * by their MotionLayout), so the one way there is: none.
 */
package com.yuyakaido.android.cardstackview;

/**
 * The library also has AutomaticAndManual, Automatic and Manual.
 */
public enum SwipeableMethod {
    None
}
