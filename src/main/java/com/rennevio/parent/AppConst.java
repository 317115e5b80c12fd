package com.rennevio.parent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store (login token, user name, password hash, user id) and the server's
 * address.
 */
public class AppConst {

    /**
     * The backend's address: the setting app.baseUrl where it is given, else the production host.
     */
    public static String BASE_URL = System.getProperty("app.baseUrl", "https://www.app.example");

    private static AppConst instance;
    private final SharedPreferences preferences;

    private AppConst(Context context) {
        preferences = context.getSharedPreferences("app_const", Context.MODE_PRIVATE);
    }

    public static synchronized AppConst getInstance() {
        if (instance == null) {
            instance = new AppConst(AppContext.getInstance());
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Stored at once: callers do not always call apply() afterwards.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Each change is already stored; kept for the callers that end a change with it.
     */
    public void apply() {
    }
}
