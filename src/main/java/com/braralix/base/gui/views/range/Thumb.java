package com.braralix.base.gui.views.range;

import android.graphics.Paint;

/**
 * One thumb of RangeSeekBar: its radius, paint, type code, progress (0-based) and centre.
 */
class Thumb {
    private float radius;
    private float currentProgress;
    private Paint paint;
    private int type;
    private float centerX;
    private float centerY;
    /**
     * Only setCenterX sets this flag; setCenterY leaves it as it is.
     */
    private boolean isSetCenter = false;

    float getRadius() {
        return radius;
    }

    void setRadius(float radius) {
        this.radius = radius;
    }

    float getCurrentProgress() {
        return currentProgress;
    }

    /**
     * A new progress clears the stored centre, so the next draw places the thumb from it.
     */
    void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        // The old centre stays in centerX, but isSetCenter no longer vouches for it.
        this.isSetCenter = false;
    }

    void setPaint(Paint paint) {
        this.paint = paint;
    }

    int getType() {
        return type;
    }

    void setType(int type) {
        this.type = type;
    }

    /**
     * True once a centre has been set and no progress has been set since.
     */
    boolean isSetCenter() {
        return isSetCenter;
    }

    float getCenterX() {
        return centerX;
    }

    void setCenterX(float centerX) {
        this.centerX = centerX;
        // X alone decides whether the centre counts as set, so set Y before or with X.
        this.isSetCenter = true;
    }

    void setCenterY(float centerY) {
        this.centerY = centerY;
    }
}
