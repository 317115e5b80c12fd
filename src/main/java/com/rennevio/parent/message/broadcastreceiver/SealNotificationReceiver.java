/*
 * Receives push notifications from the Rong push library. An arriving message is only logged. A
 * clicked message opens HomeActivity with the int 1 stored under "position" in a Bundle. Both
 * callbacks return false. A private helper can build a notification with sound, vibration, lights
 * and a tap action.
 */
package com.rennevio.parent.message.broadcastreceiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.ui_activity.HomeActivity;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 类描述：融云的Push自定义广播接收器
 */
public class SealNotificationReceiver extends PushMessageReceiver {

    NotificationManager manager;
    Notification notification = null;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        //在该方法中处理消息在接收到远程推送时的动作。
        Log.d("yizhiniao","onSent-TextMessage:onNotificationMessageArrived");
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        //在该方法中处理消息被点击时的动作。
        Log.d("yizhiniao","onSent-TextMessage:oonNotificationMessageClicked");
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        IntentUtil.gotoActivity(context, HomeActivity.class, bundle);
        return false;
    }

    @SuppressLint("NewApi")
    private Notification createNotification(final Context context, String title, String content, Intent[] intent) {
        // Concatenating with "" turns a null title into the text "null".
        Notification notification = new Notification.Builder(context).setTicker(title + "")
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_launcher)
                .build();
        // Assigning flags replaces any flags the builder set, leaving only auto-cancel.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // 声音
        notification.defaults = Notification.DEFAULT_SOUND;
        // 震动，需要VIBRATE
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // LED
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.contentIntent = PendingIntent.getActivities(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return notification;
    }
}
