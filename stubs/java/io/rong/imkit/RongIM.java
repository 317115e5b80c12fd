package io.rong.imkit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for the RongCloud IM kit (not served by any registry): the calls the app makes. It
 * keeps the app's message providers, user and group names and quiet hours, opens the app's
 * conversation list through the VIEW intent rong://<package>/conversationlist, and opens
 * conversations in RongConversationActivity. The connection and the conversations are
 * RongIMClient's; messages arrive through RongCloudHost.
 */
public class RongIM {

    private static RongIM instance = new RongIM();

    private final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, Group> groupInfoCache = new HashMap<>();
    private Context context;
    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;
    private String quietStartTime;
    private int quietSpanMinutes;

    private RongIM() {
        TextMessageItemProvider text = new TextMessageItemProvider();
        templates.put(text.getClass().getAnnotation(ProviderTag.class).messageContent(), text);
    }

    /** Starts afresh, as a new process of the app does (see RongIMClient.init). */
    public static void init(Context context) {
        instance = new RongIM();
        instance.context = context.getApplicationContext();
        RongIMClient.init(context);
    }

    public static RongIM getInstance() {
        return instance;
    }

    /** The application context given to init, or null before it. */
    public Context getContext() {
        return context;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** The provider's ProviderTag names the content it shows; it replaces an earlier one for it. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        instance.templates.put(tag.messageContent(), provider);
    }

    /**
     * The provider is asked on the main thread for names not in the cache; one that must fetch a
     * name returns null and hands it in later through refreshUserInfoCache.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        instance.userInfoProvider = provider;
        instance.cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        instance.groupInfoProvider = provider;
        instance.cacheGroupInfo = isCacheGroupInfo;
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> contentType) {
        return templates.get(contentType);
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null && userId != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        Group group = groupInfoCache.get(groupId);
        if (group == null && groupInfoProvider != null && groupId != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && cacheGroupInfo) {
                groupInfoCache.put(groupId, group);
            }
        }
        return group;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        redraw();
    }

    public void refreshGroupInfoCache(Group group) {
        groupInfoCache.put(group.getId(), group);
        redraw();
    }

    private void redraw() {
        RongIMClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                RongIMClient.getInstance().notifyObservers();
            }
        });
    }

    /** The user's name, or the id while no name is known. */
    public String getUserName(String userId) {
        UserInfo info = getUserInfo(userId);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : userId;
    }

    /** The group's or user's name, else the title the conversation was opened or delivered with, else its id. */
    public String getConversationTitle(Conversation.ConversationType type, String targetId) {
        String title = null;
        if (type == Conversation.ConversationType.GROUP) {
            Group group = getGroupInfo(targetId);
            title = group == null ? null : group.getName();
        } else if (type == Conversation.ConversationType.PRIVATE) {
            UserInfo info = getUserInfo(targetId);
            title = info == null ? null : info.getName();
        }
        if (TextUtils.isEmpty(title)) {
            Conversation conversation = RongIMClient.getInstance().getConversation(type, targetId);
            title = conversation == null ? null : conversation.getConversationTitle();
        }
        return TextUtils.isEmpty(title) ? targetId : title;
    }

    /** What the conversation list shows for a message: its provider's summary, after the sender's name if the provider's tag asks for it. */
    @SuppressWarnings("unchecked")
    public CharSequence getContentSummary(Message message) {
        IContainerItemProvider.MessageProvider provider = getMessageTemplate(message.getContent().getClass());
        if (provider == null) {
            return "[" + message.getObjectName() + "]";
        }
        CharSequence summary = provider.getContentSummary(message.getContent());
        if (summary == null) {
            summary = "";
        }
        if (provider.getClass().getAnnotation(ProviderTag.class).showSummaryWithName() && message.getSenderUserId() != null) {
            summary = TextUtils.concat(getUserName(message.getSenderUserId()), ": ", summary);
        }
        return summary;
    }

    public void startConversationList(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + context.getPackageName() + "/conversationlist"));
        intent.setPackage(context.getPackageName());
        start(context, intent);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    public void startPrivateChat(Context context, String userId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, userId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Conversation conversation = RongIMClient.getInstance().obtainConversation(type, targetId);
        if (!TextUtils.isEmpty(title)) {
            conversation.setConversationTitle(title);
        }
        Intent intent = new Intent(context, RongConversationActivity.class);
        intent.putExtra(RongConversationActivity.EXTRA_CONVERSATION_TYPE, type.getName());
        intent.putExtra(RongConversationActivity.EXTRA_TARGET_ID, targetId);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("RongIM", "nothing handles " + intent);
        }
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /** startTime "HH:mm:ss"; spanMinutes from 1 to 1439. */
    public void setNotificationQuietHours(String startTime, int spanMinutes, final RongIMClient.OperationCallback callback) {
        boolean valid = spanMinutes > 0 && spanMinutes < 24 * 60;
        try {
            minuteOfDay(startTime);
        } catch (RuntimeException e) {
            valid = false;
        }
        if (valid) {
            // The quiet hours are kept only in this object's memory, and init replaces the object,
            // so they are lost on each init; the kit instead stores them with the RongCloud
            // service, where they govern pushes.
            quietStartTime = startTime;
            quietSpanMinutes = spanMinutes;
        }
        final boolean success = valid;
        RongIMClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
                }
            }
        });
    }

    public void removeNotificationQuietHours(final RongIMClient.OperationCallback callback) {
        quietStartTime = null;
        quietSpanMinutes = 0;
        RongIMClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void getNotificationQuietHours(final RongIMClient.GetNotificationQuietHoursCallback callback) {
        final String startTime = quietStartTime;
        final int spanMinutes = quietSpanMinutes;
        RongIMClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(startTime, spanMinutes);
            }
        });
    }

    /** Whether the time of day of now falls in the quiet hours (pushes then show no notification). */
    public boolean isInQuietHours(Calendar now) {
        if (quietStartTime == null) {
            return false;
        }
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return (minute - minuteOfDay(quietStartTime) + 24 * 60) % (24 * 60) < quietSpanMinutes;
    }

    private static int minuteOfDay(String time) {
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        if (parts.length != 3 || hour < 0 || hour > 23 || minute < 0 || minute > 59) {
            throw new IllegalArgumentException(time);
        }
        return hour * 60 + minute;
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }
}
