package com.rennevio.parent.widget.view.CalendarListView.entity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One calendar cell: a day, whether it belongs to the shown month or pads the grid from the month
 * before or after, and its Monday-first column. toString() is the day as "yyyy-MM-dd".
 */
public class Dateinfo {

    public enum TYPE {
        LAST_MONTH, CURRENT_MONTH, NEXT_MONTH
    }

    private final Date date;
    private final TYPE month_type;
    private final int day;
    private final int week;

    public Dateinfo(Date date, TYPE month_type) {
        this.date = date;
        this.month_type = month_type;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar counts Sunday as 1 and Monday as 2; the grids put Monday in column 0.
        week = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    public Date getDate() {
        return date;
    }

    public TYPE getMonth_type() {
        return month_type;
    }

    /**
     * Day of the month, 1 to 31.
     */
    public int getDay() {
        return day;
    }

    /**
     * Column in a Monday-first week, 0 (Monday) to 6 (Sunday).
     */
    public int getWeek() {
        return week;
    }

    @Override
    public String toString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
