package com.vellevia.cg.app.lib.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * The date of a time, as "MM月dd日".
     */
    public static String getDateAndDayOfWeek(long millis) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(millis);
    }

    /**
     * The weekday of a time, as "周一" ... "周日".
     */
    public static String getWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The date in so many days from today, as "yyyy-MM-dd".
     */
    public static String getFutureDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The time from one moment to a later one, as "days,hours,minutes" (0,0,0 once it has passed).
     * The format names the unit the caller counts in and does not change the result.
     */
    public static String dateDiff(long from, long to, String format) {
        long minutes = Math.max(0, to - from) / 60000;
        return minutes / (24 * 60) + "," + minutes / 60 % 24 + "," + minutes % 60;
    }
}
