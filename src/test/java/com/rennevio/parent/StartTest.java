/*
 * Checks the launcher path. The app opens on the splash screen and shows the guide after a
 * 2.1-second wait. Two bt_next taps and one bt_goto tap then reach the login screen. This is the
 * same path that AppTest.toLogin follows.
 */
package com.rennevio.parent;

import com.rennevio.parent.home.mvp.ui.activity.SplashActivity;
import com.rennevio.parent.login.activity.LoginActivity;
import com.rennevio.parent.ui_activity.IndexActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void launcherGoesFromSplashThroughTheGuideToLogin() {
        app = AppDriver.launch();
        assertEquals(SplashActivity.class, app.current().getClass());
        app.waitFor(2100);
        assertEquals(IndexActivity.class, app.current().getClass());
        app.tap("bt_next");
        app.tap("bt_next");
        app.tap("bt_goto");
        assertEquals(LoginActivity.class, app.current().getClass());
    }
}
