/*
 * Formats, parses and shifts java.util.Date values using SimpleDateFormat patterns that the caller
 * supplies. It also measures the minute gap between two times and maps an hour of day to a Chinese
 * period-of-day label. Each method is static, builds its own formatter on each call and shares no
 * state.
 */
package com.rennevio.parent.mine.utlis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static String getStringToday(String formatStr) {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * Returns null rather than throwing when strTime does not match formatStr, so callers must
     * check the result.
     */
    public static Date stringToDate(String strTime, String formatStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * 日期转字符串
     *
     * @param date
     * @return str
     */
    public static String dateToString(Date date, String formatStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
        String str = formatter.format(date);
        return str;
    }

    /**
     * 两日期之间的分钟数
     *
     * @param d1
     * @param d2
     * @return min
     */
    public static long compareMin(Date d1, Date d2) {
        // Returns 0 if either date is null. When d2 is earlier than d1, a day is added so the gap
        // wraps past midnight: d1 at 23:30 and d2 at 00:15 on the same day give -23h15m + 24h = 45
        // minutes. Integer division drops partial minutes.
        long min = 0;
        if (d1 != null && d2 != null) {
            long diff = 0;
            if (d2.getTime() >= d1.getTime()) {
                diff = d2.getTime() - d1.getTime();
            } else if (d2.getTime() < d1.getTime()) {
                diff = d2.getTime() + 24 * 60 * 60 * 1000 - d1.getTime();
            }
            min = Math.abs(diff) / (60 * 1000);
        }
        return min;
    }

    /**
     * Returns null for a null time, and a negative nums moves the time back.
     */
    public static Date addMinutes(Date visitTime, int nums) {
        if (visitTime == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(visitTime);
        calendar.add(Calendar.MINUTE, nums);
        return calendar.getTime();
    }

    /**
     * When the string starts with "0", only its second character is read, so "08" gives 8. Hours
     * 0–8, 9–12, 13–18 and 19–23 map to the four labels, and any other value gives null.
     */
    public static String showTimeView(String hour) {
        int hourday;
        if (hour.substring(0, 1).equals("0")) {
            hourday = Integer.valueOf(hour.substring(1, 2));
        } else {
            hourday = Integer.valueOf(hour);
        }
        if (hourday >= 0 && hourday < 9) {
            return "早晨";
        } else if (hourday >= 9 && hourday < 13) {
            return "上午";
        } else if (hourday >= 13 && hourday < 19) {
            return "下午";
        } else if (hourday >= 19 && hourday <= 23) {
            return "晚上";
        }
        return null;
    }
    /**
     * The boundaries differ from the String overload: 0–9, 10–12, 13–19 and 20–23 map to the four
     * labels, so 9 and 19 fall in the earlier period here. Other values give null.
     */
    public static String showTimeView(int hourday) {
        if (hourday >= 0 && hourday <=9) {
            return "早上";
        } else if (hourday > 9 &&  hourday <= 12) {
            return "上午";
        } else if (hourday > 12 && hourday <= 19) {
            return "下午";
        } else if (19 < hourday && hourday <= 23) {
            return "晚上";
        }
        return null;
    }
}
