package com.socks.library;

import android.util.Log;

/**
 * Stand-in for the KLog logging library (not served by any registry): the calls the app makes,
 * logged through android.util.Log under the calling class's name.
 */
public final class KLog {

    private KLog() {
    }

    public static void a() {
        a("");
    }

    public static void a(Object message) {
        Log.println(Log.ASSERT, tag(), String.valueOf(message));
    }

    public static void e(Object message) {
        Log.e(tag(), String.valueOf(message));
    }

    private static String tag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String name = stack.length > 2 ? stack[2].getClassName() : "KLog";
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
