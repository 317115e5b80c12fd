package com.rennevio.parent.widget.view.CalendarListView.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.rennevio.parent.widget.view.CalendarListView.utils.DateBase;
import com.rennevio.parent.widget.view.CalendarListView.utils.DateFactory;
import com.rennevio.parent.widget.view.CalendarListView.view.CalendarView;

import java.util.List;

/**
 * Month pager over a few recycled CalendarViews: page p shows view p % size with the month
 * p - initPageIndex months from the base day's.
 */
public class TopViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> viewLists;
    private int initPageIndex;
    private int count;
    private DateBase dateBase;

    public TopViewPagerAdapter(Context ctx, List<View> lists, int initPageIndex, DateBase dateBase) {
        context = ctx;
        viewLists = lists;
        count = lists.size();
        this.initPageIndex = initPageIndex;
        this.dateBase = dateBase;
    }

    @Override
    public int getCount() {
        return initPageIndex * 2 + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup viewPager, int index, Object objectView) {
    }

    @Override
    public Object instantiateItem(ViewGroup viewPager, int position) {
        CalendarView calendarView = (CalendarView) viewLists.get(position % count);
        if (calendarView.getParent() != null) {
            viewPager.removeView(calendarView);
        }
        // Refreshed at once, not posted: CalendarLayout reads the page's dates as soon as a jump
        // selects it. A view that already shows this month keeps its adapter and the events on it.
        int offset = position - initPageIndex;
        if (!String.valueOf(calendarView.getFirstDate()).equals(new DateFactory(dateBase).getMonthData(offset).get(0).toString())) {
            calendarView.refreshView(context, offset, dateBase);
        }
        viewPager.addView(calendarView);
        return calendarView;
    }
}
