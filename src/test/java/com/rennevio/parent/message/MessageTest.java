/*
 * Drives the logged-in app through its messages tab, IM conversations, system cards, push taps and
 * two stand-alone screens, checking what the app shows and what the stub server receives. Each
 * test calls loggedIn() first and then steers the app through the shared driver: app.im feeds IM
 * messages or push events in, app.tap and app.item act on views, and app.until polls a condition
 * until a timeout in milliseconds. Uploads are checked against the files the server state holds,
 * and recorded audio is checked by walking the MP3 frame headers in frames().
 */
package com.rennevio.parent.message;

import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennevio.parent.AppConst;
import com.rennevio.parent.AppDriver;
import com.rennevio.parent.AppTest;
import com.rennevio.parent.R;
import com.rennevio.parent.home.mvp.ui.activity.HomeWorkDetailsActivity;
import com.rennevio.parent.message.mvp.ui.activity.TeacherCoureDetilsActivity;
import com.rennevio.parent.test.TestActivity;
import com.rennevio.parent.ui_activity.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.util.Arrays;

import io.rong.imkit.RongConversationActivity;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The messages tab, the IM cards, pushes, and the screens nothing in the app opens. */
public class MessageTest extends AppTest {

    /**
     * JSON template for a system IM message whose four placeholders are, in order, the
     * conversation's targetId, the card title, the body text and the card's link; an empty link
     * yields a card with no link to open.
     */
    private static final String CARD = "{\"conversationType\":\"system\",\"targetId\":\"%s\",\"title\":\"系统消息\","
            + "\"objectName\":\"app:system\",\"content\":{\"title\":\"%s\",\"time\":\"2024-05-01 10:00\",\"content\":\"%s\",\"url\":\"%s\"}}";


    @Test
    public void messagesTabListsConversationsAndOpensThemWithTheAppsRows() {
        loggedIn();
        app.tap("tab_message");
        app.im("{\"targetId\":\"user_2\",\"senderUserId\":\"user_2\",\"objectName\":\"text\",\"content\":{\"content\":\"今天几点接孩子？\"}}");
        // the name comes from the server through the user info provider
        assertTrue(app.until(() -> String.valueOf(app.text("text1")).startsWith("张爸爸"), 5000));
        assertEquals("今天几点接孩子？", app.text("text2"));

        app.item("list", 0);
        app.await(RongConversationActivity.class);
        assertEquals("张爸爸", app.text("title"));
        // MyTextMessageItemProvider: the text alone, without the sender
        ListView list = (ListView) app.find("list");
        assertEquals(1, list.getCount());
        // The name shows up in only one view, the screen title, so the message row itself carries
        // no sender label.
        assertSame(app.find("title"), app.find("张爸爸"));
        assertTrue(app.find("今天几点接孩子？") instanceof TextView);
    }

    @Test
    public void aStartWithTheStoredLoginConnectsTheChat() {
        loggedIn();
        app.back();
        // a new process of the app: its IM client starts unconnected
        RuntimeEnvironment.getApplication().onCreate();
        toLogin();
        app.await(HomeActivity.class);
        assertTrue(app.until(() -> "user_1".equals(RongIMClient.getInstance().getCurrentUserId()), 5000));
        app.tap("tab_message");
        app.im("{\"targetId\":\"user_2\",\"senderUserId\":\"user_2\",\"objectName\":\"text\",\"content\":{\"content\":\"到了\"}}");
        assertTrue(app.until(() -> "到了".equals(app.text("text2")), 5000));
    }

    @Test
    public void systemCardsOpenTheirHomeworkOrLoadTheirLink() {
        loggedIn();
        app.tap("tab_message");
        String page = AppConst.BASE_URL + "/files/user_1_avatar";
        // Three cards arrive: two in the notice conversation, one without a link and one with a
        // page on the app's own server, and one in the homework conversation whose link carries
        // arrangingCoursesId and studentId as query parameters.
        app.im(String.format(CARD, "notice", "放假通知", "五一放假三天", ""));
        app.im(String.format(CARD, "notice", "活动", "亲子活动报名", page));
        app.im(String.format(CARD, "homework", "作业提醒", "明明有新作业",
                "http://m.homework.example/h5/task.html?arrangingCoursesId=3&studentId=1"));

        // Row 1 is the notice conversation, which holds the two notice cards, so child 0 is the
        // linkless card and child 1 the linked one.
        app.item("list", 1);
        app.await(RongConversationActivity.class);
        ListView cards = (ListView) app.find("list");
        assertEquals(View.GONE, cards.getChildAt(0).findViewById(R.id.ll_ketang).getVisibility());
        app.tap("查看详情");
        WebView web = cards.getChildAt(1).findViewById(R.id.rc_webview);
        assertEquals(page, Shadows.shadowOf(web).getLastLoadedUrl());
        // The login token goes along as a header because the page sits on the app's own base URL;
        // the next test shows that a link to another host is loaded without it.
        assertEquals(AppConst.getInstance().getString("token"), Shadows.shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        // Loading the link happens inside the card's WebView, so no other screen is opened.
        assertEquals(RongConversationActivity.class, app.current().getClass());

        app.back();
        app.item("list", 0);
        app.tap("查看详情");
        HomeWorkDetailsActivity homework = (HomeWorkDetailsActivity) app.await(HomeWorkDetailsActivity.class);
        // The homework card's link is not loaded; its query parameters become the detail screen's
        // extras, so arrangingCoursesId=3 and studentId=1 arrive as the strings "3" and "1".
        assertEquals("3", homework.getIntent().getStringExtra("arrangingCoursesId"));
        assertEquals("1", homework.getIntent().getStringExtra("studentId"));
        assertTrue(app.until(() -> app.find("tv_kechengname") != null && "创意美术".equals(app.text("tv_kechengname")), 10000));
    }

    @Test
    public void aCardLinkingToAnotherHostLoadsItWithoutTheLoginToken() {
        loggedIn();
        app.tap("tab_message");
        app.im(String.format(CARD, "notice", "活动", "亲子活动报名", "http://other.example/page"));
        app.item("list", 0);
        app.await(RongConversationActivity.class);
        app.tap("查看详情");
        WebView web = ((ListView) app.find("list")).getChildAt(0).findViewById(R.id.rc_webview);
        assertEquals("http://other.example/page", Shadows.shadowOf(web).getLastLoadedUrl());
        assertNull(Shadows.shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
    }

    @Test
    public void tappingAPushOpensTheMessagesTab() {
        loggedIn();
        app.start(TeacherCoureDetilsActivity.class.getName(), "arrangingCoursesId=3");
        app.await(TeacherCoureDetilsActivity.class);
        // A push "clicked" event, fed in while another screen is in front, must bring HomeActivity
        // back with the messages tab selected and no conversations listed.
        app.im("{\"type\":\"push\",\"event\":\"clicked\",\"title\":\"王丽\",\"content\":\"作业已批改\"}");
        app.await(HomeActivity.class);
        assertTrue(app.find("tab_message").isSelected());
        assertEquals("暂无会话", app.text("empty"));
    }

    @Test
    public void teacherLessonShowsTheServersLessonAndBackCloses() {
        loggedIn();
        app.start(TeacherCoureDetilsActivity.class.getName(), "arrangingCoursesId=3");
        app.await(TeacherCoureDetilsActivity.class);
        assertTrue(app.until(() -> app.text("tv_class_name") != null && app.text("tv_class_name").length() > 0, 5000));
        assertEquals("美术A班", app.text("tv_class_name"));
        assertEquals("1", app.text("tv_studentCount"));
        // The stub server's lesson is dated three days before today, so the expected text is built
        // from the current date.
        assertEquals(LocalDate.now().minusDays(3) + " 16:00-17:30", app.text("tv_course_time"));
        assertEquals("创意美术", app.text("tv_courseName"));
        assertEquals("201教室", app.text("tv_classRoomName"));
        app.tap("back");
        app.await(HomeActivity.class);
    }

    @Test
    public void testScreenUploadsAPictureAndARecordingAsMp3() throws Exception {
        loggedIn();
        File picture = File.createTempFile("picture", ".png");
        try (InputStream in = new URL(AppConst.BASE_URL + "/files/user_1_avatar").openStream()) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        app.start(TestActivity.class.getName());
        TestActivity screen = (TestActivity) app.await(TestActivity.class);
        app.tap("choosePicBtn");
        app.file(picture.getPath());
        app.tap("uploadFileBtn");
        // The toast confirms the request finished, and the server's stored bytes are then compared
        // with the file chosen on disk.
        assertTrue(app.until(() -> "上传OK".equals(AppDriver.toastText()), 10000));
        assertTrue(uploaded(Files.readAllBytes(picture.toPath())));
        assertTrue(app.until(() -> ((ImageView) screen.findViewById(R.id.tupian)).getDrawable() != null, 5000));

        app.tap("audioRecorderBtn");
        // About one and a half seconds of recording, which is why at least half a second of
        // samples (22050 at 44.1 kHz) is required below.
        app.waitFor(1500);
        app.tap("transcodingBtn");
        byte[] mp3 = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "test_audio_recorder_for_mp3.mp3").toPath());
        // the MP3 holds what was recorded: MPEG-1 layer III frames of 1152 samples each, as many as the
        // samples spoken (give or take the encoder's delay and last frame)
        long samples = AppDriver.spoken.get();
        assertTrue(samples > 44100 / 2);
        // For example, 66150 samples give 66150 / 1152 ≈ 57.4 expected frames, and the count
        // parsed from the file may differ by up to 4.
        assertEquals(samples / 1152.0, frames(mp3), 4);
        // Transcoding must leave no intermediate .raw file behind in external storage.
        assertTrue(!new File(Environment.getExternalStorageDirectory(), "test_audio_recorder_for_mp3.raw").exists());

        app.tap("uploadRecoderBtn");
        assertTrue(app.until(() -> uploaded(mp3), 10000));
    }

    @Test
    public void testScreenTranscodesNothingBeforeARecording() {
        loggedIn();
        app.start(TestActivity.class.getName());
        app.await(TestActivity.class);
        // With nothing recorded yet, transcoding must neither crash nor move to another screen.
        app.tap("transcodingBtn");
        assertEquals(TestActivity.class, app.current().getClass());
    }

    private boolean uploaded(byte[] data) {
        // The loop reads the files map while holding the shared state's monitor, the same object
        // any writer synchronising on the state would lock.
        synchronized (server.state()) {
            for (byte[] file : server.state().files.values()) {
                if (Arrays.equals(file, data)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The number of MPEG-1 layer III frames at 44.1 kHz that make up the whole file. */
    private static int frames(byte[] mp3) {
        // Standard MPEG-1 layer III bitrates in kbit/s, indexed by the four-bit bitrate field of
        // each frame header.
        int[] kbps = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        int frames = 0;
        int at = 0;
        while (at < mp3.length) {
            // Each frame must start with the sync word and MPEG-1 layer III bits; masking off the
            // lowest bit accepts frames with or without a CRC.
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFA}, new byte[]{mp3[at], (byte) (mp3[at + 1] & 0xFE)});
            // A sample-rate index of 0 means 44.1 kHz, which the frame-length formula below
            // assumes.
            assertEquals(0, (mp3[at + 2] >> 2) & 3);
            // Frame length in bytes is 144 × bitrate / 44100 plus the padding bit; at 128 kbit/s
            // that is 144000 × 128 / 44100 = 417 bytes, or 418 when padded.
            at += 144000 * kbps[(mp3[at + 2] >> 4) & 15] / 44100 + ((mp3[at + 2] >> 1) & 1);
            frames++;
        }
        // The frames must tile the file exactly, with no trailing tag or partial frame.
        assertEquals(mp3.length, at);
        return frames;
    }
}
