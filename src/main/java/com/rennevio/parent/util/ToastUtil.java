/*
 * Shows short toasts: a string resource id gives a plain system toast, while a string message
 * gives a custom layout placed near the bottom of the screen.
 */
package com.rennevio.parent.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennevio.parent.R;

/**
 * Toast工具类
 */
public class ToastUtil {

    public static void showToast(Context context, int res) {
        Toast toast = Toast.makeText(context, context.getString(res), Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, String message) {
        // Inflated with no parent, so the root's layout params from toast_message2 are not
        // applied.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.toast_message2, null);
        TextView messageView = layout.findViewById(R.id.tx_message);
        messageView.setText(message);
        Toast toast = new Toast(context);
        // Offsets the toast 220 pixels up from the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 220);  //自定义toast的位置
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
