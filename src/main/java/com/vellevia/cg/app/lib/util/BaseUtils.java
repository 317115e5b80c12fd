/*
 * Converts dp to pixels by the display density; for example, 20 dp at density 2.0 gives 40.0 px.
 */
package com.vellevia.cg.app.lib.util;

import android.content.Context;

public class BaseUtils {

    /**
     * Density-independent pixels to pixels.
     */
    public static float dip(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
