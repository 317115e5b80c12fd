package com.rennevio.parent.widget.view.CalendarListView.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the calendar: the title text and how far a day lies from the base day's week or
 * month.
 */
public class DateUtils {

    /**
     * "yyyy年MM月dd日".
     */
    public static String getTodayString(Calendar calendar) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Weeks (Monday-first) from the base day's week to the week of date; negative before it.
     */
    public static int getWeekAwayFromThisWeek(Date date, DateBase dateBase) {
        Calendar from = startOfDay(dateBase.getCalendar());
        from.add(Calendar.DAY_OF_MONTH, -mondayColumn(from));
        Calendar to = Calendar.getInstance();
        to.setTime(date);
        to = startOfDay(to);
        to.add(Calendar.DAY_OF_MONTH, -mondayColumn(to));
        // Rounded, so a daylight-saving hour between the two Mondays does not matter.
        long days = Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
        return (int) (days / 7);
    }

    /**
     * Months from the base day's month to the month of date; negative before it.
     */
    public static int getMonthAwayFromThisMonth(Date date, DateBase dateBase) {
        Calendar from = dateBase.getCalendar();
        Calendar to = Calendar.getInstance();
        to.setTime(date);
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
    }

    /**
     * 0 for Monday through 6 for Sunday.
     */
    static int mondayColumn(Calendar calendar) {
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
