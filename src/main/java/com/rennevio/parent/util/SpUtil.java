/*
 * Reads and writes strings and booleans in the private preferences file "sp_util", which is
 * fetched by name on each call.
 */
package com.rennevio.parent.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A preference store of its own (IM token, cached children and courses), apart from AppConst.
 */
public class SpUtil {

    private static SharedPreferences preferences(Context context) {
        // The framework returns the same preferences object for a name within a process, so
        // fetching it on each call does not reload the file.
        return context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the value, but a crash before the write can lose it.
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }
}
