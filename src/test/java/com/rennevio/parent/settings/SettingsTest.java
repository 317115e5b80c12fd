/*
 * Checks the logged-in parent's settings screens, from logout and the about screen through phone
 * and password changes, notification and do-not-disturb switches, to reminder choices. Most tests
 * start in openSettings, which also records the current toast count so that expectToast only
 * accepts toasts shown afterwards and then moves that mark forward. Effects are checked from both
 * sides: by what the app shows, by fields read reflectively from the stub server's state (the seed
 * parent's account and reminders), and by the quiet-hours fields of the RongIM instance. Helpers
 * such as checkedRow and baseUrl read views or private fields, and the order of steps inside each
 * test builds on the state left by the steps before.
 */
package com.rennevio.parent.settings;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.rennevio.parent.AppConst;
import com.rennevio.parent.AppDriver;
import com.rennevio.parent.AppTest;
import com.rennevio.parent.R;
import com.rennevio.parent.login.activity.LoginActivity;
import com.rennevio.parent.message.mvp.ui.activity.RemindSetActivity;
import com.rennevio.parent.message.mvp.ui.activity.WebViewActivity;
import com.rennevio.parent.mine.activity.mvp.ui.AboutActivity;
import com.rennevio.parent.mine.activity.mvp.ui.AccountSecurityActivity;
import com.rennevio.parent.mine.activity.mvp.ui.ModifyPhoneActivity;
import com.rennevio.parent.mine.activity.mvp.ui.NewMessageActivity;
import com.rennevio.parent.mine.activity.mvp.ui.NotBotherActivitys;
import com.rennevio.parent.mine.activity.mvp.ui.SettingsActivity;
import com.rennevio.parent.mine.activity.mvp.ui.SoundActivity;
import com.rennevio.parent.mine.activity.mvp.ui.UpdataPassWordActivity;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.ui_activity.HomeActivity;
import com.rennevio.parent.util.update.VersionComparator;
import com.vellevia.cg.app.lib.util.MD5;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Settings, about and updates, phone and password, notifications, do-not-disturb, reminders. */
public class SettingsTest extends AppTest {

    /**
     * Logs in, opens the mine tab and then settings; with a null row it stays on the settings
     * screen, otherwise it taps that row and waits for the given screen.
     */
    private void openSettings(String row, Class<? extends android.app.Activity> screen) {
        loggedIn();
        app.tap("tab_mine");
        app.tap("settingRealay");
        app.await(SettingsActivity.class);
        if (row != null) {
            app.tap(row);
            app.await(screen);
        }
        // Toasts shown while logging in and navigating are counted here, so they can never satisfy
        // a later expectToast.
        toasts = ShadowToast.shownToastCount();
    }


    private boolean checked(String id) {
        return ((Checkable) app.find(id)).isChecked();
    }

    private int toasts;

    /** A new toast with this text. */
    private void expectToast(String text) {
        // Passes only for a toast shown after the last mark that has this exact text, waiting up
        // to 3 s; the message reports the latest toast text when it fails.
        assertTrue("toast " + text + " but " + AppDriver.toastText(), app.until(
                () -> ShadowToast.shownToastCount() > toasts && text.equals(AppDriver.toastText()), 3000));
        // Moving the mark forward means a second expectation with the same text needs a second
        // toast.
        toasts = ShadowToast.shownToastCount();
    }

    /** A field of the seed parent's account on the server. */
    private String user(String field) {
        // The seed parent is the first user in the server's list, and the field is read
        // reflectively.
        return ReflectionHelpers.getField(server.state().users.get(0), field);
    }

    /** The seed parent's reminder of this type: its seconds, or null when there is none. */
    private String reminder(String type) {
        for (Object r : server.state().reminds) {
            // Returns the first reminder whose type matches; the seconds come back as the server's
            // string, for example "3600" for one hour.
            if (type.equals(ReflectionHelpers.getField(r, "remindType"))) {
                return ReflectionHelpers.getField(r, "remindSeconds");
            }
        }
        return null;
    }

    private String quietStart() {
        // A null start time means the IM client has no quiet hours set.
        return ReflectionHelpers.getField(RongIM.getInstance(), "quietStartTime");
    }

    private int quietSpan() {
        return ReflectionHelpers.<Integer>getField(RongIM.getInstance(), "quietSpanMinutes");
    }

    @Test
    public void logOutAsksThenClosesEveryScreenAndOpensLogin() {
        openSettings("quitRealay", SettingsActivity.class);
        // Cancelling must close the confirmation and leave the IM connection up.
        app.tap("cenle");
        assertNull(app.find("sure"));
        assertEquals(ConnectionStatus.CONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
        app.tap("quitRealay");
        app.tap("sure");
        app.await(LoginActivity.class);
        // Logout clears the stored token and user id to empty strings rather than removing them.
        assertEquals("", AppConst.getInstance().getString("token"));
        assertEquals("", AppConst.getInstance().getString("userId"));
        assertEquals(ConnectionStatus.DISCONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
        app.back();
        // Logout finishes every earlier screen, so going back from the login screen leaves no
        // activity open.
        assertNull("no screen left under the login screen", app.current());
    }

    @Test
    public void aboutShowsTheVersionItsPagesAndTheUpdateCheck() {
        openSettings("aboutRealay", AboutActivity.class);
        assertEquals("当前版本号V1.0.0", app.text("tv_versionname"));
        app.tap("检查更新");
        assertTrue(app.until(() -> app.find("发现新版本 1.1.0") != null, 5000));
        app.tap("以后再说");
        // With the server's latest version set to "1.0", the comparator finds it equal to the
        // installed 1.0.0, so no update is offered.
        ReflectionHelpers.setField(server.state().app, "latestVersion", "1.0");
        app.tap("检查更新");
        expectToast("当前为最新版本");

        app.tap("rl_intro");
        app.await(WebViewActivity.class);
        assertEquals("http://m.app.example/h5/parent_intro.html", app.current().getIntent().getStringExtra("url"));
        app.back();
        app.tap("rl_help");
        assertEquals("帮助中心", app.await(WebViewActivity.class).getIntent().getStringExtra("title"));
    }

    @Test
    public void versionsCompareNumberByNumber() {
        VersionComparator versions = new VersionComparator();
        assertEquals(-1, versions.compare("1.0.0", "1.1.0"));
        // Parts are compared as numbers, so 10 beats 9 even though "10" sorts before "9" as text;
        // missing trailing parts count as zero, which makes "1.0" equal to "1.0.0".
        assertEquals(1, versions.compare("1.2.10", "1.2.9"));
        assertEquals(0, versions.compare("1.0", "1.0.0"));
        assertEquals(-1, versions.compare("1.0", "1.0.1"));
        assertEquals(1, versions.compare("2.0", "1.9.9"));
    }

    @Test
    public void tenQuickTapsOnTheLogoSwitchTheServerAndLogOut() {
        openSettings("aboutRealay", AboutActivity.class);
        HttpRequest before = HttpRequest.getHttpRequest();
        for (int i = 0; i < 9; i++) {
            app.tap("im_logo");
        }
        // Nine taps are not enough: the HTTP client is still the same instance.
        assertSame(before, HttpRequest.getHttpRequest());
        // The tenth tap switches the base URL, rebuilds the client and logs out; ten more taps
        // switch back, and the about screen then marks the version as the test environment.
        app.tap("im_logo");
        app.await(LoginActivity.class);
        assertEquals("https://www.app.example", AppConst.BASE_URL);
        assertEquals("https://www.app.example/", baseUrl());
        assertEquals("", AppConst.getInstance().getString("token"));

        app.start(AboutActivity.class.getName());
        for (int i = 0; i < 10; i++) {
            app.tap("im_logo");
        }
        app.await(LoginActivity.class);
        assertEquals("http://203.0.113.10:8180", AppConst.BASE_URL);
        assertEquals("http://203.0.113.10:8180/", baseUrl());
        app.start(AboutActivity.class.getName());
        assertEquals("当前版本号V1.0.0(测试环境)", app.text("tv_versionname"));
    }

    private static String baseUrl() {
        // Retrofit keeps the base URL with a trailing slash, which is why the expected value ends
        // in "/".
        retrofit2.Retrofit retrofit = ReflectionHelpers.getField(HttpRequest.getHttpRequest(), "retrofit");
        return retrofit.baseUrl().toString();
    }

    @Test
    public void aNewPhoneWithItsCodeIsShownEverywhere() {
        openSettings("safeRealay", AccountSecurityActivity.class);
        assertEquals(PHONE, app.text("xuanzeIV"));
        app.tap("aboutRealay");
        app.await(ModifyPhoneActivity.class);
        app.type("phoneET", "13900139000");
        app.tap("发送验证码");
        expectToast("验证码发送成功，请注意查收");
        // The verification code is read from the server's record of codes sent, keyed by phone
        // number.
        app.type("codeET", server.state().smsCodes.get("13900139000"));
        app.tap("confirmBtn");
        app.await(AccountSecurityActivity.class);
        expectToast("修改成功");
        assertEquals("13900139000", app.text("xuanzeIV"));
        assertEquals("13900139000", user("phone"));
        app.back();
        app.back();
        app.await(HomeActivity.class);
        // The new number also shows on the home screen, not only on the security screen.
        assertEquals("手机:13900139000", app.text("tv_phone"));
    }

    @Test
    public void aPhoneChangeIsRefusedForTheSameNumberABadNumberOrNoCode() {
        openSettings("safeRealay", AccountSecurityActivity.class);
        app.tap("aboutRealay");
        app.await(ModifyPhoneActivity.class);
        app.type("phoneET", PHONE);
        app.tap("发送验证码");
        expectToast("手机号不能与原号码相同");
        // A ten-digit number is rejected before any code is asked for.
        app.type("phoneET", "1380013800");
        app.tap("confirmBtn");
        expectToast("手机号码格式错误");
        app.type("phoneET", "13900139000");
        app.tap("confirmBtn");
        expectToast("请输入验证码");
        app.type("phoneET", "12345678901");
        app.tap("发送验证码");
        expectToast("手机号码格式错误");
        // This eleven-digit number is also refused as malformed, and no code is issued for it.
        assertFalse(server.state().smsCodes.containsKey("12345678901"));
        app.back();
        assertEquals(PHONE, user("phone"));
    }

    @Test
    public void aPasswordChangeFollowsTheRulesThenLogsOut() {
        openSettings("safeRealay", AccountSecurityActivity.class);
        app.tap("quitRealay");
        app.await(UpdataPassWordActivity.class);
        // Each row holds old password, new password, confirmation and the toast expected; every
        // row fails at a different check, so the typed values are replaced in full on each pass.
        String[][] refused = {
                {"111111", "", "", "与原密码不相符"},
                {PASSWORD, "", "", "密码不能为空"},
                {PASSWORD, "abc", "", "密码格式不符合要求"},
                {PASSWORD, "12345", "", "密码格式不符合要求"},
                {PASSWORD, PASSWORD, "", "新密码与原密码不能相同"},
                {PASSWORD, "654321", "", "确认密码不能为空"},
                {PASSWORD, "654321", "654320", "两次密码不一致"}};
        for (String[] entry : refused) {
            app.type("oldPwdET", entry[0]);
            app.type("newPwdET", entry[1]);
            app.type("surePwdET", entry[2]);
            app.tap("确定");
            expectToast(entry[3]);
        }
        // Only the confirmation was left empty by the last row, so typing it makes the whole form
        // valid.
        app.type("surePwdET", "654321");
        app.tap("确定");
        app.await(LoginActivity.class);
        expectToast("密码修改成功");
        // The server stores the MD5 of the new password, and logging in with the new one then
        // succeeds.
        assertEquals(MD5.getMD5("654321"), user("pwd"));
        app.type("loginTelET", PHONE);
        app.type("loginPwdET", "654321");
        app.tap("loginBtn");
        app.await(HomeActivity.class);
    }

    @Test
    public void aPasswordChangeOutOfReachSaysSoAndIsSentAgainAsTyped() throws Exception {
        openSettings("safeRealay", AccountSecurityActivity.class);
        app.tap("quitRealay");
        app.await(UpdataPassWordActivity.class);
        app.type("oldPwdET", PASSWORD);
        app.type("newPwdET", "654321");
        app.type("surePwdET", "654321");
        // The port is kept so the new server can listen where the app already sends its requests.
        int port = server.port();
        server.stop();
        app.tap("确定");
        expectToast("请检查网络");
        // The server is rebuilt through its constructor on the same port and with the same state,
        // so the account is unchanged and the fields still hold what was typed.
        server = ReflectionHelpers.callConstructor(StubServer.class,
                ClassParameter.from(int.class, port), ClassParameter.from(State.class, server.state()));
        app.tap("确定");
        app.await(LoginActivity.class);
        assertEquals(MD5.getMD5("654321"), user("pwd"));
    }

    @Test
    public void theNotificationSwitchSetsQuietHoursAndIsRemembered() {
        openSettings("messageRealay", NewMessageActivity.class);
        assertTrue(checked("mSwitch"));
        app.tap("mSwitch");
        // Turning notifications off sets quiet hours from midnight for 1439 minutes, one short of
        // a full day (24 × 60 = 1440).
        assertEquals("00:00:00", quietStart());
        assertEquals(1439, quietSpan());
        app.back();
        app.tap("messageRealay");
        app.await(NewMessageActivity.class);
        assertFalse(checked("mSwitch"));
        app.tap("mSwitch");
        // Turning the switch back on clears the quiet hours entirely.
        assertNull(quietStart());
        app.tap("声音");
        app.await(SoundActivity.class);
    }

    @Test
    public void doNotDisturbSetsQuietHoursAllDayOrFromStartToEnd() {
        openSettings("notBotherRealay", NotBotherActivitys.class);
        // The timed option is hidden until do-not-disturb is switched on.
        assertNull(app.find("mSwitchs"));
        app.tap("mSwitch");
        assertEquals("00:00:00", quietStart());
        app.tap("mSwitchs");
        // The timed option defaults to 22:00 for 600 minutes, that is until 08:00.
        assertEquals("22:00:00", quietStart());
        assertEquals(600, quietSpan());
        app.tap("aboutRealays");
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's callback run before the start time and quiet hours are checked.
        app.settle();
        assertEquals("21:30", app.text("starttime"));
        assertEquals("21:30:00", quietStart());
        // Moving the start to 21:30 keeps the end at 08:00, so the span grows to 10.5 hours, 630
        // minutes.
        assertEquals(630, quietSpan());

        app.back();
        app.tap("notBotherRealay");
        app.await(NotBotherActivitys.class);
        assertTrue(checked("mSwitch") && checked("mSwitchs"));
        assertEquals("21:30", app.text("starttime"));
        app.tap("mSwitch");
        assertNull(quietStart());
        // Switching do-not-disturb off clears the quiet hours and hides the time rows.
        assertNull(app.find("ll_time"));
    }

    @Test
    public void reminderRowsShowTheStoredOnesAndAnUnchangedSaveKeepsThem() {
        openSettings("notBotherRealay", NotBotherActivitys.class);
        // The stored class reminder is loaded from the server asynchronously, hence the wait.
        assertTrue(app.until(() -> "提前一小时".equals(app.text("xuanzeIV")), 3000));
        assertEquals("不提醒", app.text("xuanze2IV"));
        app.tap("aboutRealay");
        RemindSetActivity screen = (RemindSetActivity) app.await(RemindSetActivity.class);
        // The class reminder screen receives type "1" and a serialized code list.
        assertEquals("1", screen.getIntent().getStringExtra("type"));
        assertNotNull(screen.getIntent().getSerializableExtra("code"));
        assertEquals("上课提醒", app.text("title"));
        // The stored one-hour reminder corresponds to row 2 of the list.
        assertEquals(2, checkedRow());
        app.tap("完成");
        app.await(NotBotherActivitys.class);
        // Saving without changing the choice leaves the stored 3600 seconds in place.
        assertEquals("3600", reminder("1"));
    }

    private int checkedRow() {
        // Scans the row views currently laid out and returns the index of the single checked one,
        // or -1; a second checked row fails the test.
        ListView rows = (ListView) app.find("lv_view");
        int found = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View box = rows.getChildAt(i).findViewById(R.id.cb_check);
            if (((Checkable) box).isChecked()) {
                assertEquals("one row checked", -1, found);
                found = i;
            }
        }
        return found;
    }

    @Test
    public void eachReminderChoiceIsStoredAsItsSecondsAndCheckedAgain() {
        openSettings("notBotherRealay", NotBotherActivitys.class);
        String[] labels = {"不提醒", "截止前半天", "截止前一天", "截止前一天半"};
        // Seconds stored for each homework-reminder row: row 0 removes the reminder, and rows 1 to
        // 3 store 12, 24 and 48 hours.
        String[] seconds = {null, "43200", "86400", "172800"};
        int before = 0;
        // Rows are visited 1, 2, 3, then 0, so each visit opens with the previous choice checked;
        // before starts at 0 because no homework reminder is stored yet.
        for (int row : new int[]{1, 2, 3, 0}) {
            app.tap("quitRealay");
            app.await(RemindSetActivity.class);
            assertEquals("作业提醒", app.text("title"));
            assertEquals(before, checkedRow());
            app.item("lv_view", row);
            assertEquals(row, checkedRow());
            app.tap("完成");
            app.await(NotBotherActivitys.class);
            assertEquals(seconds[row], reminder("0"));
            assertTrue(app.until(() -> labels[row].equals(app.text("xuanze2IV")), 3000));
            before = row;
        }
        app.tap("aboutRealay");
        app.await(RemindSetActivity.class);
        // Row 4 of the class-reminder list is stored as 10800 seconds, three hours.
        app.item("lv_view", 4);
        app.tap("完成");
        app.await(NotBotherActivitys.class);
        assertEquals("10800", reminder("1"));
    }
}
