/*
 * A single month page: a seven-column GridView whose cells and selected cell come from a
 * CalendarAdapter built for a month offset from the shared DateBase. Besides passing selection
 * calls on to that adapter, it finds the Monday-first column of day 1 of the previous and next
 * months. With these, a tap on a leading or trailing cell is reported as that day's cell in the
 * neighbouring grid, and then the parent ViewPager turns one page back or forward.
 */
package com.rennevio.parent.widget.view.CalendarListView.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.model.HomePrompt;
import com.rennevio.parent.widget.view.CalendarListView.adapter.CalendarAdapter;
import com.rennevio.parent.widget.view.CalendarListView.entity.Dateinfo;
import com.rennevio.parent.widget.view.CalendarListView.listener.ClickMonthItemListener;
import com.rennevio.parent.widget.view.CalendarListView.utils.DateBase;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarView extends GridView {
    private CalendarAdapter adapter;
    private Dateinfo firstDate;
    private Dateinfo lastDate;
    private int preMonthWeek = -1;
    private int nextMonthWeek = -1;
    private ClickMonthItemListener clickMonthItemListener;

    public CalendarView(Context context, int monthOffset, DateBase dateBase) {
        super(context);
        initCalendarValues();
        setCalendarValues(context, monthOffset, dateBase);
    }

    private void initCalendarValues() {
        setCacheColorHint(getResources().getColor(android.R.color.transparent));
        setHorizontalSpacing(0);
        setVerticalSpacing(0);
        setNumColumns(7);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setSelector(R.color.transparent);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void refreshShowDate() {
        if (adapter != null)
            adapter.refreshShowDate();
    }

    /**
     * The selected cell divided by seven, e.g. cell 16 is in row 2.
     */
    public int getRowNum() {
        return adapter.getShowDate() / 7;
    }

    /**
     * Makes a new adapter on every call, so refreshView replaces all cell data and recomputes the
     * neighbouring-month columns.
     */
    private void setCalendarValues(Context context, int monthOffset, DateBase dateBase) {
        adapter = new CalendarAdapter(context, monthOffset, dateBase);
        setAdapter(adapter);
        dealData();

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //adapter.getItem(position),将点击上月和下月的日期也返回给外界了·
                Dateinfo dateinfo = (Dateinfo) adapter.getItem(position);
                if (dateinfo != null) {

                    if (dateinfo.getMonth_type() == Dateinfo.TYPE.CURRENT_MONTH) {
                        // On a current-month tap the cell is selected before the listener runs, so
                        // the listener reads the new selection.
                        adapter.setShowDate(position);

                        if (clickMonthItemListener != null) {
                            clickMonthItemListener.onClickMonthItemListener(position, dateinfo);
                        }

                    } else if (dateinfo.getMonth_type() == Dateinfo.TYPE.LAST_MONTH) {
                        if (clickMonthItemListener != null && preMonthWeek != -1) {
                            // The day's cell in the previous month's grid, e.g. that month starts
                            // on Wednesday (column 2), so day 30 gives 31. The listener runs
                            // before the page turns, so the layout already has the cell when the
                            // new page is selected.
                            int prePosition = preMonthWeek + dateinfo.getDay() - 1;
                            clickMonthItemListener.onClickMonthItemListener(prePosition, dateinfo);
                        }
                        // This cast requires the grid to be a direct child of a ViewPager.
                        ViewPager viewPager = (ViewPager) getParent();
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
                    } else if (dateinfo.getMonth_type() == Dateinfo.TYPE.NEXT_MONTH) {
                        if (clickMonthItemListener != null && nextMonthWeek != -1) {
                            int nextPosition = nextMonthWeek + dateinfo.getDay() - 1;
                            clickMonthItemListener.onClickMonthItemListener(nextPosition, dateinfo);
                        }
                        ViewPager viewPager = (ViewPager) getParent();
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
                    }
                }
            }
        });
    }

    /**
     * Needs the adapter to be set already; setCalendarValues calls it right after setAdapter.
     */
    public void dealData() {
        firstDate = adapter.getFirstDate();
        Calendar preMonthCalendar = Calendar.getInstance();
        preMonthCalendar.setTime(firstDate.getDate());
        // The day is set to 1 before the month moves, so a date such as the 31st cannot roll over
        // into a further month.
        preMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // If the first cell already belongs to this month there are no leading cells, so step back
        // one month. Otherwise the first cell is already in the previous month.
        if (firstDate.getMonth_type() == Dateinfo.TYPE.CURRENT_MONTH) {
            preMonthCalendar.set(Calendar.MONTH, preMonthCalendar.get(Calendar.MONTH) - 1);
        }
        //星期一为第一天
        preMonthWeek = preMonthCalendar.get(Calendar.DAY_OF_WEEK) - 2;
        // Monday-first column: DAY_OF_WEEK 2 (Monday) gives 0, and 1 (Sunday) gives -1, wrapped to
        // 6.
        if (preMonthWeek < 0)
            preMonthWeek += 7;//周日为第一天


        lastDate = adapter.getLastDate();
        Calendar nextMonthCalendar = Calendar.getInstance();
        nextMonthCalendar.setTime(lastDate.getDate());
        nextMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Mirror of the above: if the last cell is in this month, step forward one month to reach
        // day 1 of the next month.
        if (lastDate.getMonth_type() == Dateinfo.TYPE.CURRENT_MONTH) {
            nextMonthCalendar.set(Calendar.MONTH, nextMonthCalendar.get(Calendar.MONTH) + 1);
        }
        //星期一为第一天
        nextMonthWeek = nextMonthCalendar.get(Calendar.DAY_OF_WEEK) - 2;
        if (nextMonthWeek < 0) {
            nextMonthWeek += 7;//周日为第一天
        }


    }

    public void setShowDate(int day) {
        adapter.setShowDate(day);
    }

    public int getShowDate() {
        if (adapter != null)
            return adapter.getShowDate();
        else
            return -1;
    }

    public Dateinfo getShowDateInfo() {
        return adapter.getShowDateInfo();
    }

    public Dateinfo getFirstDate() {
        return firstDate;
    }

    public Dateinfo getLastDate() {
        return lastDate;
    }


    public void refreshView(Context context, int offset, DateBase dateBase) {
        setCalendarValues(context, offset, dateBase);
    }

    public void setClickMonthItemListener(ClickMonthItemListener clickMonthItemListener) {
        this.clickMonthItemListener = clickMonthItemListener;
    }

    public void setEvents(ArrayList<HomePrompt> events) {
        adapter.setEvents(events);
        adapter.notifyDataSetChanged();
    }
}
