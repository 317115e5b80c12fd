/*
 * Sets up the application when its process starts. onCreate stores the instance for static access,
 * starts the IM kit, and registers the custom message type with its two display templates. It then
 * installs providers that look up user and group names on demand: each returns null at once and
 * fetches the data from the server on an IO thread, and a reply with status "200" is pushed into
 * the kit's cache on the main thread. A connection listener opens the login screen when another
 * client takes over the account.
 */
package com.rennevio.parent;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.login.activity.LoginActivity;
import com.rennevio.parent.message.bean.Group;
import com.rennevio.parent.message.bean.User;
import com.rennevio.parent.message.net.MessageApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.rongyun.custom.MyTextMessageItemProvider;
import com.rennevio.parent.rongyun.custom.SyatemCustomMessageItemProvider;
import com.rennevio.parent.rongyun.custom.SystemCustomMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Collections;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The application: sets up the IM kit with the app's message cards and the chat names from the
 * server, and sends the user back to the login screen when the account logs in on another device.
 */
public class AppContext extends Application {

    private static AppContext instance;
    /**
     * Error handler shared by both lookups; it drops the error, so a failed request leaves the
     * kit's cache as it was.
     */
    private static final Action1<Throwable> IGNORE = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
        }
    };

    /**
     * Returns null until onCreate has run; AppConst.getInstance reads its preferences through this
     * value.
     */
    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of the setup so that anything reaching getInstance, including
        // AppConst, finds this object.
        instance = this;
        RongIM.init(this);
        RongIM.registerMessageType(SystemCustomMessage.class);
        RongIM.registerMessageTemplate(new SyatemCustomMessageItemProvider());
        RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                chatApi().getChatUserInfo(Collections.singletonMap("userId", userId)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        // Only a status equal to the string "200" with a non-null body counts; any
                        // other reply is dropped. A missing image URL gives a null portrait
                        // instead of parsing null.
                        if ("200".equals(user.getStatus()) && user.getContext() != null) {
                            String imgUrl = user.getContext().getImgUrl();
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getContext().getUserId(),
                                    user.getContext().getName(), imgUrl == null ? null : Uri.parse(imgUrl)));
                        }
                    }
                }, IGNORE);
                // Null means no data yet; the subscription above fills the cache when the reply
                // arrives, so the lookup never waits on the network.
                return null;
            }
        }, true);
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public io.rong.imlib.model.Group getGroupInfo(String groupId) {
                chatApi().getGroupChatInfo(Collections.singletonMap("groupId", groupId)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Group>() {
                    @Override
                    public void call(Group group) {
                        if ("200".equals(group.getStatus()) && group.getContext() != null) {
                            // Groups are cached with a null portrait; only the id and name come
                            // from the reply.
                            RongIM.getInstance().refreshGroupInfoCache(new io.rong.imlib.model.Group(
                                    group.getContext().getGroupId(), group.getContext().getGroupName(), null));
                        }
                    }
                }, IGNORE);
                return null;
            }
        }, true);
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                // Every other status is ignored; the bundle carries the notice text under the key
                // "message" for the login screen.
                if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    Bundle bundle = new Bundle();
                    bundle.putString("message", "你的账号在其他设备登陆");
                    IntentUtil.gotoActivity(AppContext.this, LoginActivity.class, bundle);
                }
            }
        });
    }

    private static MessageApiService chatApi() {
        return HttpRequest.getHttpRequest().getApiService(MessageApiService.class);
    }
}
