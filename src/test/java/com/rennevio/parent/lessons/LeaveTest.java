/*
 * Drives leave and make-up requests for seed student 1's lesson 4, then checks the screens and the
 * stub server's record for that pair. Tests start from today's lesson through the home calendar
 * and submit leave with submitLeave. From there they open the make-up or withdrawal screens by
 * tapping the same lesson buttons, whose labels change with each step. Make-up slots are added
 * through the wheel popup in slot() and read back with rows(), and the toasts check their rules.
 * The contact tests follow the chat and phone choices to a conversation screen or a tel: intent.
 */
package com.rennevio.parent.lessons;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.AppDriver;
import com.rennevio.parent.AppTest;
import com.rennevio.parent.R;
import com.rennevio.parent.home.mvp.ui.activity.CencelLeaveActivity;
import com.rennevio.parent.home.mvp.ui.activity.HomeWorkDetailsActivity;
import com.rennevio.parent.home.mvp.ui.activity.LeaveActivity;
import com.rennevio.parent.home.mvp.ui.activity.MakeupApplicationActivity;
import com.rennevio.parent.home.mvp.ui.activity.MakeupApplicationCencelActivity;
import com.rennevio.parent.home.mvp.ui.activity.MakeupStateActovity;
import com.rennevio.parent.model.HttpRequest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongConversationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Leave and make-up lessons, asked, seen and withdrawn, and the teacher contacted. */
public class LeaveTest extends AppTest {

    /** Today's lesson (seed lesson 4), opened from the home tab's calendar. */
    private void todaysLesson() {
        // Taps the first calendar row and waits up to 5 s for the leave button to show.
        loggedIn();
        app.tap("rl_item");
        app.await(HomeWorkDetailsActivity.class);
        assertTrue(app.until(() -> app.find("tv_qingjia") != null, 5000));
    }


    /** The wheel popup: weekday (0 = Monday), start and end; the default is 11:00 to one lesson later. */
    private void slot(int week, int hour, int min, int hourEnd, int minEnd) {
        // Wheel positions equal the values shown: slot(5, 10, 0, 11, 30) reads back as 星期六
        // 10:00-11:30.
        app.tap("rl_add");
        app.item("week", week);
        app.item("hour", hour);
        app.item("min", min);
        app.item("hour_end", hourEnd);
        app.item("min_end", minEnd);
        app.tap("tv_ensure");
    }

    private List<String> rows() {
        // Only the children laid out on screen are read, so a row scrolled out of view would be
        // missed; the lists in these tests hold at most three rows.
        List<String> rows = new ArrayList<>();
        RecyclerView list = app.current().findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_time)).getText().toString());
        }
        return rows;
    }

    /** The leave's server record for seed student 1 and lesson 4, as the app left it. */
    private JsonObject record() {
        // Matches both studentId 1 and lessonId 4, and throws when there is no such record.
        for (JsonElement r : new Gson().toJsonTree(server.state().records).getAsJsonArray()) {
            JsonObject o = r.getAsJsonObject();
            if (o.get("studentId").getAsString().equals("1") && o.get("lessonId").getAsString().equals("4")) {
                return o;
            }
        }
        throw new AssertionError("no record");
    }

    private void submitLeave(String reason) {
        // Waits until the leave button's label changes, which shows that the leave was taken.
        app.type("comment_edit", reason);
        app.tap("mergeBtn");
        app.await(HomeWorkDetailsActivity.class);
        assertTrue(app.until(() -> "已请假".equals(app.text("tv_qingjia")), 5000));
    }

    @Test
    public void leaveWithMakeUpSlotsIsSentAndTheLessonShowsOnLeave() {
        todaysLesson();
        app.tap("tv_qingjia");
        app.await(LeaveActivity.class);
        assertTrue(app.until(() -> app.text("tv_ke") != null && app.text("tv_ke").length() > 0, 5000));
        assertEquals("创意美术", app.text("tv_ke"));
        assertEquals("18:30-20:00", app.text("tv_time"));
        assertEquals("王丽", app.text("tv_teacher"));
        // This is the count allowed before this leave; after one leave, the withdrawal screen
        // shows one fewer.
        assertEquals("可请假次数：2次", app.text("tv_qingjia"));
        app.tap("mergeBtn");
        // Submitting without a reason stops at this toast and stays on the screen.
        assertEquals("请输入请假原因", AppDriver.toastText());

        app.type("comment_edit", "发烧");
        app.tap("cb_check1");
        slot(5, 10, 0, 11, 30);
        slot(6, 9, 0, 10, 30);
        slot(0, 14, 0, 15, 30);
        // Slots are listed newest first: added Saturday, Sunday, Monday, they show as Monday,
        // Sunday, Saturday.
        assertEquals(Arrays.asList("星期一 14:00-15:30", "星期天 09:00-10:30", "星期六 10:00-11:30"), rows());
        // the user swipes the Monday row open and deletes it
        View row = ((RecyclerView) app.current().findViewById(R.id.listView)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // A swipe from 5 px inside the right edge to x 5, over 150 ms, opens the row's delete
        // action.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 5, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, row.getWidth() / 2f, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 5, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 5, y, 0));
        app.tap("删除");
        assertEquals(Arrays.asList("星期天 09:00-10:30", "星期六 10:00-11:30"), rows());

        submitLeave("发烧");
        assertEquals("已申请补课", app.text("tv_buke"));
        JsonObject leave = record();
        assertEquals("发烧", leave.get("leaveDesc").getAsString());
        // The wheel position plus one is sent as week, so Sunday at position 6 goes as "7" and
        // Saturday at 5 as "6". Seconds are added to the times, and the list order is kept.
        assertEquals("[{\"week\":\"7\",\"beginTime\":\"09:00:00\",\"endTime\":\"10:30:00\"},"
                        + "{\"week\":\"6\",\"beginTime\":\"10:00:00\",\"endTime\":\"11:30:00\"}]",
                leave.getAsJsonObject("makeUp").get("dates").toString());
    }

    @Test
    public void leaveWithoutAReasonSendsNoMakeUpSlots() {
        todaysLesson();
        app.tap("tv_qingjia");
        app.await(LeaveActivity.class);
        app.tap("cb_check1");
        slot(5, 10, 0, 11, 30);
        app.tap("mergeBtn");
        assertTrue(app.until(() -> "请输入请假原因".equals(AppDriver.toastText()), 5000));
        // The missing reason ends the submit, so the seed record for lesson 4 gets no make-up.
        assertNull(record().get("makeUp"));
    }

    @Test
    public void leaveIsWithdrawnAfterConfirming() {
        todaysLesson();
        app.tap("tv_qingjia");
        app.await(LeaveActivity.class);
        submitLeave("家里有事");
        app.tap("tv_qingjia");
        app.await(CencelLeaveActivity.class);
        assertTrue(app.until(() -> "家里有事".equals(app.text("tv_lvcontent")), 5000));
        // One fewer than the 2 shown before the leave.
        assertEquals("可请假次数：1次", app.text("tv_qingjia"));
        app.tap("mergeBtn");
        // Withdrawal asks for confirmation in a dialog before going on.
        assertEquals("是否撤销请假", app.text("title"));
        app.tap("sure");
        app.await(HomeWorkDetailsActivity.class);
        assertTrue(app.until(() -> "请假".equals(app.text("tv_qingjia")), 5000));
        // Withdrawing clears leaveId on the record.
        assertNull(record().get("leaveId"));
    }

    @Test
    public void leaveDetailsThatCannotLoadShowTheNetworkMessage() {
        todaysLesson();
        app.tap("tv_qingjia");
        app.await(LeaveActivity.class);
        submitLeave("家里有事");
        AppConst.BASE_URL = "http://localhost:1";
        HttpRequest.setHttpRequest();
        app.tap("tv_qingjia");
        app.await(CencelLeaveActivity.class);
        assertTrue(app.until(() -> "请检查网络".equals(AppDriver.toastText()), 5000));
    }

    @Test
    public void makeUpRequestNeedsSlotsThatDoNotOverlap() {
        todaysLesson();
        app.tap("tv_qingjia");
        app.await(LeaveActivity.class);
        submitLeave("出差");
        app.tap("tv_buke");
        app.await(MakeupApplicationActivity.class);
        assertEquals("补课申请", app.text("title"));
        app.tap("mergeBtn");
        assertEquals("请添加补课时间", AppDriver.toastText());

        slot(5, 10, 0, 11, 30);
        slot(2, 14, 0, 15, 30);
        // the same hours as Wednesday's on Saturday: only the Saturday row is compared
        slot(5, 14, 0, 15, 30);
        // The same hours on a different weekday do not overlap, so all three slots are kept.
        assertEquals(3, rows().size());
        // Saturday 11:00-12:30 overlaps Saturday 10:00-11:30 by 30 minutes.
        slot(5, 11, 0, 12, 30);
        assertEquals("时间段应该不能重叠", AppDriver.toastText());
        app.tap("tv_cancle");
        // Cancelling the popup leaves the list as it was, newest first.
        assertEquals(Arrays.asList("星期六 14:00-15:30", "星期三 14:00-15:30", "星期六 10:00-11:30"), rows());
        // shorter than the lesson
        slot(4, 9, 0, 10, 0);
        // 60 minutes is less than the 90 of the lesson's 18:30-20:00.
        assertEquals("时间段应该大于上课时间", AppDriver.toastText());
        app.tap("tv_cancle");

        app.tap("cb_check");
        app.tap("mergeBtn");
        app.await(HomeWorkDetailsActivity.class);
        assertTrue(app.until(() -> "已申请补课".equals(app.text("tv_buke")), 5000));
        JsonObject makeUp = record().getAsJsonObject("makeUp");
        // All three accepted slots are sent.
        assertEquals(3, makeUp.getAsJsonArray("dates").size());
    }

    @Test
    public void makeUpRequestIsWithdrawnAfterConfirming() {
        todaysLesson();
        app.tap("tv_qingjia");
        app.await(LeaveActivity.class);
        app.tap("cb_check1");
        slot(2, 16, 0, 17, 30);
        submitLeave("感冒");
        app.tap("tv_buke");
        app.await(MakeupApplicationCencelActivity.class);
        // This screen puts two spaces between weekday and time, where the request screens put one.
        assertTrue(app.until(() -> rows().equals(Arrays.asList("星期三  16:00-17:30")), 5000));
        assertEquals("撤销补课", app.text("mergeBtn"));
        app.tap("mergeBtn");
        assertEquals("是否撤销补课", app.text("title"));
        app.tap("sure");
        app.await(HomeWorkDetailsActivity.class);
        assertTrue(app.until(() -> "申请补课".equals(app.text("tv_buke")), 5000));
        // Withdrawing removes the makeUp entry from the record.
        assertNull(record().get("makeUp"));
    }

    @Test
    public void arrangedMakeUpLessonShowsAndItsTeacherIsContacted() {
        loggedIn();
        // seed lesson 2, a week ago: on leave, its make-up arranged in 美术B班
        app.start("com.rennevio.parent.home.mvp.ui.activity.HomeWorkDetailsActivity", "arrangingCoursesId=2", "studentId=1");
        assertTrue(app.until(() -> app.find("tv_buke") != null, 5000));
        // Lesson 2 is opened directly; its make-up is already arranged, and the button label shows
        // that.
        assertEquals("已处理补课", app.text("tv_buke"));
        app.tap("tv_buke");
        app.await(MakeupStateActovity.class);
        assertEquals("美术B班", app.text("tv_classname"));
        assertEquals("10:00-11:30", app.text("tv_time"));
        assertTrue(app.text("tv_date").contains("  星期"));
        assertEquals("李娜", app.text("tv_teacher"));
        // This make-up shows no assistant row.
        assertNull(app.find("ll_zhujiao"));
        app.tap("ll_zhu");
        // ll_zhu opens a choice of chat or phone.
        assertTrue(app.until(() -> app.find("发送消息") != null, 5000));
        app.tap("发送消息");
        app.await(RongConversationActivity.class);
        // The conversation title joins the class and the teacher with a middle dot.
        assertEquals("美术B班·李娜", app.text("title"));
        app.back();
        app.await(MakeupStateActovity.class);
        app.tap("ll_zhu");
        assertTrue(app.until(() -> app.find("电话联系") != null, 5000));
        app.tap("电话联系");
        // The phone choice leaves a tel: intent with the teacher's number in app.unhandled.
        assertEquals("tel:13900000002", app.unhandled.getData().toString());
    }

    @Test
    public void teacherIsContactedByGroupChatOrPhone() {
        todaysLesson();
        app.tap("tv_qingjia");
        app.await(LeaveActivity.class);
        // Waits for the teacher's name to show before opening the contact choice.
        assertTrue(app.until(() -> app.text("tv_teacher") != null && app.text("tv_teacher").length() > 0, 5000));
        app.tap("ll_lianxi");
        assertTrue(app.until(() -> app.find("发送消息") != null, 5000));
        app.tap("发送消息");
        app.await(RongConversationActivity.class);
        assertEquals("美术A班·王丽", app.text("title"));
        app.back();
        app.await(LeaveActivity.class);
        app.tap("ll_lianxi");
        assertTrue(app.until(() -> app.find("电话联系") != null, 5000));
        app.tap("电话联系");
        assertEquals("tel:13900000001", app.unhandled.getData().toString());
    }
}
