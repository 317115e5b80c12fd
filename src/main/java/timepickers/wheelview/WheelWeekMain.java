package timepickers.wheelview;

import android.view.View;

import com.rennevio.parent.R;

import java.util.Calendar;

/**
 * The week/time wheels of show_week_popup_window: a weekday, a start time and an end time.
 * getTime() gives e.g. "星期一 09:00-10:30"; the start and end are also read in seconds of the day.
 */
public class WheelWeekMain {
    private static final String[] WEEKS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天"};
    private static final String[] HOURS = numbers(24);
    private static final String[] MINUTES = numbers(60);

    private final View view;
    private final boolean hasSelectTime;
    private WheelView wv_week;
    private WheelView wv_hours;
    private WheelView wv_mins;
    private WheelView wv_hours_end;
    private WheelView wv_mins_end;
    /** Screen height in pixels, set by the caller from ScreenInfo. */
    public int screenheight;

    public WheelWeekMain(View view, boolean hasSelectTime) {
        this.view = view;
        this.hasSelectTime = hasSelectTime;
        wv_week = view.findViewById(R.id.week);
        wv_hours = view.findViewById(R.id.hour);
        wv_mins = view.findViewById(R.id.min);
        wv_hours_end = view.findViewById(R.id.hour_end);
        wv_mins_end = view.findViewById(R.id.min_end);
    }

    /**
     * Opens on the weekday of the given date (month 0-based) and on the start and end times given.
     */
    public void initDateTimePicker(int year, int month, int day, int h, int m, int hEnd, int mEnd) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        // Calendar counts Sunday as 1; the wheel starts on Monday
        int weekIndex = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        wv_week.setItems(WEEKS);
        wv_week.setCyclic(true);
        wv_week.setCurrentItem(weekIndex);

        wv_hours.setItems(HOURS);
        wv_mins.setItems(MINUTES);
        wv_hours_end.setItems(HOURS);
        wv_mins_end.setItems(MINUTES);
        wv_hours.setCurrentItem(h);
        wv_mins.setCurrentItem(m);
        wv_hours_end.setCurrentItem(hEnd);
        wv_mins_end.setCurrentItem(mEnd);
        int visibility = hasSelectTime ? View.VISIBLE : View.GONE;
        View timeRow = view.findViewById(R.id.ll_time);
        if (timeRow != null) {
            timeRow.setVisibility(visibility);
        }
    }

    /** "星期一 09:00-10:30"; only the weekday when the wheels have no time. */
    public String getTime() {
        StringBuilder sb = new StringBuilder(WEEKS[wv_week.getCurrentItem()]);
        if (hasSelectTime) {
            sb.append(" ")
                    .append(HOURS[wv_hours.getCurrentItem()]).append(":").append(MINUTES[wv_mins.getCurrentItem()])
                    .append("-")
                    .append(HOURS[wv_hours_end.getCurrentItem()]).append(":").append(MINUTES[wv_mins_end.getCurrentItem()]);
        }
        return sb.toString();
    }

    /** The start time in seconds from midnight. */
    public long getStartTimeL() {
        return wv_hours.getCurrentItem() * 3600L + wv_mins.getCurrentItem() * 60L;
    }

    /** The end time in seconds from midnight. */
    public long getEndTimeL() {
        return wv_hours_end.getCurrentItem() * 3600L + wv_mins_end.getCurrentItem() * 60L;
    }

    private static String[] numbers(int count) {
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = String.format("%02d", i);
        }
        return labels;
    }
}
