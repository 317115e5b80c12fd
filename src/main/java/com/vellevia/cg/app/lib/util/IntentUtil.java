/*
 * Builds explicit intents for a target class, with optional extras, and starts them normally or
 * for a result.
 */
package com.vellevia.cg.app.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens. A context that is not an Activity (the application, a receiver) opens them in a
 * new task.
 */
public class IntentUtil {

    public static void gotoActivity(Context context, Class<?> clazz) {
        // Passing null for the bundle means the intent carries no extras.
        gotoActivity(context, clazz, null);
    }

    public static void gotoActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Android requires this flag when an activity is started from a non-Activity context,
            // and throws without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result comes back to the activity's onActivityResult with this requestCode, which lets
     * the caller tell requests apart.
     */
    public static void gotoActivityForResult(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
