package io.rong.imkit;

import android.content.Context;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Stand-in for the RongCloud IM cloud, host side (not served by any registry): what the cloud
 * sends this device, given as one JSON object (the app runner's `im` command). Call on the main
 * thread, after RongIM.init.
 * <pre>
 * {"type":"message", "conversationType":"private"|"group"|"system" (default private), "targetId":"...",
 *  "title":"conversation title" (optional), "senderUserId":"..." (optional),
 *  "objectName":"text" or the MessageTag of a type the app registered, "content":{the content's JSON},
 *  "sentTime":millis (optional, default now)}
 *     stored in its conversation, shown by the conversation list and screen
 * {"type":"status", "status":"KICKED_OFFLINE_BY_OTHER_CLIENT"} (or another ConnectionStatus)
 *     the connection status listener is told
 * {"type":"push", "event":"arrived"|"clicked" (default arrived), "title":..., "content":...,
 *  "conversationType":..., "targetId":..., "senderId":..., "pushData":...}
 *     the push service's broadcast to the app's PushMessageReceiver
 * </pre>
 */
public final class RongCloudHost {

    private RongCloudHost() {
    }

    public static void deliver(String json) throws JSONException {
        JSONObject command = new JSONObject(json);
        String type = command.optString("type", "message");
        if (type.equals("message")) {
            Conversation.ConversationType conversationType =
                    Conversation.ConversationType.fromName(command.optString("conversationType", "private"));
            String targetId = command.getString("targetId");
            if (command.has("title")) {
                RongIMClient.getInstance().obtainConversation(conversationType, targetId).setConversationTitle(command.getString("title"));
            }
            RongIMClient.getInstance().receiveMessage(conversationType, targetId, command.optString("senderUserId", null),
                    command.getString("objectName"), command.getJSONObject("content").toString().getBytes(Charset.forName("UTF-8")),
                    command.optLong("sentTime", System.currentTimeMillis()));
        } else if (type.equals("status")) {
            RongIMClient.getInstance().setConnectionStatus(
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.valueOf(command.getString("status")));
        } else if (type.equals("push")) {
            Context context = RongIM.getInstance().getContext();
            PushNotificationMessage message = new PushNotificationMessage(command.optString("title", null),
                    command.optString("content", null), command.optString("conversationType", null),
                    command.optString("targetId", null), command.optString("senderId", null), command.optString("pushData", null));
            String action = command.optString("event", "arrived").equals("clicked")
                    ? PushMessageReceiver.ACTION_CLICKED : PushMessageReceiver.ACTION_ARRIVED;
            context.sendBroadcast(PushMessageReceiver.intent(context, action, message));
        } else {
            throw new IllegalArgumentException("unknown im command type: " + type);
        }
    }
}
