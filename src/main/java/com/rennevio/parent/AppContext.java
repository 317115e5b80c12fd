package com.rennevio.parent;

import android.app.Application;
import android.os.Bundle;

import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.login.activity.LoginActivity;
import com.rennevio.parent.rongyun.custom.MyTextMessageItemProvider;
import com.rennevio.parent.rongyun.custom.SyatemCustomMessageItemProvider;
import com.rennevio.parent.rongyun.custom.SystemCustomMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The application: sets up the IM kit with the app's message cards, and sends the user back to
 * the login screen when the account logs in on another device.
 */
public class AppContext extends Application {

    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RongIM.init(this);
        RongIM.registerMessageType(SystemCustomMessage.class);
        RongIM.registerMessageTemplate(new SyatemCustomMessageItemProvider());
        RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    Bundle bundle = new Bundle();
                    bundle.putString("message", "你的账号在其他设备登陆");
                    IntentUtil.gotoActivity(AppContext.this, LoginActivity.class, bundle);
                }
            }
        });
    }
}
