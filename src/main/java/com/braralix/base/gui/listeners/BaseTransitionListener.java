/*
 * Every MotionLayout.TransitionListener callback is implemented with an empty body, so a subclass
 * compiles against the full interface while overriding one method.
 */
package com.braralix.base.gui.listeners;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * MotionLayout.TransitionListener with empty callbacks, so a subclass overrides only the ones it
 * needs.
 */
public abstract class BaseTransitionListener implements MotionLayout.TransitionListener {

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    /**
     * Called repeatedly while progress moves between 0 and 1, so an override here runs on every
     * animation step.
     */
    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
