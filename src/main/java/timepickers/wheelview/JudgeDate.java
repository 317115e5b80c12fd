package timepickers.wheelview;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * Tells whether a text is a date in a given pattern.
 */
public class JudgeDate {

    /** True when the whole of date parses, strictly, in pattern. */
    public static boolean isDate(String date, String pattern) {
        if (date == null || pattern == null) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            return format.parse(date, position) != null && position.getIndex() == date.length();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
