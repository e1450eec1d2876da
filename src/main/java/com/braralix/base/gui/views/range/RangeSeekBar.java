/*
 * Draws a horizontal two-thumb range selector over the values 18 to 65 and lets the user drag
 * either thumb by touch. Each thumb holds a progress offset from 18 and a pixel centre. onDraw
 * turns progress into a centre when the thumb holds none, and onTouchEvent picks the nearest thumb
 * on press, keeps it within limits while it is dragged and released, and writes progress back from
 * the pixel position. A listener gets start, change and stop callbacks, with values shifted back
 * into the 18–65 range, while press and release animations grow and shrink a halo around the
 * selected thumb.
 */
package com.braralix.base.gui.views.range;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.braralix.base.R;
import com.braralix.base.utils.PixelUtil;

public class RangeSeekBar extends View {
    private static final String TAG = "RangeSeekBar";
    private OnRangeSeekBarListener mOnRangeSeekBarListener;
    /**
     * Progress is stored as an offset from DEFAULT_MIN_VALUE, so the track spans DEFAULT_MAX_VALUE
     * - DEFAULT_MIN_VALUE = 47 steps.
     */
    private static final int DEFAULT_MIN_VALUE = 18;
    private static final int DEFAULT_MAX_VALUE = 65;
    private static final float DEFAULT_SELECTED_THUMB_RADIUS = 16.0f;
    private static final float DEFAULT_THUMB_RADIUS = 8.0f;
    private static final float DEFAULT_PADDING = 4.0f;
    private static final float DEFAULT_STROKE_WIDTH = 2.0f;
    private static final int DEFAULT_NORMAL_LINE_COLOR = R.color.colorGray300;
    private static final int DEFAULT_PROGRESS_LINE_COLOR = R.color.colorPrimary;
    private static final int DEFAULT_THUMB_COLOR = R.color.colorSecondary;
    private static final int DEFAULT_SELECTED_THUMB_COLOR = R.color.colorBlackTransparent20;
    private static final int DEFAULT_PROGRESS_STEP = 1;
    private static final int DEFAULT_PRIMARY_PROGRESS = 0;
    /**
     * 47 equals MAX minus MIN, so the upper thumb starts at the track end while the primary, at 0,
     * starts at the track start.
     */
    private static final int DEFAULT_SECONDARY_PROGRESS = 47;

    private Thumb thumbPrimary = new Thumb();
    private Thumb thumbSecondary = new Thumb();
    /**
     * Null until the first ACTION_DOWN and never reset afterwards, so onDraw keeps drawing the
     * halo around the last touched thumb at whatever currentThumbSelectedRadius holds, which is 0
     * once the release animation finishes.
     */
    private Thumb thumbSelected;
    /**
     * Written only by the two ValueAnimator listeners; it is the halo radius in pixels.
     */
    private float currentThumbSelectedRadius = 0.0f;
    /**
     * Recomputed on every onDraw; the touch handlers convert pixels to progress using the value
     * from the latest draw.
     */
    private float progressStep = 0.0f;
    /**
     * Set on each draw from getPaddingStart(), and endPosition from the width minus
     * getPaddingEnd(); both bound the track and the thumb clamping.
     */
    private float startPosition;
    private float endPosition;

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint progressLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectedThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        linePaint.setColor(ContextCompat.getColor(context, DEFAULT_NORMAL_LINE_COLOR));
        progressLinePaint.setColor(ContextCompat.getColor(context, DEFAULT_PROGRESS_LINE_COLOR));
        linePaint.setStrokeWidth(PixelUtil.pxFromDp(context, (int) DEFAULT_STROKE_WIDTH));
        progressLinePaint.setStrokeWidth(PixelUtil.pxFromDp(context, (int) DEFAULT_STROKE_WIDTH));
        thumbPaint.setColor(ContextCompat.getColor(context, DEFAULT_THUMB_COLOR));
        thumbStrokePaint.setColor(ContextCompat.getColor(context, R.color.colorBlack));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(PixelUtil.pxFromDp(context, 1));
        selectedThumbPaint.setColor(ContextCompat.getColor(context, DEFAULT_SELECTED_THUMB_COLOR));

        // Both thumbs share one radius, which getConsideringLimitsX relies on to keep the two
        // circles from overlapping.
        thumbPrimary.setRadius(PixelUtil.pxFromDp(context, (int) DEFAULT_THUMB_RADIUS));
        thumbSecondary.setRadius(PixelUtil.pxFromDp(context, (int) DEFAULT_THUMB_RADIUS));

        thumbPrimary.setCurrentProgress(DEFAULT_PRIMARY_PROGRESS);
        thumbSecondary.setCurrentProgress(DEFAULT_SECONDARY_PROGRESS);

        thumbPrimary.setPaint(thumbPaint);
        thumbSecondary.setPaint(thumbPaint);

        // Thumb type codes: 305 for the lower thumb, 442 for the upper one
        thumbPrimary.setType(305);
        thumbSecondary.setType(442);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec) + getPaddingLeft() + getPaddingRight();
        // The height fits the enlarged halo: twice the pxFromDp value of
        // DEFAULT_SELECTED_THUMB_RADIUS, truncated to int before doubling.
        int desiredHeight = (int) PixelUtil.pxFromDp(getContext(), (int) DEFAULT_SELECTED_THUMB_RADIUS) * 2;
        // A padding of zero or less is replaced by the DEFAULT_PADDING conversion, both here for
        // the top and below for the bottom.
        desiredHeight = getPaddingTop() > 0 ? desiredHeight + getPaddingTop() : (int) (desiredHeight + PixelUtil.pxFromDp(getContext(), (int) DEFAULT_PADDING));
        desiredHeight = getPaddingBottom() > 0 ? desiredHeight + getPaddingBottom() : (int) (desiredHeight + PixelUtil.pxFromDp(getContext(), (int) DEFAULT_PADDING));
        // Padding is added before reconciling, so an EXACTLY or smaller AT_MOST spec can still cut
        // the height below the halo size.
        desiredHeight = reconcileSize(desiredHeight, heightMeasureSpec);
        desiredWidth = reconcileSize(desiredWidth, widthMeasureSpec);
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        final float width = getWidth();
        final float height = getHeight();
        startPosition = getPaddingStart();
        endPosition = width - getPaddingEnd();
        // Pixels per value, e.g. a 470 px track gives 470 / 47 = 10 px, so progress 12 (value 30)
        // sits 120 px from startPosition.
        progressStep = (endPosition - startPosition) / (DEFAULT_MAX_VALUE - DEFAULT_MIN_VALUE);
        float centreY = height / 2f;

        // A centre is derived from progress while the thumb has none (a new progress clears it);
        // otherwise the stored centre is drawn as is.
        if (!thumbPrimary.isSetCenter()) {
            thumbPrimary.setCenterX(startPosition + progressStep * thumbPrimary.getCurrentProgress());
            thumbPrimary.setCenterY(centreY);
        }
        if (!thumbSecondary.isSetCenter()) {
            thumbSecondary.setCenterX(startPosition + progressStep * thumbSecondary.getCurrentProgress());
            thumbSecondary.setCenterY(centreY);
        }

        // The line is drawn in three segments: the outer parts in linePaint and the part between
        // the thumbs in progressLinePaint.
        canvas.drawLine(startPosition, centreY, thumbPrimary.getCenterX(), centreY, linePaint);
        canvas.drawLine(thumbPrimary.getCenterX(), centreY, thumbSecondary.getCenterX(), centreY, progressLinePaint);
        canvas.drawLine(thumbSecondary.getCenterX(), centreY, endPosition, centreY, linePaint);
        // The halo is drawn before the thumbs so the thumbs stay on top of it.
        if (null != thumbSelected) {
            canvas.drawCircle(thumbSelected.getCenterX(), centreY, currentThumbSelectedRadius, selectedThumbPaint);
        }

        // Each thumb is drawn twice, filled with thumbPaint and then outlined with the 1 dp black
        // thumbStrokePaint.
        canvas.drawCircle(thumbPrimary.getCenterX(), centreY, thumbPrimary.getRadius(), thumbPaint);
        canvas.drawCircle(thumbPrimary.getCenterX(), centreY, thumbPrimary.getRadius(), thumbStrokePaint);
        canvas.drawCircle(thumbSecondary.getCenterX(), centreY, thumbSecondary.getRadius(), thumbPaint);
        canvas.drawCircle(thumbSecondary.getCenterX(), centreY, thumbSecondary.getRadius(), thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                thumbSelected = getNearestThumb(x);
                // On press the centre jumps to the raw touch x with no clamping, and the progress
                // stays unchanged until a move or release.
                thumbSelected.setCenterX(x);
                animateActionDownSelectedThumb();
                // Stops a scrolling parent from taking over the gesture while a thumb is dragged.
                attemptClaimDrag();
                if (mOnRangeSeekBarListener != null) {
                    mOnRangeSeekBarListener.onStartTrackingTouch(this);
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                x = getConsideringLimitsX(x);
                // Progress becomes fractional, e.g. x 125 px past the start with a 10 px step
                // gives 12.5, reported as 30.5.
                thumbSelected.setCurrentProgress((x - startPosition) / progressStep);
                thumbSelected.setCenterX(x);

                if (mOnRangeSeekBarListener != null) {
                    // Both values are reported with DEFAULT_MIN_VALUE added back, so the callback
                    // sees 18–65 rather than 0–47.
                    mOnRangeSeekBarListener.onProgressChanged(this, thumbPrimary.getCurrentProgress() + DEFAULT_MIN_VALUE, thumbSecondary.getCurrentProgress() + DEFAULT_MIN_VALUE);
                }

                invalidate();
            }
            break;
            case MotionEvent.ACTION_UP: {
                x = getConsideringLimitsX(x);
                thumbSelected.setCurrentProgress((x - startPosition) / progressStep);
                thumbSelected.setCenterX(x);

                if (mOnRangeSeekBarListener != null) {
                    mOnRangeSeekBarListener.onProgressChanged(this, thumbPrimary.getCurrentProgress() + DEFAULT_MIN_VALUE, thumbSecondary.getCurrentProgress() + DEFAULT_MIN_VALUE);
                }

                invalidate();
                // Shrinks the halo from its current radius, so a release during the grow animation
                // starts from the partial size.
                animateActionUpSelectedThumb();

                if (mOnRangeSeekBarListener != null) {
                    mOnRangeSeekBarListener.onStopTrackingTouch(this);
                }
                // Calls performClick on each release so click handling and accessibility events
                // run.
                performClick();
            }
            break;
        }
        // Every event is consumed so the view keeps getting the MOVE and UP events of the gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Thumb getNearestThumb(float xClick) {
        // The comparison is strict, so a touch equally far from both thumbs, as when they share a
        // centre, selects the secondary thumb.
        if (Math.abs(xClick - thumbPrimary.getCenterX()) < Math.abs(xClick - thumbSecondary.getCenterX())) {
            return thumbPrimary;
        } else {
            return thumbSecondary;
        }
    }

    private float getConsideringLimitsX(float x) {
        // With both radii 20 px and the upper centre at 300, the lower thumb is capped at 300 - 20
        // - 20 = 260; the upper thumb, with the lower centre at 100, can go no lower than 140.
        switch (thumbSelected.getType()) {
            case 305:
                if (thumbPrimary.getRadius() + x >= thumbSecondary.getCenterX() - thumbSecondary.getRadius()) {
                    x = thumbSecondary.getCenterX() - thumbSecondary.getRadius() - thumbPrimary.getRadius();
                }
                break;
            case 442:
                if (thumbPrimary.getCenterX() + thumbPrimary.getRadius() >= x - thumbSecondary.getRadius()) {
                    x = thumbPrimary.getCenterX() + thumbSecondary.getRadius() + thumbPrimary.getRadius();
                }
                break;
        }
        // The range clamp runs after the thumb-to-thumb limit, so the track ends win when the two
        // conflict.
        if (x <= startPosition) {
            return startPosition;
        } else if (x >= endPosition) {
            return endPosition;
        }
        return x;
    }

    private void animateActionDownSelectedThumb() {
        // Grows the halo from 0 to the DEFAULT_SELECTED_THUMB_RADIUS size over 500 ms with
        // deceleration, redrawing on each frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0, PixelUtil.pxFromDp(getContext(), (int) DEFAULT_SELECTED_THUMB_RADIUS));
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentThumbSelectedRadius = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void animateActionUpSelectedThumb() {
        // Runs for the same 500 ms whatever the starting radius, ending at 0 so the halo
        // disappears.
        ValueAnimator animator = ValueAnimator.ofFloat(currentThumbSelectedRadius, 0);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentThumbSelectedRadius = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setOnRangeSeekBarListener(OnRangeSeekBarListener listener) {
        this.mOnRangeSeekBarListener = listener;
    }

    /**
     * EXACTLY takes the parent size, AT_MOST takes the smaller of the content size and the limit,
     * and UNSPECIFIED or any other mode takes the content size.
     */
    private int reconcileSize(int contentSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(contentSize, size);
            case MeasureSpec.UNSPECIFIED:
            default:
                return contentSize;
        }
    }

    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public void setPrimaryProgress(int progress) {
        // The public value is shifted to an internal offset, e.g. 30 is stored as 12; the value is
        // not clamped to 18–65 here.
        this.thumbPrimary.setCurrentProgress(progress - DEFAULT_MIN_VALUE);
        invalidate();
    }

    public void setSecondaryProgress(int progress) {
        // Like setPrimaryProgress, 65 is stored as 47, which places the thumb at endPosition on
        // the next draw.
        this.thumbSecondary.setCurrentProgress(progress - DEFAULT_MIN_VALUE);
        invalidate();
    }

    public interface OnRangeSeekBarListener {
        /**
         * The progress values are floats and can be fractional, because dragging derives them from
         * pixel positions.
         */
        void onProgressChanged(RangeSeekBar seekBar, float primaryProgress, float secondaryProgress);

        default void onStartTrackingTouch(RangeSeekBar seekBar) {
        }

        default void onStopTrackingTouch(RangeSeekBar seekBar) {
        }
    }
}
