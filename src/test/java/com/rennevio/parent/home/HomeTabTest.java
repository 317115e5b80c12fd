/*
 * Checks the home tab against the stub server's seeded lessons: the week and month calendars, the
 * day's lesson list, the operations menu and its sign-in, leave and homework pickers. Calendar
 * checks read the GridView the pager currently shows and compare the days whose marker is visible
 * with the days that LESSON_DAYS puts in that grid, so they hold on any run date. Several tests
 * change server state before or after login, or point HttpRequest at an unreachable port, to reach
 * the empty, failure and cached paths. One test drives DateFactory directly on fixed 2021 dates.
 */
package com.rennevio.parent.home;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.home.mvp.ui.activity.HomeWorkDetailsActivity;
import com.rennevio.parent.home.mvp.ui.activity.LeaveActivity;
import com.rennevio.parent.home.mvp.ui.activity.OperationActivity;
import com.rennevio.parent.home.mvp.ui.activity.QRCodeScanActivity;
import com.rennevio.parent.home.mvp.ui.activity.QiandaoActivity;
import com.rennevio.parent.home.mvp.ui.activity.SigninActivity;
import com.rennevio.parent.message.mvp.ui.activity.WebViewActivity;
import com.rennevio.parent.mine.activity.mvp.ui.LearningInstitutionActivity;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.ui_activity.HomeActivity;
import com.rennevio.parent.ui_activity.mine.baby.AddBabyActivity;
import com.rennevio.parent.widget.view.CalendarListView.entity.Dateinfo;
import com.rennevio.parent.widget.view.CalendarListView.utils.DateBase;
import com.rennevio.parent.widget.view.CalendarListView.utils.DateFactory;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab, its lesson calendar, the operations menu and the lesson pickers. */
public class HomeTabTest extends HomeAppTest {

    /** The page the pager shows now. */
    GridView page(String pager) {
        // The pager keeps neighbouring pages as children too. The page on screen is the child
        // whose left edge equals the pager's scroll offset, so taking the first child could give
        // an off-screen week or month.
        ViewPager view = (ViewPager) app.find(pager);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i).getLeft() == view.getScrollX()) {
                return (GridView) view.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows");
    }

    /** The days of the grid that carry a child's lesson marker. */
    static Set<String> marked(GridView grid) {
        Set<String> days = new TreeSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Child i is paired with item i, which matches only while the grid is laid out from
            // its first cell. Only cells whose iv_point1 marker is visible count.
            if (grid.getChildAt(i).findViewById(R.id.iv_point1).getVisibility() == View.VISIBLE) {
                days.add(grid.getItemAtPosition(i).toString());
            }
        }
        return days;
    }

    /** The days of the grid that have a lesson in the seed. */
    static Set<String> lessonDays(GridView grid) {
        // Seed lesson days are formatted yyyy-MM-dd, the same text a cell's toString gives. For
        // example, a lesson fourteen days back can still sit in this month's grid as a padding
        // cell and must then be marked too.
        Set<String> lessons = new HashSet<>();
        for (int offset : LESSON_DAYS) {
            lessons.add(day(offset, "yyyy-MM-dd"));
        }
        // A TreeSet keeps days sorted, so a failing equality with marked shows both sets in date
        // order.
        Set<String> days = new TreeSet<>();
        for (int i = 0; i < grid.getCount(); i++) {
            if (lessons.contains(grid.getItemAtPosition(i).toString())) {
                days.add(grid.getItemAtPosition(i).toString());
            }
        }
        return days;
    }

    void tapCell(GridView grid, String day) {
        for (int i = 0; i < grid.getCount(); i++) {
            if (grid.getItemAtPosition(i).toString().equals(day)) {
                // The position is also passed as the id. The short wait lets the day's list update
                // before the caller looks at it.
                grid.performItemClick(grid.getChildAt(i), i, i);
                app.waitFor(100);
                return;
            }
        }
        throw new AssertionError("no cell " + day);
    }

    @Test
    public void homeTabShowsTheChildrensLessonsAndACardOpensTheLesson() {
        loggedIn();
        awaitShown("tv_time");
        // The seed has both children and courses, so neither empty panel should show.
        assertFalse(shown("ll_nobyby") || shown("ll_nukecheng"));
        assertEquals("18:30-20:00", app.text("tv_time"));
        assertEquals(lessonDays(page("viewpager_week")), marked(page("viewpager_week")));

        app.tap("rl_item");
        Activity details = app.await(HomeWorkDetailsActivity.class);
        // The first card belongs to lesson 4 of student 1, and both ids travel as string extras.
        assertEquals("4", details.getIntent().getStringExtra("arrangingCoursesId"));
        assertEquals("1", details.getIntent().getStringExtra("studentId"));
    }

    @Test
    public void theLastAnswerIsShownWhenTheServerCannotBeReached() {
        loggedIn();
        awaitShown("tv_time");
        app.back();
        // Port 1 has no listener, and setHttpRequest rebuilds the client with the new base URL.
        // After logging in again, the time shown can only come from the answer kept from the first
        // run.
        AppConst.BASE_URL = "http://localhost:1";
        HttpRequest.setHttpRequest();
        toLogin();
        app.await(HomeActivity.class);
        app.until(() -> "18:30-20:00".equals(app.text("tv_time")), 10000);
        assertEquals("18:30-20:00", app.text("tv_time"));
    }

    @Test
    public void aFamilyWithoutChildrenIsAskedToAddOne() {
        // With no students the add-child panel shows, and its head image opens the add-child
        // screen.
        server.state().students.clear();
        loggedIn();
        awaitShown("ll_nobyby");
        app.tap("im_head");
        app.await(AddBabyActivity.class);
    }

    @Test
    public void childrenWithoutCoursesGetTheNoCoursesPanel() {
        // With no contracts the no-courses panel shows, and its choose button opens the
        // institution list.
        server.state().contracts.clear();
        loggedIn();
        awaitShown("ll_nukecheng");
        app.tap("ll_xuanke");
        app.await(LearningInstitutionActivity.class);
    }

    @Test
    public void calendarListsTheTappedDayTogglesAndLoadsTheMonthSwipedTo() {
        loggedIn();
        awaitShown("tv_time");
        app.tap("iv_change");
        assertFalse(shown("viewpager_week"));
        GridView month = page("viewpager_month");
        assertEquals(lessonDays(month), marked(month));

        Set<String> lessons = lessonDays(month);
        String free = null;
        // The scan starts at cell 0 and skips padding cells from the months around, stopping at
        // the first current-month day without a seed lesson.
        for (int i = 0; free == null; i++) {
            Dateinfo cell = (Dateinfo) month.getItemAtPosition(i);
            if (cell.getMonth_type() == Dateinfo.TYPE.CURRENT_MONTH && !lessons.contains(cell.toString())) {
                free = cell.toString();
            }
        }
        tapCell(month, free);
        // A free day hides the list and shows the no-lessons panel. Today shows a single row with
        // the seeded time.
        assertTrue(shown("rl_nomoer") && !shown("recyclerview"));
        tapCell(month, day(0, "yyyy-MM-dd"));
        assertEquals(Arrays.asList("18:30-20:00"), column("recyclerview", R.id.tv_time));

        // Page 121 is expected to be next month, which makes 120 the current month. Going back to
        // 120 reloads today's list.
        app.item("viewpager_month", 121);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        String nextMonth = new java.text.SimpleDateFormat("yyyy-MM").format(next.getTime());
        // The wait covers both the header and the markers, because markers appear only after the
        // new month's lessons load.
        app.until(() -> nextMonth.equals(app.text("tv_date")) && lessonDays(page("viewpager_month")).equals(marked(page("viewpager_month"))), 10000);
        assertEquals(nextMonth, app.text("tv_date"));
        assertEquals(lessonDays(page("viewpager_month")), marked(page("viewpager_month")));
        app.item("viewpager_month", 120);
        app.until(() -> shown("recyclerview") && Arrays.asList("18:30-20:00").equals(column("recyclerview", R.id.tv_time)), 10000);
        assertEquals(Arrays.asList("18:30-20:00"), column("recyclerview", R.id.tv_time));

        app.tap("iv_change");
        assertTrue(shown("viewpager_week") && !shown("viewpager_month"));
    }

    /** Moves the seed's n-th lesson to today, from begin to end ("HH:mm"). */
    void today(int n, String begin, String end) {
        Object lesson = server.state().lessons.get(n);
        for (String[] field : new String[][]{{"beginDate", begin}, {"endDate", end}}) {
            // Each time is set through stubserver.State.at with day offset 0. beginDate and
            // endDate are replaced on the lesson object in the server's list by reflection.
            ReflectionHelpers.setField(lesson, field[0], ReflectionHelpers.callStaticMethod(stubserver.State.class, "at",
                    ReflectionHelpers.ClassParameter.from(int.class, 0), ReflectionHelpers.ClassParameter.from(String.class, field[1])));
        }
    }

    @Test
    public void lessonsOfOneHourShareItsLabelAfterScrollingBack() {
        // Lessons 3 and 7 both start in the six o'clock hour and lesson 5 is set late in the
        // evening.
        today(3, "06:00", "07:00");
        today(7, "06:30", "07:30");
        today(5, "22:00", "23:00");
        loggedIn();
        RecyclerView rows = (RecyclerView) app.find("recyclerview");
        assertTrue(app.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 18, 5000));
        // Scrolling to the end and back makes the list rebind recycled holders. settle lets layout
        // finish before the holders are read.
        rows.scrollBy(0, 100000);
        app.settle();
        rows.scrollBy(0, -100000);
        app.settle();
        // Row 0 shows the hour label and row 1, in the same hour, hides it but keeps its space.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.timez).getVisibility());
        assertEquals(View.INVISIBLE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.timez).getVisibility());
    }

    @Test
    public void monthGridsAreWholeMondayFirstWeeksPaddedWithTheMonthsAround() {
        DateBase base = new DateBase();
        Calendar may = Calendar.getInstance();
        // Calendar.getInstance keeps the current time of day; only the date matters here.
        may.set(2021, Calendar.MAY, 15);
        base.setCalendar(may.getTime());
        DateFactory factory = new DateFactory(base);
        // May 2021 begins on a Saturday and ends on a Monday: 5 + 31 + 6 cells
        List<Dateinfo> grid = factory.getMonthData(0);
        // 5 April days plus 31 May days plus 6 June days make 42 cells, six Monday-first weeks. So
        // index 4 is April 30, index 35 is May 31, and index 36 is June 1.
        assertEquals(42, grid.size());
        assertEquals("2021-04-26", grid.get(0).toString());
        assertEquals(Dateinfo.TYPE.LAST_MONTH, grid.get(4).getMonth_type());
        assertEquals("2021-05-01", grid.get(5).toString());
        assertEquals(Dateinfo.TYPE.CURRENT_MONTH, grid.get(35).getMonth_type());
        assertEquals(Dateinfo.TYPE.NEXT_MONTH, grid.get(36).getMonth_type());
        assertEquals("2021-06-06", grid.get(41).toString());
        // May 15 sits at index 5 + 14 = 19.
        assertEquals(19, factory.currentPosition);
        // February 2021 begins on a Monday and fills four whole weeks
        grid = factory.getMonthData(-3);
        assertEquals(28, grid.size());
        assertEquals("2021-02-01", grid.get(0).toString());
        // currentPosition is 0 here, compared with 19 for the base month.
        assertEquals(0, factory.currentPosition);
    }

    @Test
    public void operationsMenuShowsThePendingHomeworkAndOpensItsRows() {
        loggedIn();
        app.tap("gotoTalkImgBtnt");
        app.await(OperationActivity.class);
        // the count comes with the home tab's answer, as event 8007 if the menu is already open
        app.until(() -> "1".equals(app.text("tv_notice")), 10000);
        // One pending homework is counted.
        assertEquals("1", app.text("tv_notice"));
        app.tap("沟通");
        // The communication row shows a toast and does not open a screen.
        assertEquals("发起沟通", com.rennevio.parent.AppDriver.toastText());
        app.tap("帮助中心");
        Activity help = app.await(WebViewActivity.class);
        assertEquals("帮助中心", help.getIntent().getStringExtra("title"));
        // The help row opens the web view with its title and help page address as extras.
        assertEquals("http://m.parent-app.example/h5/parent_help.html", help.getIntent().getStringExtra("url"));
        app.back();
        app.tap("扫一扫");
        app.await(QRCodeScanActivity.class);
    }

    @Test
    public void eachPickerListsTheLessonsItsModeQualifiesAndOpensTheirScreen() {
        loggedIn();
        app.tap("gotoTalkImgBtnt");
        app.tap("签到");
        app.await(SigninActivity.class);
        awaitShown("ll_onclick");
        // today's lesson only, though the trial lesson in two days is fetched too
        assertEquals(Arrays.asList(day(0, "MM月dd日")), column("x_recycler_view", R.id.tv_date));
        app.tap("ll_onclick");
        Activity signIn = app.await(QiandaoActivity.class);
        assertEquals("4", signIn.getIntent().getStringExtra("arrangingCoursesId"));
        assertEquals("1", signIn.getIntent().getStringExtra("studentId"));
        app.back();
        app.back();

        app.tap("请假");
        awaitShown("ll_onclick");
        // this week's lessons but the trial one
        assertEquals(Arrays.asList(day(0, "MM月dd日"), day(7, "MM月dd日")), column("x_recycler_view", R.id.tv_date));
        app.tap(day(7, "MM月dd日"));
        Activity leave = app.await(LeaveActivity.class);
        assertEquals("5", leave.getIntent().getStringExtra("arrangingCoursesId"));
        // The leave screen gets the lesson's length in milliseconds: 18:30 to 20:00 is 90 minutes,
        // 90 × 60 × 1000 = 5,400,000.
        assertEquals(90 * 60 * 1000L, leave.getIntent().getLongExtra("time", 0));
        app.back();
        app.back();

        app.tap("作业");
        awaitShown("ll_onclick");
        // homework still due; the one whose time is up is not
        assertEquals(Arrays.asList(day(-3, "MM月dd日")), column("x_recycler_view", R.id.tv_date));
        app.tap("ll_onclick");
        Activity homework = app.await(HomeWorkDetailsActivity.class);
        assertEquals("3", homework.getIntent().getStringExtra("arrangingCoursesId"));
    }

    @Test
    public void pickersWithNothingToDoShowTheirEmptyPanel() {
        loggedIn();
        // Records are cleared after login and before the menu opens. The three empty texts are
        // collected in order and compared once, so a single mismatch reports all three.
        server.state().records.clear();
        app.tap("gotoTalkImgBtnt");
        List<String> empty = new ArrayList<>();
        for (String row : new String[]{"签到", "请假", "作业"}) {
            app.tap(row);
            awaitShown("nodata");
            empty.add(app.text("tv_nodata"));
            app.back();
        }
        assertEquals(Arrays.asList("暂无需要签到的课程", "暂无需要请假的课程", "暂无作业需要完成"), empty);
    }

    @Test
    public void signInAndLeavePickersStayOpenWhenTheServerFails() {
        loggedIn();
        // records of lessons the server no longer holds: its lesson lists fail with HTTP 500
        server.state().lessons.clear();
        app.tap("gotoTalkImgBtnt");
        for (String row : new String[]{"签到", "请假"}) {
            app.tap(row);
            app.waitFor(1500);
            // The leave row opens SigninActivity too, so this class check covers both pickers.
            assertEquals(SigninActivity.class, app.current().getClass());
            app.back();
        }
    }

    @Test
    public void theLeavePickerHoldsNoRowAfterTheLastLeave() {
        // Removing lesson 5's records leaves today's lesson as the only leave row. After leave is
        // submitted for it, the picker reloads with no rows and shows its empty panel.
        server.state().records.removeIf(record -> "5".equals(ReflectionHelpers.getField(record, "lessonId")));
        loggedIn();
        app.tap("gotoTalkImgBtnt");
        app.tap("请假");
        awaitShown("ll_onclick");
        app.tap("ll_onclick");
        app.await(LeaveActivity.class);
        app.type("comment_edit", "发烧");
        app.tap("mergeBtn");
        app.await(SigninActivity.class);
        awaitShown("nodata");
        assertEquals(new ArrayList<String>(), column("x_recycler_view", R.id.tv_date));
    }

    @Test
    public void homeworkPickerOffersARetryWhenTheServerCannotBeReached() {
        loggedIn();
        app.tap("gotoTalkImgBtnt");
        // The client points at the dead port before homework is opened, so the retry panel shows.
        // It is pointed back at the server's port before retry, and the retry then loads rows and
        // hides the panel.
        AppConst.BASE_URL = "http://localhost:1";
        HttpRequest.setHttpRequest();
        app.tap("作业");
        awaitShown("nonetwork");
        AppConst.BASE_URL = "http://localhost:" + server.port();
        HttpRequest.setHttpRequest();
        app.tap("bt_nonetwork");
        awaitShown("ll_onclick");
        assertFalse(shown("nonetwork"));
    }
}
