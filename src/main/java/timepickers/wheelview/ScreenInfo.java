package timepickers.wheelview;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen size of an activity's display.
 */
public class ScreenInfo {
    private final int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
    }

    /** Screen height in pixels. */
    public int getHeight() {
        return height;
    }
}
