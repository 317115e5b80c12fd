/*
 * Checks three screens against the stub server's seed data: the learning-institution list, one
 * institution's details and a course's details. Tests reach the screens through openList and
 * openDetails, which wait on views but do not assert. They then compare the text dump from
 * app.screen() with inOrder, so each check covers both presence and sequence. Server state is
 * changed before the screen loads, as in the reversed, cleared or stopped cases.
 */
package com.rennevio.parent.institutions;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennevio.parent.AppDriver;
import com.rennevio.parent.AppTest;
import com.rennevio.parent.mine.activity.mvp.ui.CourseDetailsActivity;
import com.rennevio.parent.mine.activity.mvp.ui.InstitutionDetailsActivity;
import com.rennevio.parent.mine.activity.mvp.ui.LearningInstitutionActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Collections;

import photoselector.activity.BrowseImageActivityTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The institution list, an institution's details and a trial course's details. */
public class InstitutionsTest extends AppTest {

    /**
     * Opens the list from the mine tab and waits up to 5 s for either the empty view or a first
     * name. The wait's result is not checked, so a timeout shows up later as a failed text
     * assertion.
     */
    private String openList() {
        loggedIn();
        app.tap("tab_mine");
        app.tap("rl_learninginstitution");
        app.await(LearningInstitutionActivity.class);
        app.until(() -> app.find("nodata") != null || app.find("tv_name") != null, 5000);
        return app.screen();
    }

    /**
     * The institution is tapped by its visible name, and the same name is then awaited on the
     * details screen.
     */
    private void openDetails(String shop) {
        openList();
        app.tap(shop);
        app.await(InstitutionDetailsActivity.class);
        app.until(() -> app.find(shop) != null, 5000);
    }

    /**
     * Each text is searched from just after the previous match, so a repeated text must appear
     * that many times: for a screen "A x A" and the texts A, A, the matches are at 0 and 4. A
     * missing text gives -1, which is never above the previous index, so the assertion fails and
     * prints the whole screen.
     */
    private static void inOrder(String screen, String... texts) {
        int at = -1;
        for (String text : texts) {
            int next = screen.indexOf(text, at + 1);
            assertTrue(text + " after the one before in\n" + screen, next > at);
            at = next;
        }
    }

    @Test
    public void listPutsTheInstitutionsAttendedFirstUnderTheirHeaders() {
        // the server names the institution no child attends first
        Collections.reverse(server.state().shops);
        inOrder(openList(), "在读机构", "彩虹艺术培训中心", "其他机构", "星星音乐学校");
    }

    @Test
    public void listWithoutInstitutionsSaysSo() {
        server.state().shops.clear();
        String screen = openList();
        assertTrue(screen, screen.contains("暂无机构"));
        // The empty list shows only its empty text, with no header for other institutions.
        assertFalse(screen, screen.contains("其他机构"));
    }

    @Test
    public void listOutOfReachSaysSo() {
        loggedIn();
        app.tap("tab_mine");
        // The server is stopped after the mine tab opens but before the list is asked for, so the
        // list request itself fails.
        server.stop();
        app.tap("rl_learninginstitution");
        app.await(LearningInstitutionActivity.class);
        assertTrue(app.until(() -> "请检查网络".equals(AppDriver.toastText()), 5000));
    }

    @Test
    public void detailsShowTheInstitutionItsChildrensCoursesAndTrials() {
        openDetails("彩虹艺术培训中心");
        // The last entry matches the dump's line for a RecyclerView holding two rows.
        inOrder(app.screen(), "科技园南路18号彩虹大厦2楼", "专注3-12岁少儿美术与书法教育", "x_recycler_view] RecyclerView rows=2");

        app.find("callImageBtn").performClick();
        // Robolectric records the dial intent without starting it, so peekNextStartedActivity can
        // read it; settle then lets the app finish its work.
        Intent dial = Shadows.shadowOf(app.current()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-86001234", dial.getDataString());
        app.settle();

        app.tap("im_ke");
        app.await(BrowseImageActivityTwo.class);
        // The viewer opens on page 2, the tapped image, not on page 1.
        assertEquals("2", ((TextView) app.find("browse_current")).getText().toString());
        app.back();

        // the course bought: 48 lessons, 2 signed in, 1 on leave
        app.item("ptzlv_container", 2);
        // The remaining count is 48 minus the 2 lessons signed in, so 46. The one leave is listed
        // on its own and does not reduce that count.
        inOrder(app.screen(), "张小明", "创意美术", "48/48课时", "已上课时：2", "剩余课时：46", "请假：1", "缺席:0",
                "试听记录", "书法体验课");
        app.item("ptzlv_container", 7);
        // Tapping row 7 loads more trial courses. The wait, at most 10 s, ends when the server has
        // no further page.
        app.until(() -> "没有更多数据".equals(AppDriver.toastText()), 10000);
        inOrder(app.screen(), "全部试听课程", "创意美术体验课", "书法体验课", "加载更多");
        assertEquals("没有更多数据", AppDriver.toastText());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theTopBarComesBackWhenScrolledBackToTheTop() {
        openDetails("彩虹艺术培训中心");
        ListView list = (ListView) app.find("ptzlv_container");
        int[] at = new int[2];
        app.find("riv_avatar").getLocationOnScreen(at);
        // a little up: the bar turns translucent without back button and title
        list.scrollListBy(at[1] - 150);
        // The pause gives the scroll handling time to change the bar before the check.
        app.waitFor(200);
        assertNull(app.find("ib_back"));
        list.scrollListBy(150 - at[1]);
        app.waitFor(200);
        assertNotNull(app.find("ib_back"));
        assertEquals("机构详情", app.text("tv_nick"));
    }

    @Test
    public void courseDetailsShowATrialCourseOrRecordAndTheContact() {
        openDetails("彩虹艺术培训中心");
        app.item("ptzlv_container", 5);
        app.await(CourseDetailsActivity.class);
        // "美术" is listed twice because inOrder needs two separate occurrences, one before the
        // hours and one after.
        inOrder(app.screen(), "美术", "共48课时", "每课时90分钟", "美术", "观察力、想象力与动手能力", "4~8岁");
        WebView page = app.current().findViewById(com.rennevio.parent.R.id.rc_webview);
        // The course description is loaded as HTML data, which Robolectric's WebView shadow keeps
        // as the last loadDataWithBaseURL call.
        assertEquals("<p>用色彩和线条画出孩子眼中的世界。</p>", Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data);
        app.item("ptzlv_container", 3);
        inOrder(app.screen(), "联系机构", "彩虹艺术培训中心", "科技园南路18号彩虹大厦2楼");

        app.back();
        // the trial records' row: its one record
        app.item("ptzlv_container", 3);
        app.await(CourseDetailsActivity.class);
        inOrder(app.screen(), "书法", "共24课时", "每课时60分钟", "握笔姿势与基本笔画", "6~12岁");
    }

    @Test
    public void anInstitutionWithNoCoursesShowsOnlyItsTrialCourses() {
        openDetails("星星音乐学校");
        app.item("ptzlv_container", 2);
        String screen = app.screen();
        inOrder(screen, "在读课程", "试听记录", "全部试听课程", "钢琴体验课", "加载更多");
        // This institution has no course bought, so neither section list has a row.
        assertFalse(screen, screen.contains("recycler_byby] RecyclerView rows=1"));
        assertFalse(screen, screen.contains("recycler_byby_yuyue] RecyclerView rows=1"));
    }
}
