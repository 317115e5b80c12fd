package com.rennevio.parent.widget.view.CalendarListView.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * The day the calendar pages count from: today unless setCalendar moves it.
 */
public class DateBase {

    private final Calendar calendar = Calendar.getInstance();

    /**
     * A copy, so callers may move it freely.
     */
    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }

    public void setCalendar(Date date) {
        calendar.setTime(date);
    }
}
