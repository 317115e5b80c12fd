/*
 * Opens lesson details for seed student 1 and checks lectures, reviews, voice notes, the hand-in
 * countdown, the hand-in itself with uploaded media, and the class-notes image viewers. Lessons
 * are started directly by class name through lesson(). The hand-in screen is used only once its
 * upload token has arrived, which handIn waits for. Results are read back from the screen and from
 * server.state(): the record's task with its uploaded keys, and the stored files. Several tests
 * stop the stub server and rebuild it on the same port with the same State, so the app's base URL
 * keeps working and the seed data is kept.
 */
package com.rennevio.parent.lessons;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.AppDriver;
import com.rennevio.parent.AppTest;
import com.rennevio.parent.R;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.home.mvp.ui.activity.HomeWorkDetailsActivity;
import com.rennevio.parent.home.mvp.ui.activity.HomeWorkSubmitActivity;
import com.rennevio.parent.home.mvp.ui.activity.TheNotesActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.Random;

import photoselector.activity.BrowseImageActivity;
import photoselector.activity.BrowseImageActivityTwo;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A lesson's details and homework, handed in with photos and a video, class notes, image viewers. */
public class HomeworkTest extends AppTest {
    /**
     * The activity is started by its class name, with extras given as key=value strings.
     */
    private static final String DETAILS = "com.rennevio.parent.home.mvp.ui.activity.HomeWorkDetailsActivity";

    /** A seed lesson of student 1 (1: reviewed homework; 3: homework due in two days). */
    private void lesson(String id) {
        app.start(DETAILS, "arrangingCoursesId=" + id, "studentId=1");
        // Waits up to 5 s for a non-empty course name, the sign that the lesson's data is on
        // screen.
        assertTrue(app.until(() -> app.text("tv_kechengname") != null && app.text("tv_kechengname").length() > 0, 5000));
    }


    /**
     * Counts the adapter's items, so rows scrolled off screen are counted too.
     */
    private int rows(String id) {
        return ((RecyclerView) app.find(id)).getAdapter().getItemCount();
    }

    /** The server's record of student 1 in a lesson, as the app left it. */
    private JsonObject record(String lesson) {
        // Serialises the records to a JSON tree and returns the first whose lessonId matches;
        // studentId is not compared.
        for (JsonElement r : new Gson().toJsonTree(server.state().records).getAsJsonArray()) {
            if (r.getAsJsonObject().get("lessonId").getAsString().equals(lesson)) {
                return r.getAsJsonObject();
            }
        }
        throw new AssertionError("no record");
    }

    private void handIn() {
        app.tap("bt_submit");
        app.await(HomeWorkSubmitActivity.class);
        // the upload token is in
        app.until(() -> ReflectionHelpers.getField(app.current(), "upToken") != null, 10000);
    }

    private File photo() throws Exception {
        // Writes an all-black 64×48 RGB image as PNG, using the desktop ImageIO API that the JVM
        // tests can reach.
        File photo = File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo;
    }

    private void addTile(String choice) {
        // The photos tile opens a chooser, and the second tap picks the option by its id.
        app.tap("photos");
        app.tap(choice);
    }

    @Test
    public void reviewedLessonShowsLecturesReviewsVoiceNotesAndTheHandIn() {
        loggedIn();
        lesson("1");
        assertEquals("2", app.text("numbertv"));
        assertEquals(2, rows("x_recycler_view"));
        assertTrue(app.find("image1") != null);
        assertEquals("今天上课很专注，色彩搭配很大胆！", app.text("tv_keyedianping"));
        assertEquals("我的家，有爸爸妈妈和我。", app.text("tv_tijiaomiaoshu"));
        assertEquals(1, rows("x_recycler_viewt"));
        // reviewed: no hand-in again, four stars for the homework
        assertNull(app.find("bt_submit"));
        assertNull(app.find("timage1"));
        assertTrue(app.find("timage2") != null);
        assertNull(app.find("ll_timeji"));

        // the voice note plays, fetched from the server, and a second tap stops it
        View voice = ((ListView) app.find("listview")).getChildAt(1);
        assertEquals("7.6''", ((TextView) voice.findViewById(R.id.tv_time)).getText().toString());
        voice.performClick();
        assertTrue(player().isPlaying());
        assertEquals(7600, player().getDuration());
        ((ListView) app.find("listview")).getChildAt(1).performClick();
        assertNull(player());
    }

    @Test
    public void aTextReviewBoundToTheRecycledRowOfAVoiceNotePlaysNothing() {
        loggedIn();
        lesson("1");
        for (String id : new String[]{"listview", "listviewother"}) {
            ListView list = (ListView) app.find(id);
            // getView binds position 0, a text review, into the view of row 1, a voice-note row,
            // as list recycling would. Clicking the result must leave no player behind.
            list.getAdapter().getView(0, list.getChildAt(1), list).performClick();
            assertNull(player());
        }
    }

    private MediaPlayer player() {
        // The player is read from the presenter held by the current activity; null means nothing
        // is playing.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(app.current(), "homeWorkDetailsPresenter"), "player");
    }

    @Test
    public void detailsRetryAndShowTheLoadFailedViewAfterFiveFailures() throws Exception {
        loggedIn();
        // the server is out of reach for a while, then back with what it held
        int port = server.port();
        server.stop();
        app.start(DETAILS, "arrangingCoursesId=3", "studentId=1");
        // While the server is down, the loading view must appear within 3 s and the failure view
        // within a further 8 s.
        assertTrue(app.until(() -> app.find("rl_loading") != null, 3000));
        assertTrue(app.until(() -> app.find("rl_loadfail") != null, 8000));
        // callConstructor reaches the constructor by reflection and passes the old State, so the
        // seed data survives the restart.
        server = ReflectionHelpers.callConstructor(StubServer.class,
                ClassParameter.from(int.class, port), ClassParameter.from(State.class, server.state()));
        app.tap("load_retry");
        assertTrue(app.until(() -> app.find("tv_kechengname") != null && "创意美术".equals(app.text("tv_kechengname")), 5000));
        assertNull(app.find("loadingView"));
    }

    @Test
    public void deadlineCountdownShowsDaysHoursOrMinutes() {
        loggedIn();
        // Index 2 holds seed lesson 3. Its taskDate is changed on the server's object before each
        // reopen, and lesson() then loads it again.
        Object lesson3 = server.state().lessons.get(2);
        long now = System.currentTimeMillis();
        // The deadlines, counted from now, are 12 days 1 hour, 5 hours 30 minutes, 40 minutes 50
        // seconds, and one minute past. Each shows only its largest unit, zero-padded, as in 012天
        // and 05小时.
        long[] dues = {12 * 86400000L + 3600000L, 5 * 3600000L + 1800000L, 40 * 60000L + 50000L, -60000L};
        String[] shown = {"012天", "05小时", "40分", "作业已过期"};
        for (int i = 0; i < dues.length; i++) {
            ReflectionHelpers.setField(lesson3, "taskDate", new Date(now + dues[i]));
            lesson("3");
            String countdown = "";
            // The countdown is spread over several views; absent ones add nothing, so joining them
            // reads as one string.
            for (String id : new String[]{"tv_timeda", "tv_timed", "tv_timedd", "tv_day", "tv_times", "tv_timess", "tv_ms"}) {
                countdown += app.find(id) == null ? "" : app.text(id);
            }
            // The past deadline appears on the submit button, not in the countdown views.
            assertEquals(shown[i], i < 3 ? countdown : app.text("bt_submit"));
        }
        // After the last pass the homework is overdue and the button is disabled.
        assertFalse(app.find("bt_submit").isEnabled());
    }

    @Test
    public void homeworkIsHandedInWithAPhotoAndAVideo() throws Exception {
        File photo = photo();
        File clip = File.createTempFile("clip", ".mp4");
        // 600 × 1024 = 614400 random bytes from seed 7, so the uploaded video can be compared byte
        // for byte.
        byte[] bytes = new byte[600 * 1024];
        new Random(7).nextBytes(bytes);
        Files.write(clip.toPath(), bytes);

        loggedIn();
        lesson("3");
        handIn();
        addTile("btn_photo");
        app.file(photo.getPath());
        app.file(clip.getPath());
        addTile("tv_video");
        app.item("gridView", 0);
        app.await(HomeWorkSubmitActivity.class);
        // Three tiles: the photo, the video and the add tile.
        assertEquals(3, rows("rv_list"));
        // the video's tile opens the viewer on its page, marked as a video
        app.item("rv_list", 1);
        app.await(BrowseImageActivity.class);
        // Position 1 is page 2 of 2, since the viewer counts only the two media and not the add
        // tile.
        assertEquals("2", app.text("browse_current"));
        assertEquals("2", app.text("browse_total"));
        assertTrue(app.find("tv_play") != null);
        app.back();
        app.await(HomeWorkSubmitActivity.class);
        assertEquals(3, rows("rv_list"));

        app.type("comment_edit", "画了一棵树");
        app.tap("caidanTV");
        app.await(HomeWorkDetailsActivity.class);
        assertTrue(app.until(() -> app.find("tv_tijiaomiaoshu") != null, 5000));
        assertEquals("画了一棵树", app.text("tv_tijiaomiaoshu"));
        assertEquals(2, rows("x_recycler_viewt"));
        JsonObject task = record("3").getAsJsonObject("task");
        assertEquals("画了一棵树", task.get("taskDesc").getAsString());
        String[] keys = new Gson().fromJson(task.get("keys"), String[].class);
        assertEquals(2, keys.length);
        // The order of the keys is not fixed, so each key is picked by its suffix.
        String picture = keys[0].endsWith("_picture") ? keys[0] : keys[1];
        String video = keys[0].endsWith("_video") ? keys[0] : keys[1];
        // Keys have the form user_1_<digits>_picture or user_1_<digits>_video, user 1 being the
        // logged-in parent.
        assertTrue(picture.matches("user_1_\\d+_picture"));
        assertTrue(video.matches("user_1_\\d+_video"));
        // The stored video must equal the generated bytes; the picture only needs to be a
        // non-empty file.
        assertArrayEquals(bytes, server.state().files.get(video));
        assertTrue(server.state().files.get(picture).length > 0);
        // the handed-in video plays from where the server serves it
        app.tap("play_btn");
        assertEquals("video/*", app.unhandled.getType());
        assertEquals(AppConst.BASE_URL + "/files/" + video, app.unhandled.getDataString());
        // A real connection to the stub server reports the full 614400 bytes as the content
        // length.
        assertEquals(bytes.length, new java.net.URL(app.unhandled.getDataString()).openConnection().getContentLength());
    }

    @Test
    public void handInNeedsTextOrMediaAndTextAloneIsSent() {
        loggedIn();
        lesson("3");
        handIn();
        app.tap("caidanTV");
        assertEquals("内容或图片至少选择一种", AppDriver.toastText());
        // Whitespace alone counts as no content.
        app.type("comment_edit", "  ");
        app.tap("caidanTV");
        assertEquals("内容或图片至少选择一种", AppDriver.toastText());
        app.type("comment_edit", "只写了文字");
        app.tap("caidanTV");
        app.await(HomeWorkDetailsActivity.class);
        assertTrue(app.until(() -> app.find("tv_tijiaomiaoshu") != null, 5000));
        assertEquals("只写了文字", app.text("tv_tijiaomiaoshu"));
        assertNull(app.find("x_recycler_viewt"));
        // Text alone still writes a task, with an empty keys array.
        assertEquals(0, record("3").getAsJsonObject("task").getAsJsonArray("keys").size());
    }

    @Test
    public void aHandInThatCannotReachTheServerShowsTheNetworkMessage() {
        loggedIn();
        lesson("3");
        handIn();
        app.type("comment_edit", "画了一棵树");
        // Nothing is expected to listen on port 1 of localhost, so the submit fails to connect.
        AppConst.BASE_URL = "http://localhost:1";
        HttpRequest.setHttpRequest();
        app.tap("caidanTV");
        assertTrue(app.until(() -> "请检查网络".equals(AppDriver.toastText()), 5000));
        // After the failed submit the user is still on the hand-in screen.
        assertEquals(HomeWorkSubmitActivity.class, app.current().getClass());
    }

    @Test
    public void failedUploadSendsNoHomework() throws Exception {
        File photo = photo();
        loggedIn();
        lesson("3");
        handIn();
        addTile("btn_photo");
        app.file(photo.getPath());
        // the upload token is no longer good: the upload is refused
        server.state().uploadTokens.clear();
        app.tap("caidanTV");
        // A fixed 2 s wait is used, because the failure brings no screen change to wait for.
        app.waitFor(2000);
        assertEquals(HomeWorkSubmitActivity.class, app.current().getClass());
        assertNull(record("3").get("task"));
        // No file was stored under this user's picture key pattern.
        assertTrue(server.state().files.keySet().stream().noneMatch(k -> k.matches("user_1_\\d+_picture")));
        // the failure shows, the add tile stays and the next submit uploads with a fresh token
        assertEquals("请检查网络", AppDriver.toastText());
        assertEquals(2, rows("rv_list"));
        // Waits up to 5 s until the activity holds a token the server knows again; the retry below
        // uploads with that token.
        assertTrue(app.until(() -> server.state().uploadTokens.contains(ReflectionHelpers.getField(app.current(), "upToken")), 5000));
        app.tap("caidanTV");
        app.await(HomeWorkDetailsActivity.class);
        // The retry sends one key, the photo's.
        assertEquals(1, record("3").getAsJsonObject("task").getAsJsonArray("keys").size());
    }

    @Test
    public void aHandInBeforeTheUploadTokenCameWaitsForIt() throws Exception {
        File photo = photo();
        loggedIn();
        lesson("3");
        // the screen's token request finds the server out of reach
        int port = server.port();
        // The server is stopped before the hand-in screen opens, so that screen's token request
        // fails.
        server.stop();
        app.tap("bt_submit");
        app.await(HomeWorkSubmitActivity.class);
        assertTrue(app.until(() -> "请检查网络".equals(AppDriver.toastText()), 5000));
        server = ReflectionHelpers.callConstructor(StubServer.class,
                ClassParameter.from(int.class, port), ClassParameter.from(State.class, server.state()));
        addTile("btn_photo");
        app.file(photo.getPath());
        app.tap("caidanTV");
        app.await(HomeWorkDetailsActivity.class);
        // After the restart, the submit still goes through with the photo's one key.
        assertEquals(1, record("3").getAsJsonObject("task").getAsJsonArray("keys").size());
    }

    @Test
    public void classNotesAndTheImageViewersPageFromTheTappedImage() {
        loggedIn();
        lesson("1");
        // the teacher's task image
        app.item("rlv", 0);
        app.await(BrowseImageActivityTwo.class);
        // A single image, so the viewer shows page 1 of 1.
        assertEquals("1", app.text("browse_current"));
        assertEquals("1", app.text("browse_total"));
        app.back();
        app.tap("ll_ketangjiangyi");
        app.await(TheNotesActivity.class);
        assertTrue(app.until(() -> app.find("认识色彩") != null, 5000));
        assertTrue(app.find("三原色与冷暖色") != null);
        // Each lesson row holds a nested grid with the same id; findViewById on the outer list's
        // first child finds that inner grid.
        RecyclerView grid = ((RecyclerView) app.find("x_recycler_view")).getChildAt(0).findViewById(R.id.x_recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Tapping the second of two images opens the viewer on page 2; the item call on vp_browse
        // at 0 then pages back to 1.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.im_ke).performClick();
        app.await(BrowseImageActivityTwo.class);
        assertEquals("2", app.text("browse_current"));
        assertEquals("2", app.text("browse_total"));
        app.item("vp_browse", 0);
        assertEquals("1", app.text("browse_current"));
        app.tap("back");
        app.await(TheNotesActivity.class);
    }

    @Test
    public void aVideoOfTheClassNotesPlays() {
        // Before the lesson loads, the second image of seed lesson 1's first lecture is replaced
        // by a video key.
        Object lecture = ((java.util.List<?>) ReflectionHelpers.getField(server.state().lessons.get(0), "lectures")).get(0);
        ReflectionHelpers.<java.util.List<String>>getField(lecture, "imgs").set(1, "lecture_1_video");
        loggedIn();
        lesson("1");
        app.tap("ll_ketangjiangyi");
        app.await(TheNotesActivity.class);
        assertTrue(app.until(() -> app.find("认识色彩") != null, 5000));
        RecyclerView grid = ((RecyclerView) app.find("x_recycler_view")).getChildAt(0).findViewById(R.id.x_recycler_view);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.im_ke).performClick();
        app.settle();
        assertEquals(TheNotesActivity.class, app.current().getClass());
        assertEquals("video/*", app.unhandled.getType());
        assertEquals(AppConst.BASE_URL + "/files/lecture_1_video", app.unhandled.getDataString());
    }
}
