/*
 * Drives the parent app through the sign-in and QR-scan screens, then checks what the screens show
 * and what the stub server recorded. Each test logs in through the inherited helpers and moves
 * through the UI with the shared app driver. It reads results back from server.state() or from the
 * last toast. Sign-in tests send a location with app.locate after the sign-in screen has opened.
 * Permission tests add to app.refused before the tap that asks for the permission, and clear it
 * afterwards.
 */
package com.rennevio.parent.home;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.github.yoojia.qrcode.camera.LiveCameraView;
import com.google.gson.Gson;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.AppDriver;
import com.rennevio.parent.home.mvp.ui.activity.OperationActivity;
import com.rennevio.parent.home.mvp.ui.activity.QRCodeScanActivity;
import com.rennevio.parent.home.mvp.ui.activity.QiandaoActivity;
import com.rennevio.parent.home.mvp.ui.activity.SigninActivity;
import com.rennevio.parent.message.mvp.ui.activity.WebViewActivity;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.ui_activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signing a child in by location, and scanning QR codes. */
public class SignInAndScanTest extends HomeAppTest {

    /** The server's record of the seed's first child in a lesson, as JSON. */
    String record(String lessonId) {
        // Serialises the records one by one and returns the first JSON string holding the student
        // and lesson pair. It returns null when none matches, which makes the callers' contains
        // calls throw.
        for (Object record : server.state().records) {
            String json = new Gson().toJson(record);
            // The match is on raw text, so it relies on Gson writing studentId directly before
            // lessonId. For lesson "4" it looks for "studentId":"1","lessonId":"4".
            if (json.contains("\"studentId\":\"1\",\"lessonId\":\"" + lessonId + "\"")) {
                return json;
            }
        }
        return null;
    }

    /**
     * Opens the sign-in lesson picker from the home tab's menu. It returns once the lesson row
     * ll_onclick is shown, so callers can tap it at once.
     */
    void openSignInPicker() {
        loggedIn();
        app.tap("gotoTalkImgBtnt");
        app.tap("签到");
        app.await(SigninActivity.class);
        awaitShown("ll_onclick");
    }

    @Test
    public void signInSendsTheFixAndTheLessonCountsAsSignedIn() {
        openSignInPicker();
        app.tap("ll_onclick");
        app.await(QiandaoActivity.class);
        // Every sign-in test here sends the location 22.54, 113.95; the refusal test below moves
        // the institution away from this same point.
        app.locate(22.54, 113.95);
        assertTrue(app.until(() -> "签到成功".equals(app.text("tv_versionname")), 10000));
        // Each record() call serialises the server state again. The latitude check matches only
        // the prefix 22.5, so 22.54 written with more digits still passes.
        assertTrue(record("4").contains("\"signStatus\":\"1\""));
        assertTrue(record("4").contains("\"latitude\":\"22.5"));
        app.tap("loginBtn");
        app.await(SigninActivity.class);
        // Back on the picker no lesson is listed, so the signed-in lesson 4 no longer counts as
        // one to sign in.
        awaitShown("nodata");
        assertEquals("暂无需要签到的课程", app.text("tv_nodata"));
    }

    @Test
    public void aRefusedSignInShowsTheFailureAndTheServersReason() {
        loggedIn();
        // today's lesson, its institution some kilometres from the device
        ReflectionHelpers.setField(server.state().shops.get(0), "latitude", 22.60);
        // Starting the activity directly skips the picker; its extras are passed as key=value
        // strings.
        app.start(QiandaoActivity.class.getName(), "arrangingCoursesId=4", "studentId=1");
        app.locate(22.54, 113.95);
        assertTrue(app.until(() -> "签到失败，请重新签到".equals(app.text("tv_versionname")), 10000));
        assertEquals("不在机构附近，不能签到", AppDriver.toastText());
        assertTrue(record("4").contains("\"signStatus\":\"0\""));
        app.back();
        // a lesson of next week, opened as its details screen opens it
        app.start(QiandaoActivity.class.getName(), "arrangingCoursesId=5", "studentId=1");
        assertTrue(app.until(() -> "签到失败，请重新签到".equals(app.text("tv_versionname")), 10000));
        assertEquals("只能在上课当天签到", AppDriver.toastText());
        // Both refusals leave signStatus "0" in the record, where a successful sign-in writes "1".
        assertTrue(record("5").contains("\"signStatus\":\"0\""));
    }

    @Test
    public void aSignInThatCannotReachTheServerShowsTheFailure() {
        loggedIn();
        // Nothing is expected to listen on port 1 of localhost, so the sign-in request fails to
        // connect instead of getting an answer from the stub server.
        AppConst.BASE_URL = "http://localhost:1";
        HttpRequest.setHttpRequest();
        app.start(QiandaoActivity.class.getName(), "arrangingCoursesId=4", "studentId=1");
        app.locate(22.54, 113.95);
        assertTrue(app.until(() -> "签到失败，请重新签到".equals(app.text("tv_versionname")), 5000));
        assertEquals("请检查网络", AppDriver.toastText());
        // On failure the bottom button is relabelled so the user can go back.
        assertEquals("返回", app.text("loginBtn"));
    }

    @Test
    public void signInClosesWithoutTheLocationPermissionOrAFix() {
        openSignInPicker();
        // With coarse location refused, tapping the lesson keeps the user on the picker with a
        // toast, and no sign-in screen opens.
        app.refused.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        app.tap("ll_onclick");
        app.await(SigninActivity.class);
        assertEquals("权限被拒绝", AppDriver.toastText());

        app.refused.clear();
        app.tap("ll_onclick");
        app.await(QiandaoActivity.class);
        // No app.locate call is made here. Advancing the main looper's clock by ten seconds lets
        // timeouts scheduled on the main thread fire, and the screen then closes back to the
        // picker with the failure toast.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        app.settle();
        app.await(SigninActivity.class);
        assertEquals("签到失败请重试,请确认你的网络环境", AppDriver.toastText());
    }

    @Test
    public void aFamilyCodeAppliesToJoinThatFamily() {
        loggedIn();
        app.tap("gotoTalkImgBtnt");
        app.tap("扫一扫");
        app.await(QRCodeScanActivity.class);
        // The family link carries userid=3, which ends up as familyId "3" in a pending membership
        // for user 1 with status "0".
        app.scan("familyapp://qrcode/family?userid=3");
        app.await(OperationActivity.class);
        assertEquals("申请成功，等待家庭组成员同意", AppDriver.toastText());
        assertTrue(new Gson().toJson(server.state().members).contains("{\"userId\":\"1\",\"familyId\":\"3\",\"status\":\"0\"}"));
    }

    @Test
    public void anyOtherCodeOpensAsAWebPage() {
        loggedIn();
        app.tap("gotoTalkImgBtnt");
        app.tap("扫一扫");
        app.await(QRCodeScanActivity.class);
        app.scan("http://example.com/page");
        Activity page = app.await(WebViewActivity.class);
        // The scanned text reaches the web page screen unchanged, in its url extra.
        assertEquals("http://example.com/page", page.getIntent().getStringExtra("url"));
        // the camera stops capturing once a code is read, so the code opens no second page
        assertFalse(LiveCameraView.deliverFrame(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theHomeTabsScanButtonNeedsTheCamera() {
        // The seed's contracts are cleared before logging in; the test runs the scan button
        // ll_saoma on a home tab built from that emptied state.
        server.state().contracts.clear();
        loggedIn();
        awaitShown("ll_saoma");
        // A refused camera permission keeps the user on HomeActivity with a toast; after clearing
        // it, the same tap opens the scanner.
        app.refused.add(Manifest.permission.CAMERA);
        app.tap("ll_saoma");
        app.await(HomeActivity.class);
        assertEquals("照相机权限被拒绝", AppDriver.toastText());
        app.refused.clear();
        app.tap("ll_saoma");
        app.await(QRCodeScanActivity.class);
    }
}
