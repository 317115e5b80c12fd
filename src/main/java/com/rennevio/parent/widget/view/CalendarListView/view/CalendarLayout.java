/*
 * A calendar header that shows either a pager of month grids or a pager of one-week rows, and
 * keeps both on the same selected day. Month pages reuse three CalendarView grids and week pages
 * reuse five CalendarWeekView rows; each page takes the view at page index modulo the list size.
 * Page 120 (months) and page 600 (weeks) stand for dateBase's month and week. A tap or swipe in
 * one pager stores a target cell in clickOtherMonthDayPosition or
 * tempWeekPositionBecauseMonthChange, then moves the other pager with a posted setCurrentItem. The
 * other pager's page-change handler uses that field and resets it to -1, and changes reach callers
 * through the two listener interfaces.
 */
package com.rennevio.parent.widget.view.CalendarListView.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.model.HomePrompt;
import com.rennevio.parent.widget.view.CalendarListView.adapter.TopViewPagerAdapter;
import com.rennevio.parent.widget.view.CalendarListView.adapter.TopWeekPagerAdapter;
import com.rennevio.parent.widget.view.CalendarListView.entity.Dateinfo;
import com.rennevio.parent.widget.view.CalendarListView.listener.ClickMonthItemListener;
import com.rennevio.parent.widget.view.CalendarListView.listener.ClickWeekItemListener;
import com.rennevio.parent.widget.view.CalendarListView.utils.DateBase;
import com.rennevio.parent.widget.view.CalendarListView.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarLayout extends LinearLayout {


    /**
     * 左上角文字
     */
    private TextView tvDate;

    /**
     * 本月周月模式切换
     */
    private ImageView ivChange;


    /**
     * 顶部包含月模式和周模式的viewpager
     */
    private ViewPager viewPagerMonth;
    /**
     * viewPager的大小，包括所有的行数
     */
    private int viewPagerMonthHeight;
    /**
     * 上面月模式的ViewPager的适配器
     */
    private TopViewPagerAdapter adapter;
    /**
     * 周模式的ViewPager
     */
    private ViewPager viewPagerWeek;
    /**
     * 底下周模式的ViewPager的适配器
     */
    private TopWeekPagerAdapter weekAdapter;

    /**
     * 初始显示的月份数
     */
    private int INIT_PAGER_INDEX = 12 * 10;//120
    /**
     * 存储我们的当前月视图的list
     */
    private List<View> calendarViews = new ArrayList<>();

    /**
     * 当前月视图的位置
     */
    private int currentMonthIndex = INIT_PAGER_INDEX;

    /**
     * 存储我们的当前周视图的集合
     */
    private List<View> weekViews = new ArrayList<>();
    /**
     * 当前周视图的位置
     */
    private int currentWeekIndex = INIT_PAGER_INDEX * 5;
    /**
     * 点击了上月或者下月列表
     */
    private int clickOtherMonthDayPosition = -1;

    /**
     * 月变化导致位置变化
     */
    private int tempWeekPositionBecauseMonthChange = -1;

    /**
     * 记录当前日历的行数
     */
    private int rowNum;


    /**
     * Main-thread handler. setCurrentItem calls on the other pager are posted here, so they run
     * after the current click or page-change callback has returned rather than inside it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 当前时间的基准,如需要改时间，重新设置，一般是今天为准
     */
    private DateBase dateBase = new DateBase();

    /**
     * Receives the newly selected day when a tap, or a week swipe in week mode, changes the
     * selection.
     */
    public interface onDateChangeListener {
        void onDateChange(Dateinfo dateinfo);
    }

    private onDateChangeListener onDateChangeListener;

    /**
     * Receives the first and last cells of the shown month grid plus its selected day. These come
     * from CalendarView.getFirstDate/getLastDate, so start and end may fall in the neighbouring
     * months.
     */
    public interface onMonthChangeListener {
        void onMonthChange(Dateinfo start, Dateinfo end, Dateinfo show);
    }

    private onMonthChangeListener onMonthChangeListener;

    /**
     * Starting mode only: the first global layout pass flips it to week through
     * ivChange.performClick.
     */
    private CALENDARMODE mode = CALENDARMODE.month;//默认日历是月模式

    private enum CALENDARMODE {
        month, week
    }

    //事务事件显示标记
    private ArrayList<HomePrompt> events;

    /**
     * Builds the children and both pagers right away; the switch to week mode comes only after the
     * first layout pass.
     */
    public CalendarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates R.layout.view_calendar into this layout, which must supply the four views
        // looked up by id below.
        View.inflate(context, R.layout.view_calendar, this);

        tvDate = findViewById(R.id.tv_date);
        ivChange = findViewById(R.id.iv_change);
        viewPagerMonth = findViewById(R.id.viewpager_month);
        viewPagerWeek = findViewById(R.id.viewpager_week);

        //初始化时间
        tvDate.setText(DateUtils.getTodayString(dateBase.getCalendar()).substring(0, 7).replace("年", "-"));

        //获取总共日历的高度，首次布局后切换到周模式
        viewPagerMonth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this body run once, on the first layout pass
                // only.
                viewPagerMonth.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The height is read while the month pager is still visible, so it is the full
                // multi-row height, before the click below hides the pager.
                viewPagerMonthHeight = viewPagerMonth.getHeight();

                // mode is still month here, so this click toggles to week mode. It works because
                // the click listener below is attached in the constructor, before any layout pass
                // happens.
                ivChange.performClick();
            }
        });

        // Read before any layout has run; the global layout callback above overwrites it with the
        // measured height.
        viewPagerMonthHeight = viewPagerMonth.getHeight();

        //初始化月份
        initCalendar();

        //初始化周日历
        initWeek();

        // The toggle only swaps which pager is visible and the icon. Neither pager changes page,
        // because the page-change handlers already keep both in step.
        ivChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                //点击切换日历模式
                if (mode == CALENDARMODE.month) {
                    mode = CALENDARMODE.week;
                    viewPagerMonth.setVisibility(GONE);
                    viewPagerWeek.setVisibility(VISIBLE);

                    ivChange.setImageResource(R.drawable.shouye_icon_yuemoshi);
                } else {
                    mode = CALENDARMODE.month;
                    viewPagerMonth.setVisibility(VISIBLE);
                    viewPagerWeek.setVisibility(GONE);

                    ivChange.setImageResource(R.drawable.shouye_icon_zhou);
                }
            }
        });

    }

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Builds the three reused month grids with offsets 0, 1 and 2, wires their taps to the week
     * pager, and opens the month pager on page INIT_PAGER_INDEX.
     */
    private void initCalendar() {
        //初始化起始页为10年
        for (int i = 0; i < 3; i++) {
            CalendarView calendarView = new CalendarView(getContext(), i, dateBase);
            //第一次拿到应该显示多少行
            if (i == 0) {
                // Only the first grid is asked. Its selected cell divided by 7 gives the row, e.g.
                // cell 17 gives row 2. A result of -1 means no selection, and rowNum stays 0.
                int position = calendarView.getShowDate();
                if (position != -1) {
                    rowNum = position / 7;
                }
            }

            calendarView.setClickMonthItemListener(new ClickMonthItemListener() {
                @Override
                public void onClickMonthItemListener(int position, Dateinfo dateinfo) {
                    //点击了当月的
                    if (dateinfo.getMonth_type() == Dateinfo.TYPE.CURRENT_MONTH) {

                        //通知
                        onDateChange(dateinfo);
                        // Keeps the row so later week taps and swipes can turn a week column back
                        // into a month cell (column + rowNum * 7).
                        rowNum = position / 7;

                        //同时顶部周对应更改
                        tempWeekPositionBecauseMonthChange = dateinfo.getWeek();

                        //这下面改变位置
                        int weekAway = DateUtils.getWeekAwayFromThisWeek(dateinfo.getDate(), dateBase);
                        // Week pages are centred on INIT_PAGER_INDEX * 5 = 600 for dateBase's
                        // week, so a date two weeks later lands on page 602.
                        final int weekPage = INIT_PAGER_INDEX * 5 + weekAway;

                        // If the week pager already shows that week, no page change will fire, so
                        // the column is applied here and the pending value is cleared. Otherwise
                        // changeToOtherWeek uses it after the posted move.
                        if (viewPagerWeek.getCurrentItem() == weekPage) {
                            CalendarWeekView weekView = (CalendarWeekView) weekViews.get(viewPagerWeek.getCurrentItem() % weekViews.size());
                            weekView.setShowDate(tempWeekPositionBecauseMonthChange);

                            tempWeekPositionBecauseMonthChange = -1;

                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    viewPagerWeek.setCurrentItem(weekPage, false);
                                }
                            });
                        }

                    } else {//点击了其他月
                        //记录点击过的行，到changeToOtherPage里面去处理，分为了上月和下月，上月position小于set月，下月position大于set月
                        clickOtherMonthDayPosition = position;

                    }
                }
            });
            calendarViews.add(calendarView);
        }

        // Page INIT_PAGER_INDEX shows dateBase's month, and page p shows the month p - 120 away,
        // drawn in grid p % 3. Pages cannot go below 0, which leaves 120 months before it.
        adapter = new TopViewPagerAdapter(getContext(), calendarViews, INIT_PAGER_INDEX, dateBase);
        viewPagerMonth.setAdapter(adapter);
        viewPagerMonth.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                changeToOtherPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is registered before this call, but changeToOtherPage ignores page 120
        // because currentMonthIndex already starts there.
        viewPagerMonth.setCurrentItem(INIT_PAGER_INDEX);
    }

    /**
     * Builds the five reused week rows with offsets 0 to 4, wires their taps to the month pager,
     * and opens the week pager on page 600.
     */
    private void initWeek() {
        for (int i = 0; i < 5; i++) {
            CalendarWeekView weekView = new CalendarWeekView(getContext(), i, dateBase);
            weekView.setClickWeekItemListener(new ClickWeekItemListener() {
                @Override
                public void onClickWeekItemListener(int position, Dateinfo dateinfo) {

                    int monthAway = DateUtils.getMonthAwayFromThisMonth(dateinfo.getDate(), dateBase);
                    final int monthPage = INIT_PAGER_INDEX + monthAway;
                    if (viewPagerMonth.getCurrentItem() == monthPage) {

                        // The same month is on screen, so the tapped column plus the remembered
                        // row gives the month cell, e.g. column 3 on row 2 is cell 17.
                        int monthPosition = position + rowNum * 7;


                        CalendarView calendarView = (CalendarView) calendarViews.get(viewPagerMonth.getCurrentItem() % calendarViews.size());
                        calendarView.setShowDate(monthPosition);

                        onDateChange(calendarView.getShowDateInfo());
                    } else {//点击了其他月
                        //记录点击过的行，到changeToOtherPage里面去处理，分为了上月和下月，上月position小于set月，下月position大于set月

                        Calendar setCalendar = Calendar.getInstance();
                        setCalendar.setTime(dateinfo.getDate());
                        setCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        // Turns Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) into a Monday-first
                        // column: Monday gives 0, and Sunday gives -1, wrapped to 6.
                        int weekDay = setCalendar.get(Calendar.DAY_OF_WEEK) - 2;
                        if (weekDay < 0) {
                            weekDay += 7;//CalendarView中的preMonthWeek一样
                        }

                        int day = dateinfo.getDay();
                        // This is the tapped day's cell in its own month grid: the column of day 1
                        // plus day - 1. E.g. a month starting on Wednesday (column 2) gives cell
                        // 16 for day 15. changeToOtherPage selects that cell after the posted
                        // move.
                        clickOtherMonthDayPosition = weekDay + day - 1;


                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                viewPagerMonth.setCurrentItem(monthPage, false);
                            }
                        });


                    }
                }
            });
            weekViews.add(weekView);
        }


        // The week adapter gets 600 as its centre page, and page p is drawn in row view p % 5.
        weekAdapter = new TopWeekPagerAdapter(getContext(), weekViews, INIT_PAGER_INDEX * 5, dateBase);
        viewPagerWeek.setAdapter(weekAdapter);
        viewPagerWeek.setCurrentItem(INIT_PAGER_INDEX * 5);
        // This listener is added after setCurrentItem, so the first jump to page 600 never reaches
        // changeToOtherWeek.
        viewPagerWeek.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeToOtherWeek(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Handles a month page change. It picks the page's grid and selects a pending cell, or else
     * lets the grid refresh its own selection. It then updates rowNum and, in month mode, reports
     * the month and moves the week pager to the selected day's week.
     */
    private void changeToOtherPage(int pageIndex) {
        // Selecting the page already handled does nothing, which also covers the starting page
        // 120.
        if (pageIndex != currentMonthIndex) {
            currentMonthIndex = pageIndex;

            CalendarView calendarView = (CalendarView) calendarViews.get(pageIndex % calendarViews.size());

            // In week mode the month is reported only here, when a week tap or swipe drove the
            // change; the block further down runs in month mode only.
            if (clickOtherMonthDayPosition != -1) {
                calendarView.setShowDate(clickOtherMonthDayPosition);
                if (mode == CALENDARMODE.week)
                    this.onMonthChange(calendarView.getFirstDate(), calendarView.getLastDate(), calendarView.getShowDateInfo());
            } else {
                calendarView.refreshShowDate();//就显示一个选中日期
            }

            Dateinfo dateinfo = calendarView.getShowDateInfo();
            // Cleared after use, so a later plain swipe falls back to refreshShowDate.
            clickOtherMonthDayPosition = -1;

            // The row of the grid's selected cell, kept so week columns can be mapped back into
            // this month.
            rowNum = calendarView.getRowNum();

            if (mode == CALENDARMODE.month) {
                this.onMonthChange(calendarView.getFirstDate(), calendarView.getLastDate(), dateinfo);

                //周变化位置
                tempWeekPositionBecauseMonthChange = dateinfo.getWeek();

                //这下面改变位置
                int weekAway = DateUtils.getWeekAwayFromThisWeek(dateinfo.getDate(), dateBase);
                final int weekPage = INIT_PAGER_INDEX * 5 + weekAway;

                // Same hand-off as in the month tap handler: apply the column here if the pager is
                // already on that week, or else let changeToOtherWeek use it after the move.
                if (viewPagerWeek.getCurrentItem() == weekPage) {
                    CalendarWeekView weekView = (CalendarWeekView) weekViews.get(viewPagerWeek.getCurrentItem() % weekViews.size());
                    weekView.setShowDate(tempWeekPositionBecauseMonthChange);

                    tempWeekPositionBecauseMonthChange = -1;

                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            viewPagerWeek.setCurrentItem(weekPage, false);
                        }
                    });
                }

            }
        }
    }

    /**
     * Handles a week page change. It re-sends events to the row and applies a column left by a
     * month change. If the user moved weeks in week mode, it moves the month selection to match.
     */
    private void changeToOtherWeek(int pageIndex) {
        if (pageIndex != currentWeekIndex) {
            CalendarWeekView weekView = (CalendarWeekView) weekViews.get(viewPagerWeek.getCurrentItem() % weekViews.size());
            // Events are sent again on each week change because the five row views are reused for
            // many weeks.
            weekView.setEvents(events);

            // A pending column means the month pager caused this move, so the month side is
            // already in step and is left alone.
            if (tempWeekPositionBecauseMonthChange != -1) {
                weekView.setShowDate(tempWeekPositionBecauseMonthChange);
                tempWeekPositionBecauseMonthChange = -1;
            } else {
                weekView.refreshShowDate();
                // Only a week move made while weeks are shown drives the month pager; in month
                // mode the month pager leads.
                if (mode == CALENDARMODE.week) {
                    //月变
                    Dateinfo dateinfo = weekView.getShowDateInfo();//星期
                    int position = weekView.getShowDate();//位置
                    int monthAway = DateUtils.getMonthAwayFromThisMonth(dateinfo.getDate(), dateBase);
                    final int monthPage = INIT_PAGER_INDEX + monthAway;
                    if (viewPagerMonth.getCurrentItem() == monthPage) {

                        // Still in the same month, so the remembered row moves one step per page
                        // in the swipe direction. E.g. row 2, one week forward, column 4 gives
                        // cell 4 + 3 * 7 = 25.
                        if (pageIndex > currentWeekIndex) {//向下划，rowNum加1
                            rowNum++;
                        } else if (pageIndex < currentWeekIndex) {//向上划，rowNum减1
                            rowNum--;
                        }
                        position = position + rowNum * 7;


                        CalendarView calendarView = (CalendarView) calendarViews.get(viewPagerMonth.getCurrentItem() % calendarViews.size());
                        calendarView.setShowDate(position);

                        onDateChange(dateinfo);
                    } else {//点击了其他月
                        //记录点击过的行，到changeToOtherPage里面去处理，分为了上月和下月，上月position小于set月，下月position大于set月

                        Calendar setCalendar = Calendar.getInstance();
                        setCalendar.setTime(dateinfo.getDate());
                        setCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        int weekDay = setCalendar.get(Calendar.DAY_OF_WEEK) - 2;
                        if (weekDay < 0) {
                            weekDay += 7;//CalendarView中的preMonthWeek一样
                        }

                        int day = dateinfo.getDay();
                        // Same day-to-cell mapping as in the week tap handler. changeToOtherPage
                        // then selects this cell and, since the mode is week, reports the new
                        // month.
                        clickOtherMonthDayPosition = weekDay + day - 1;

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                viewPagerMonth.setCurrentItem(monthPage, false);
                            }
                        });


                    }
                }
            }
            // Updated last so the direction check above compares against the page handled before.
            currentWeekIndex = pageIndex;
        }
    }

    public void onDateChange(Dateinfo dateinfo) {
        if (onDateChangeListener != null)
            onDateChangeListener.onDateChange(dateinfo);
    }

    /**
     * The header shows the selected day's month: the first seven characters of
     * DateUtils.getTodayString with any 年 turned into a dash, the same format the constructor uses
     * for today.
     */
    public void onMonthChange(Dateinfo start, Dateinfo end, Dateinfo show) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(show.getDate());
        tvDate.setText(DateUtils.getTodayString(calendar).substring(0, 7).replace("年", "-"));

        if (onMonthChangeListener != null)
            onMonthChangeListener.onMonthChange(start, end, show);
    }

    public void setOnDateChangeListener(onDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    public void setOnMonthChangeListener(onMonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }

    /**
     * Changes the one DateBase object that every adapter and view here was built with. This method
     * does not redraw or change pages itself.
     */
    public void setDateBase(Dateinfo dateinfo) {
        dateBase.setCalendar(dateinfo.getDate());
    }

    /**
     * Only the month grid and week row on screen get the list now. Week rows get the stored list
     * again as they come on screen, in changeToOtherWeek.
     */
    public void setEvents(ArrayList<HomePrompt> events) {
        this.events = events;

        CalendarView calendarView = (CalendarView) calendarViews.get(viewPagerMonth.getCurrentItem() % calendarViews.size());
        calendarView.setEvents(this.events);

        CalendarWeekView weekView = (CalendarWeekView) weekViews.get(viewPagerWeek.getCurrentItem() % weekViews.size());
        weekView.setEvents(this.events);
    }

    public Dateinfo getShowDate() {
        // The getters below read the month grid on screen, chosen by current item modulo 3, so
        // they give month state even while week mode is shown.
        CalendarView calendarView = (CalendarView) calendarViews.get(viewPagerMonth.getCurrentItem() % calendarViews.size());
        return calendarView.getShowDateInfo();
    }

    public Dateinfo getStart() {
        CalendarView calendarView = (CalendarView) calendarViews.get(viewPagerMonth.getCurrentItem() % calendarViews.size());
        return calendarView.getFirstDate();
    }

    public Dateinfo getEnd() {
        CalendarView calendarView = (CalendarView) calendarViews.get(viewPagerMonth.getCurrentItem() % calendarViews.size());
        return calendarView.getLastDate();
    }

    /**
     * Sends the on-screen month grid's range and selection again to the header and
     * onMonthChangeListener, through the same path as a month page change.
     */
    public void performMonthChange() {
        CalendarView calendarView = (CalendarView) calendarViews.get(viewPagerMonth.getCurrentItem() % calendarViews.size());
        if (calendarView != null)
            onMonthChange(calendarView.getFirstDate(), calendarView.getLastDate(), calendarView.getShowDateInfo());
    }
}
