/*
 * Shows a bottom popup offering two ways to reach a group: open its chat through RongIM, or open
 * the phone dialer with a number. The window behind the popup is dimmed while it is shown and
 * restored on any dismissal. The context must be an Activity, since both showing and dimming cast
 * it. Callers construct the helper, call showPopupWindow, and may close it with
 * dismissPopupWindow.
 */
package com.rennevio.parent.home.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.mvp.model.ChatGroup;

import io.rong.imkit.RongIM;

public class SendAndSe {

    /**
     * Must be an Activity, or the casts in showPopupWindow and setWindowAlpha throw
     * ClassCastException.
     */
    private Context context;

    /**
     * Replaced on each show; null before the first show and after dismissPopupWindow.
     */
    private PopupWindow popupWindow;

    private String number;

    /**
     * Its getContext() result supplies the group id and name, so it must be non-null when the
     * message button is tapped.
     */
    private ChatGroup chatGroups;

    public SendAndSe(Context context, String number, ChatGroup chatGroups) {
        this.context = context;
        this.number = number;
        this.chatGroups = chatGroups;
    }
    public void showPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_send, null);
        // The shared popup layout's view ids are reused with new labels, so btn_camera becomes the
        // message action and btn_photo becomes the call action.
        TextView btnMessage = view.findViewById(R.id.btn_camera);
        btnMessage.setText("发送消息");
        TextView btnCall = view.findViewById(R.id.btn_photo);
        btnCall.setText("电话联系");

        View divider = view.findViewById(R.id.view_x);
        TextView savePhoto = view.findViewById(R.id.save_photo);
        // Hides the layout's third option and its divider, leaving two actions plus cancel.
        savePhoto.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        TextView btnCancel = view.findViewById(R.id.btn_cancel);

        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.88 dim, whichever path (a button, an outside touch or
                // dismissPopupWindow) closed the popup.
                setWindowAlpha(1f);
            }
        });


        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.88f);

        // Touches on the content view that the buttons do not consume close the popup and are
        // swallowed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });

        btnMessage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RongIM.getInstance().startGroupChat(context,chatGroups.getContext().getGroupId(),chatGroups.getContext().getGroupName());
                popupWindow.dismiss();
            }
        });
        btnCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_DIAL only prefills the dialer, so no call is placed and no call
                // permission is needed.
                Uri uri = Uri.parse("tel:" + number);
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    /**
     * 设置透明度
     *
     * @param alphaNumb 透明度参数取值
     */
    private void setWindowAlpha(float alphaNumb) {
        // The attributes are read, changed and written back because alpha takes effect only
        // through setAttributes.
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = alphaNumb;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }
    /**
     * Does nothing if the popup was never shown or was already cleared.
     */
    public void dismissPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
