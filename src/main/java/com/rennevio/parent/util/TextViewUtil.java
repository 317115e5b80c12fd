package com.rennevio.parent.util;

import java.util.regex.Pattern;

/**
 * Checks of what the user typed: phone numbers and passwords.
 */
public class TextViewUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]+$");

    /**
     * An 11-digit mainland mobile number (1, then 3 to 9, then nine digits).
     */
    public static boolean isMobileNO(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    /**
     * Letters and digits only.
     */
    public static boolean ispsd(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }
}
