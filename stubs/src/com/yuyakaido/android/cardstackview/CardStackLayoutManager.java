/*
 * Stand-in for CardStackView's CardStackLayoutManager (com.yuyakaido.android:card-stack-view), which
 * no registry here serves. Only the members the app calls: it stacks the adapter's items as cards
 * filling the view, item 0 on top, at most visibleCount of them laid out; each card below the top one
 * is moved down by translationInterval (dp) and shrunk by (1 - scaleInterval) more than the one above.
 * The stack itself is not swiped: it scrolls in neither direction while scrolling is switched off or
 * swiping is none.
 */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final float density;
    private int visibleCount = 3;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    /**
     * Defaults to None here; the library's default, AutomaticAndManual, lets the stack swipe.
     */
    private SwipeableMethod swipeableMethod = SwipeableMethod.None;

    public CardStackLayoutManager(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setVisibleCount(int visibleCount) {
        // Any count is taken here; the library throws IllegalArgumentException below 1.
        this.visibleCount = visibleCount;
        requestLayout();
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
        requestLayout();
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** The stack has no swiping of its own, so it never scrolls and leaves drags to its cards. */
    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && swipeableMethod != SwipeableMethod.None;
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && swipeableMethod != SwipeableMethod.None;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(visibleCount, state.getItemCount());
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        // Added from the bottom card up, so item 0 is drawn last, on top of the others.
        for (int i = count - 1; i >= 0; i--) {
            View card = recycler.getViewForPosition(i);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, left, top, right, bottom);
            float scale = Math.max(0.0f, 1.0f - i * (1.0f - scaleInterval));
            card.setTranslationX(0.0f);
            card.setTranslationY(i * translationInterval * density);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setRotation(0.0f);
        }
    }
}
