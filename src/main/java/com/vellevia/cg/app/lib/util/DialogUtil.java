/*
 * Builds a loading dialog in code with no layout file: a centred vertical stack of a spinner over
 * a text, padded 20 dp.
 */
package com.vellevia.cg.app.lib.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUtil {

    /**
     * A loading dialog: a spinner over the message, in the given dialog theme.
     */
    public static Dialog getCustomDialog(Context context, int themeResId, String message) {
        Dialog dialog = new Dialog(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The pixel value is cast to int, which truncates; for example, 20 dp at density 1.5 gives
        // 30 px.
        int padding = (int) BaseUtils.dip(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        // The dialog comes back unshown, so the caller must call show() and later dismiss it.
        dialog.setContentView(layout);
        return dialog;
    }
}
