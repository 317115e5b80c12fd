/*
 * Values here are fixed by the constructor with no setters, unlike RongCloud's
 * PushNotificationMessage, which has setters.
 */
package io.rong.push.notification;

import java.io.Serializable;

/**
 * Stand-in for the RongCloud push library (not served by any registry): one push as the push
 * service hands it to the app's PushMessageReceiver.
 */
public class PushNotificationMessage implements Serializable {
    private final String pushTitle;
    private final String pushContent;
    private final String conversationType;
    private final String targetId;
    private final String senderId;
    private final String pushData;

    public PushNotificationMessage(String pushTitle, String pushContent, String conversationType, String targetId,
                                   String senderId, String pushData) {
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderId = senderId;
        this.pushData = pushData;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getPushData() {
        return pushData;
    }
}
