/*
 * Covers the account flows against the in-process server: login and its refusals, registration and
 * password reset by SMS code, the agreement page, and a stored login. It also covers relogin after
 * an expired token, the forced update, being logged out from another device, and tab choice by
 * intent extra. Most tests start from toLogin or loggedIn. Server replies are polled for with
 * until or await, and the server's state is read or changed directly to set up a case or to see
 * what the app sent.
 */
package com.rennevio.parent.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.rennevio.parent.AppConst;
import com.rennevio.parent.AppDriver;
import com.rennevio.parent.AppTest;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.login.activity.LoginActivity;
import com.rennevio.parent.login.activity.RetrievePwdActivity;
import com.rennevio.parent.message.mvp.ui.activity.WebViewActivity;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.ui_activity.HomeActivity;
import com.vellevia.cg.app.lib.util.IntentUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTest {


    /**
     * Only types and taps. It does not wait for the reply, so each caller awaits a screen or polls
     * for a toast afterwards.
     */
    private void loginAs(String phone, String password) {
        app.type("loginTelET", phone);
        app.type("loginPwdET", password);
        app.tap("loginBtn");
    }

    @Test
    public void loginStoresTheLoginAndOpensTheMainScreen() {
        loggedIn();
        assertEquals(PHONE, AppConst.getInstance().getString("userName"));
        assertNotEquals("", AppConst.getInstance().getString("token"));
        assertNotNull(app.find("tab_mine"));
    }

    @Test
    public void theDeviceLogKeepsNoLoginTokenOrPassword() {
        loggedIn();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Both values are read from the settings store after login, and every captured log
            // line is searched for them. String.valueOf turns a null message into "null" instead
            // of failing.
            assertFalse(item.msg, String.valueOf(item.msg).contains(AppConst.getInstance().getString("token")));
            assertFalse(item.msg, String.valueOf(item.msg).contains(AppConst.getInstance().getString("pwd")));
        }
    }

    @Test
    public void loginRefusesABadPhoneAnEmptyPasswordAndAWrongPassword() {
        toLogin();
        // The bad phone and the empty password are asserted at once, with no polling. Only the
        // wrong password has to wait for the server's answer.
        loginAs("1380013", PASSWORD);
        assertEquals("手机号码格式错误", AppDriver.toastText());
        loginAs(PHONE, "");
        assertEquals("密码不能为空", AppDriver.toastText());
        loginAs(PHONE, "654321");
        app.until(() -> "账号或密码错误".equals(AppDriver.toastText()), 5000);
        assertEquals("账号或密码错误", AppDriver.toastText());
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        toLogin();
        app.tap("zhuceTabLin");
        app.type("zhucePhoneET", "13900139000");
        app.tap("codeBtn");
        // The server records the code it sent under the phone number. The test then waits for the
        // button to show its countdown.
        assertTrue(app.until(() -> server.state().smsCodes.containsKey("13900139000"), 5000));
        assertTrue(app.until(() -> String.valueOf(app.text("codeBtn")).endsWith("s后重新发送"), 3000));
        // The first attempt uses a code that is expected not to match, so it draws the wrong-code
        // toast. The second uses the code the server actually recorded.
        app.type("codeET", "0000");
        app.type("zhucePwdET", "abc123");
        app.tap("zuceBtn");
        // Without the agreement box checked, registration is refused before anything is sent.
        assertEquals("请同意用户协议", AppDriver.toastText());
        app.tap("cb_check");
        app.tap("zuceBtn");
        app.until(() -> "验证码错误".equals(AppDriver.toastText()), 5000);
        assertEquals("验证码错误", AppDriver.toastText());
        app.type("codeET", server.state().smsCodes.get("13900139000"));
        app.tap("zuceBtn");
        app.until(() -> "注册成功，请登录".equals(AppDriver.toastText()), 5000);
        // After registering, the screen switches back to its login tab instead of leaving the
        // activity.
        assertEquals(View.VISIBLE, app.current().findViewById(com.rennevio.parent.R.id.dengluTab).getVisibility());
        loginAs("13900139000", "abc123");
        app.await(HomeActivity.class);
    }

    @Test
    public void theAgreementOpensInTheWebViewAndBackCloses() {
        toLogin();
        app.tap("zhuceTabLin");
        app.tap("tv_protocol");
        app.await(WebViewActivity.class);
        WebView web = app.current().findViewById(com.rennevio.parent.R.id.webview);
        assertEquals("http://m.parent-app.example/h5/parent_protocol.html", Shadows.shadowOf(web).getLastLoadedUrl());
        app.back();
        app.await(LoginActivity.class);
    }

    @Test
    public void resetThePasswordWithAnSmsCodeThenLogInWithIt() {
        toLogin();
        app.tap("wangjiTV");
        app.await(RetrievePwdActivity.class);
        app.type("zhucePhoneET", PHONE);
        app.tap("codeBtn");
        assertTrue(app.until(() -> server.state().smsCodes.containsKey(PHONE), 5000));
        app.type("codeET", server.state().smsCodes.get(PHONE));
        app.type("zhucePwdET", "newpass1");
        app.tap("commitBtn");
        app.await(LoginActivity.class);
        assertEquals("修改成功", AppDriver.toastText());
        loginAs(PHONE, "newpass1");
        app.await(HomeActivity.class);
    }

    @Test
    public void theResetCodeIsNotSentAgainDuringItsCountdown() {
        toLogin();
        app.tap("wangjiTV");
        app.await(RetrievePwdActivity.class);
        app.type("zhucePhoneET", PHONE);
        app.tap("codeBtn");
        assertTrue(app.until(() -> server.state().smsCodes.containsKey(PHONE), 5000));
        // The recorded code is removed so that a second send would add it again. Finding no code
        // after waiting 1000 ms shows that the second tap sent nothing while the countdown was
        // running.
        server.state().smsCodes.remove(PHONE);
        app.tap("codeBtn");
        app.waitFor(1000);
        assertFalse(server.state().smsCodes.containsKey(PHONE));
    }

    @Test
    public void aStoredLoginGoesFromTheGuideToTheMainScreenAndThePhoneIsPrefilled() {
        // Each toLogin launches the app anew. With the stored token the guide leads to the main
        // screen. Once the token is removed, the next launch stops at login with the stored user
        // name filled in.
        loggedIn();
        toLogin();
        app.await(HomeActivity.class);
        AppConst.getInstance().remove("token");
        toLogin();
        assertEquals(PHONE, ((EditText) app.find("loginTelET")).getText().toString());
    }

    @Test
    public void anExpiredTokenLogsInAgainAndARefusedLoginOpensTheLoginScreen() throws Exception {
        loggedIn();
        String before = AppConst.getInstance().getString("token");
        // Clearing the server's tokens invalidates the stored one. The call still returns status
        // "200" and the stored token changes, which shows that the client logged in again by
        // itself and repeated the request.
        server.state().tokens.clear();
        ResultBean<?> children = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getListChildInfo().execute().body();
        assertEquals("200", children.getStatus());
        assertNotEquals(before, AppConst.getInstance().getString("token"));

        server.state().tokens.clear();
        // This time the relogin uses a wrong stored password. The refusal opens the login screen
        // and empties the stored password.
        AppConst.getInstance().putString("pwd", "wrong");
        ReflectionHelpers.setField(HttpRequest.getHttpRequest(), "lastLoginMillis", 0L);
        HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getListChildInfo().execute();
        app.await(LoginActivity.class);
        assertEquals("", AppConst.getInstance().getString("pwd"));
    }

    @Test
    public void anOutdatedAppIsOfferedTheForcedUpdateAndItsPackageGoesToTheInstaller() {
        // Raising the server's minimum version above the app's makes the login answer demand an
        // update. Only the update button is offered, with no option to put it off.
        ReflectionHelpers.setField(server.state().app, "minVersion", "9.0.0");
        toLogin();
        loginAs(PHONE, PASSWORD);
        assertTrue(app.until(() -> app.find("立即更新") != null, 5000));
        assertNull(app.find("以后再说"));
        app.tap("立即更新");
        // app.unhandled holds the last intent that no activity took. Here it is the view intent
        // for the downloaded package.
        assertTrue(app.until(() -> app.unhandled != null, 5000));
        assertEquals(Intent.ACTION_VIEW, app.unhandled.getAction());
        assertEquals("application/vnd.android.package-archive", app.unhandled.getType());
    }

    @Test
    public void loggedInOnAnotherDeviceOpensTheLoginScreenWithItsNotice() {
        loggedIn();
        // A status message from the instant-messaging channel saying this client was kicked
        // offline.
        app.im("{\"type\":\"status\",\"status\":\"KICKED_OFFLINE_BY_OTHER_CLIENT\"}");
        app.await(LoginActivity.class);
        assertTrue(app.until(() -> app.find("你的账号在其他设备登陆") != null, 2000));
        app.tap("confirm");
        assertNull(app.find("你的账号在其他设备登陆"));
    }

    @Test
    public void thePositionExtraPicksTheTab() {
        loggedIn();
        // The home tab is selected by default. Starting HomeActivity again with position 2 selects
        // tab_mine once settle has let the new intent be handled.
        assertTrue(app.find("tab_home").isSelected());
        Bundle bundle = new Bundle();
        bundle.putInt("position", 2);
        IntentUtil.gotoActivity(RuntimeEnvironment.getApplication(), HomeActivity.class, bundle);
        app.settle();
        assertTrue(app.find("tab_mine").isSelected());
        app.tap("tab_message");
        assertTrue(app.find("tab_message").isSelected());
    }
}
