/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which is not served here. Only what the app uses:
 * an image view made from a layout that shows a bitmap (ImageViewerActivity); pinch-zoom is not part of it.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
