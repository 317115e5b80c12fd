package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import io.rong.imkit.RongIM;

/**
 * Stand-in for the RongCloud push library (not served by any registry): the app's receiver of the
 * push service's broadcasts (declared in the app's manifest with the actions below). A push that
 * arrived and that the app does not take (returns false) is shown as a notification, outside the
 * quiet hours; tapping it sends the clicked broadcast.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_MI_ARRIVED = "io.rong.push.intent.MI_MESSAGE_ARRIVED";
    public static final String ACTION_MI_CLICKED = "io.rong.push.intent.MI_MESSAGE_CLICKED";
    /** The PushNotificationMessage extra (Serializable). */
    public static final String EXTRA_MESSAGE = "message";

    private static final int NOTIFICATION_ID = 0x5055;

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);

    /** The broadcast the push service sends to the app. */
    public static Intent intent(Context context, String action, PushNotificationMessage message) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_MESSAGE, message);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = (PushNotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        String action = intent.getAction();
        if (ACTION_ARRIVED.equals(action) || ACTION_MI_ARRIVED.equals(action)) {
            if (!onNotificationMessageArrived(context, message) && !RongIM.getInstance().isInQuietHours(Calendar.getInstance())) {
                showNotification(context, message);
            }
        } else if (ACTION_CLICKED.equals(action) || ACTION_MI_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, message);
        }
    }

    private void showNotification(Context context, PushNotificationMessage message) {
        PendingIntent tap = PendingIntent.getBroadcast(context, 0, intent(context, ACTION_CLICKED, message),
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message == null ? null : message.getPushTitle())
                .setContentText(message == null ? null : message.getPushContent())
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
    }
}
