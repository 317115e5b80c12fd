/*
 * Converts dp to pixels and reads the screen width from the display metrics.
 */
package com.rennevio.parent.widget.view.CalendarListView.utils;

import android.content.Context;

/**
 * Screen width and dp to pixel conversion.
 */
public class DensityUtils {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
