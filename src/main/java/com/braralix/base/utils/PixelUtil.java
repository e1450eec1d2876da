package com.braralix.base.utils;

import android.content.Context;

public final class PixelUtil {

    private PixelUtil() {
    }

    /**
     * Converts dp to pixels with the display density: 8 dp is 24 px at 3x.
     */
    public static float pxFromDp(Context context, int dp) {
        // The result is not rounded: 5 dp at 1.5x gives 7.5 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
