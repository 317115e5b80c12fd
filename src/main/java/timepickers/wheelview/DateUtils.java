package timepickers.wheelview;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts for the wheel pickers.
 */
public class DateUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    /** The current month, "yyyy-MM". */
    public static String currentMonth() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /**
     * A date text in pattern, written again as "yyyy-MM-dd HH:mm". A text that is no date in
     * pattern, such as the week wheel's "星期一 09:00-10:30", comes back as it is.
     */
    public static String formatStringH(String source, String pattern) {
        if (source == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(source, position);
        if (date == null || position.getIndex() != source.length()) {
            return source;
        }
        return new SimpleDateFormat(DATE_TIME).format(date);
    }
}
