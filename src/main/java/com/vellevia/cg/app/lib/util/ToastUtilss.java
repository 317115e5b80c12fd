/*
 * Shows a text as a short toast; it needs a thread with a Looper, normally the main one.
 */
package com.vellevia.cg.app.lib.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtilss {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
