/*
 * Converts between millisecond timestamps and text using SimpleDateFormat in the device's default
 * locale and time zone. Also renders millisecond durations as clock text and maps Chinese weekday
 * names to the digits 1–7 and back. A new formatter is built on every call, because
 * SimpleDateFormat is not thread-safe.
 */
package com.rennevio.parent.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间的处理工具类
 *
 */
public class DateUtils {
    public static String timeStamp2Date(long timeStamp,String format) {

        // Zero is treated as "no time", so the result is an empty string rather than the epoch
        // date.
        if (timeStamp == 0) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            // Null or empty format falls back to date plus time to the second.
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timeStamp));
    }

    public static String timeStamp2Date2(long timeStamp,String format) {

        if (timeStamp == 0) {
            return "";
        }
        if (format == null || format.isEmpty()) {

            // Unlike timeStamp2Date, the fallback here is the date only.
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timeStamp));
    }

    public static long date2TimeStamp(String date, String format) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Zero on any parse failure or null input, the same value the formatting methods turn into
        // an empty string.
        return 0;
    }

    /**
     * Takes milliseconds and returns mm:ss, e.g. 125000 -> 125 s -> 2 min 5 s -> "02:05", or
     * hh:mm:ss from an hour on, e.g. 3725000 -> "01:02:05".
     */
    public static String toTime(int time) {
        // Integer division drops the sub-second part, e.g. 1999 becomes 1.
        time /= 1000;
        int minute = time / 60;
        int hour = 0;
        // Hours are split off only from 60 minutes on, so minute stays in 0–59 either way.
        if (minute >= 60) {
            hour = minute / 60;
            minute %= 60;
        }
        int second = time % 60;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }

    //星期转换成数字，无法识别时为"1"
    public static String toNumber(String week){
        // Switching on a null String throws NullPointerException; only exact matches of the seven
        // names map, and any other text becomes "1".
        switch (week){
            case "星期一":
                week="1";
                break;
                case "星期二":
                week="2";
                break;
            case "星期三":
                week="3";
                break;
            case "星期四":
                week="4";
                break;
            case "星期五":
                week="5";
                break;
            case "星期六":
                week="6";
                break;
            case "星期天":
                week="7";
                break;
            default:
                week="1";
                break;
        }
        return week;
    }

    //数字转换成星期，无法识别时为"星期一"
    public static String toWeek(String week){
        // Any input other than "1" to "7" becomes 星期一, as with toNumber's fallback.
        switch (week){
            case "1":
                week="星期一";
                break;
            case "2":
                week="星期二";
                break;
            case "3":
                week="星期三";
                break;
            case "4":
                week="星期四";
                break;
            case "5":
                week="星期五";
                break;
            case "6":
                week="星期六";
                break;
            case "7":
                week="星期天";
                break;
            default:
                week="星期一";
                break;
        }
        return week;
    }

}
