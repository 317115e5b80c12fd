/*
 * Exercises the mine tab and the parent's profile screens end to end against the stub server,
 * using FamilyTest's helpers to log in, read the server's user fields and make a picture file.
 * Each test taps through screens by view id. It then checks shown text, toasts, the server's
 * record of user 1 and, for the avatar, the login bean cached in ACache. Several tests change the
 * environment partway through to reach failure paths: refusing permissions through app.refused,
 * clearing upload tokens, deleting the ACache files or stopping the server.
 */
package com.rennevio.parent.family;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.widget.ListView;

import com.rennevio.parent.AppDriver;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.mine.activity.mvp.ui.LearningInstitutionActivity;
import com.rennevio.parent.mine.activity.mvp.ui.SettingsActivity;
import com.rennevio.parent.ui_activity.HomeActivity;
import com.rennevio.parent.ui_activity.mine.MinePhotoActivity;
import com.rennevio.parent.ui_activity.mine.PersonalDataActivity;
import com.rennevio.parent.ui_activity.mine.RelationshipActivity;
import com.rennevio.parent.ui_activity.mine.UpdateTelActivity;
import com.rennevio.parent.ui_activity.mine.baby.FamilyBabyActivity;
import com.rennevio.parent.ui_activity.mine.homegroup.HomeGroupActivity;
import com.rennevio.parent.util.ACache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mine tab and the parent's profile (name, relationship, avatar, phone). */
public class ProfileTest extends FamilyTest {

    @Test
    public void mineTabShowsTheParentAndItsRowsOpenTheirScreens() {
        mineTab();
        assertEquals("张妈妈", app.text("tv_name"));
        assertEquals("手机:13800138000", app.text("tv_phone"));
        // Each pair holds a row's view id and the screen that row opens. The loop taps each row,
        // waits for its screen, goes back and waits for home before the next, so a row that does
        // not lead back stops the loop there.
        Object[][] rows = {{"personalDataReLay", PersonalDataActivity.class}, {"familyBabyReaLay", FamilyBabyActivity.class},
                {"homeGroupRealay", HomeGroupActivity.class}, {"rl_learninginstitution", LearningInstitutionActivity.class},
                {"settingRealay", SettingsActivity.class}};
        for (Object[] row : rows) {
            app.tap((String) row[0]);
            // The cast is unchecked because the pairs are held in an Object array.
            app.await((Class<? extends Activity>) row[1]);
            app.waitFor(300);
            app.back();
            app.await(HomeActivity.class);
        }
    }

    @Test
    public void nameIsSavedAfterItsRulesAndTheTabShowsIt() {
        mineTab();
        app.tap("personalDataReLay");
        app.await(PersonalDataActivity.class);
        app.tap("nameET");
        app.type("nameET", "王妈妈");
        // Going back with an unsaved edit opens a dialog instead of leaving, and the dialog's
        // title is checked.
        app.back();
        // an unsaved change asks first; cancel leaves it unsaved
        assertEquals("请点击保存", app.text("title"));
        app.tap("cenle");
        app.await(HomeActivity.class);
        // After cancel the server still holds the old name, so nothing was sent.
        assertEquals("张妈妈", userField("1", "name"));

        app.tap("personalDataReLay");
        app.await(PersonalDataActivity.class);
        app.tap("nameET");
        // A name of blanks only is refused with a toast, and the screen stays open so the next
        // typing replaces it.
        app.type("nameET", "  ");
        app.tap("caidanTV");
        assertEquals("名字不能为空", AppDriver.toastText());
        app.type("nameET", "王妈妈");
        // Leaving after a valid edit asks for confirmation, and confirming saves it. Both the
        // server record and the tab's name then show the new name.
        app.tap("finishImageBtn");
        app.tap("sure");
        app.await(HomeActivity.class);
        assertEquals("王妈妈", userField("1", "name"));
        assertEquals("王妈妈", app.text("tv_name"));
    }

    @Test
    public void relationshipIsChosenOnceAndShownBack() {
        mineTab();
        app.tap("personalDataReLay");
        app.await(PersonalDataActivity.class);
        app.tap("relationshipRelative");
        app.await(RelationshipActivity.class);
        ListView list = (ListView) app.find("lv_multipleChoice");
        // Position 1 starts checked, matching user 1's seeded relationship. Picking position 3
        // still leaves one checked item, so the list allows a single choice.
        assertEquals(1, list.getCheckedItemPosition());
        app.item("lv_multipleChoice", 3);
        assertEquals(1, list.getCheckedItemCount());
        app.tap("caidanTV");
        app.await(PersonalDataActivity.class);
        assertEquals("奶奶", app.text("tv_guanxi"));
        // The server stores type "3", the position picked.
        assertEquals("3", userField("1", "type"));
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        mineTab();
        app.tap("personalDataReLay");
        app.await(PersonalDataActivity.class);
        app.tap("ciclePhoto");
        app.await(MinePhotoActivity.class);
        app.waitFor(300);
        app.tap("caidanTV");
        app.tap("btn_photo");
        // app.file supplies the generated picture as the file chosen in the gallery.
        app.file(picture().getPath());
        app.await(PersonalDataActivity.class);
        assertEquals("图像保存成功", AppDriver.toastText());
        // The upload key starts with the user's id. That key names the stored file on the server,
        // and the cached login bean's image URL ends with it, so server and local cache both see
        // the new avatar.
        String key = userField("1", "img");
        assertTrue(key.startsWith("user_1_"));
        assertNotNull(server.state().files.get(key));
        LoginBean cached = (LoginBean) ACache.get(RuntimeEnvironment.getApplication()).getAsObject("loginBean");
        assertTrue(cached.getImgUrl().endsWith("/files/" + key));
    }

    @Test
    public void photoScreenSavesToTheGalleryRefusesWithoutPermissionAndAnUploadCanBeRefused() throws Exception {
        mineTab();
        app.tap("personalDataReLay");
        app.await(PersonalDataActivity.class);
        app.tap("ciclePhoto");
        app.await(MinePhotoActivity.class);
        app.waitFor(500);
        // Permissions added to app.refused are denied, and the camera and gallery each show their
        // own refusal toast.
        app.refused.add(Manifest.permission.CAMERA);
        app.refused.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("caidanTV");
        app.tap("btn_camera");
        assertEquals("照相机权限被拒绝", AppDriver.toastText());
        app.tap("caidanTV");
        app.tap("btn_photo");
        assertEquals("权限被拒绝", AppDriver.toastText());

        // With nothing refused, saving writes exactly one file into the pictures subfolder.
        // listFiles gives null if that folder was never made.
        app.refused.clear();
        app.tap("caidanTV");
        app.tap("save_photo");
        assertEquals("图像保存成功", AppDriver.toastText());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "易知鸟").listFiles();
        assertEquals(1, saved.length);

        // the upload token has expired: the server refuses the upload, the avatar stays
        server.state().uploadTokens.clear();
        app.tap("caidanTV");
        app.tap("btn_camera");
        app.file(picture().getPath());
        assertTrue(app.until(() -> "当前网络连接已断开,请重新连接网络".equals(AppDriver.toastText()), 5000));
        assertEquals("user_1_avatar", userField("1", "img"));
        assertEquals(MinePhotoActivity.class, app.current().getClass());
    }

    @Test
    public void withoutAnAvatarSaveSaysItFailed() {
        // The second seed account has no avatar, so saving has nothing to write: the failure toast
        // shows and the screen stays.
        loginAs("13800138001");
        app.tap("tab_mine");
        app.tap("personalDataReLay");
        app.await(PersonalDataActivity.class);
        app.tap("ciclePhoto");
        app.await(MinePhotoActivity.class);
        app.waitFor(500);
        app.tap("caidanTV");
        app.tap("save_photo");
        assertEquals("图像保存失败", AppDriver.toastText());
        assertEquals(MinePhotoActivity.class, app.current().getClass());
    }

    @Test
    public void phoneChangeChecksItAndTheTabLogsInAgainWhenNothingIsCached() {
        mineTab();
        // the system clears the app's cache: the tab logs in again with the stored account
        for (File file : new File(RuntimeEnvironment.getApplication().getCacheDir(), "ACache").listFiles()) {
            file.delete();
        }
        app.start("com.rennevio.parent.ui_activity.mine.UpdateTelActivity");
        app.await(UpdateTelActivity.class);
        app.tap("commitBtn");
        assertEquals("手机号不能为空", AppDriver.toastText());
        // The checks come in order: empty input, then a ten-digit number that is refused as
        // malformed, then a number already held by another account.
        app.type("telET", "2380013800");
        app.tap("commitBtn");
        assertEquals("手机号码格式错误", AppDriver.toastText());
        app.type("telET", "13800138001");
        app.tap("commitBtn");
        // A number in use leaves the server's phone unchanged. The login bean reappearing in
        // ACache shows that the tab logged in again after the cache was emptied.
        assertTrue(app.until(() -> ACache.get(RuntimeEnvironment.getApplication()).getAsObject("loginBean") != null, 5000));
        assertEquals("13800138000", userField("1", "phone"));
        app.type("telET", "13900139000");
        app.tap("commitBtn");
        // A free number is saved; the server is polled for up to ten seconds until its record
        // shows it.
        app.until(() -> "13900139000".equals(userField("1", "phone")), 10000);
        assertEquals("13900139000", userField("1", "phone"));
        app.tap("finishLinearLayout");
        app.await(HomeActivity.class);
        // Back on home, the tab still shows the parent's name, loaded by the fresh login.
        assertEquals("张妈妈", app.text("tv_name"));
    }

    @Test
    public void aPhoneChangeOutOfReachSaysSo() {
        mineTab();
        app.start("com.rennevio.parent.ui_activity.mine.UpdateTelActivity");
        app.await(UpdateTelActivity.class);
        // The server stops only after the screen is open, so only the commit request meets the
        // unreachable server.
        server.stop();
        app.type("telET", "13900139000");
        app.tap("commitBtn");
        assertTrue(app.until(() -> "请检查网络".equals(AppDriver.toastText()), 5000));
    }

    @Test
    public void theAppClosesWhileTheTabLogsInAgainAndItFails() throws Exception {
        mineTab();
        for (File file : new File(RuntimeEnvironment.getApplication().getCacheDir(), "ACache").listFiles()) {
            file.delete();
        }
        app.start("com.rennevio.parent.ui_activity.mine.UpdateTelActivity");
        app.await(UpdateTelActivity.class);
        // a number in use: the server refuses it, and its answer waits on the main looper
        app.type("telET", "13800138001");
        app.tap("commitBtn");
        Thread.sleep(1000);
        // While the test holds the monitor of server.state(), the server's work on the re-login
        // that locks the same object cannot finish. The user can leave the app and the server can
        // be stopped before that answer arrives.
        synchronized (server.state()) {
            // the answer makes the tab log in again, which the server holds back while the user
            // leaves the app; then the network goes
            app.back();
            app.await(HomeActivity.class);
            app.back();
            server.stop();
        }
        assertTrue(app.until(() -> "请检查网络连接".equals(AppDriver.toastText()), 3000));
        // After the network toast no activity is current, which means the app has closed.
        assertNull(app.current());
    }
}
