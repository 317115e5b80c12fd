package com.rennevio.parent;

import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.ui_activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Base of the app's tests: the backend stand-in runs in-process on a free port and the app talks to
 * it; app drives the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seed's parent account (stubs/server/seed.json). */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    protected StubServer server;
    protected AppDriver app;

    @Before
    public void startServer() throws Exception {
        // a lost connection's message names the port: one without "500" is not taken for the server's error
        server = StubServer.start(0);
        while (String.valueOf(server.port()).contains("500")) {
            server.stop();
            server = StubServer.start(0);
        }
        AppConst.BASE_URL = "http://localhost:" + server.port();
        // each test has an application of its own: the settings store is opened anew
        ReflectionHelpers.setStaticField(AppConst.class, "instance", null);
        // and its own files: the file provider's paths are looked up anew
        ReflectionHelpers.setStaticField(android.support.v4.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        HttpRequest.setHttpRequest();
        // and its own background threads: a countdown left running by the last test holds none up
        ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        // and its own camera: a scan screen left open by the last test takes no frames
        ReflectionHelpers.<java.util.List<?>>getStaticField(com.github.yoojia.qrcode.camera.LiveCameraView.class, "CAPTURING").clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app at its launcher and goes through the guide pages to the login screen. */
    protected AppDriver toLogin() {
        app = AppDriver.launch();
        app.waitFor(2100);
        app.tap("bt_next");
        app.tap("bt_next");
        app.tap("bt_goto");
        return app;
    }

    /** Starts the app and logs in as the seed's parent: ends on the main screen. */
    protected AppDriver loggedIn() {
        toLogin();
        app.type("loginTelET", PHONE);
        app.type("loginPwdET", PASSWORD);
        app.tap("loginBtn");
        app.await(HomeActivity.class);
        return app;
    }
}
