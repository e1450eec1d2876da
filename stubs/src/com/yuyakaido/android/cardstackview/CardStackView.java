/*
 * Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry here serves.
 * Only what the app uses: a RecyclerView that shows its adapter's items as a stack of cards through
 * CardStackLayoutManager.
 */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes any LayoutManager; the library requires CardStackLayoutManager.
 */
public class CardStackView extends RecyclerView {

    public CardStackView(@NonNull Context context) {
        this(context, null);
    }

    public CardStackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
