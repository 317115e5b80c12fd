/*
 * Pages a ViewPager through weeks by recycling a small fixed list of CalendarWeekView pages. The
 * page count is initPageIndex*2+1, so initPageIndex is the centre page, and a page's week offset
 * is its position minus initPageIndex. instantiateItem reuses the view at position % list size and
 * refreshes it for that offset.
 */
package com.rennevio.parent.widget.view.CalendarListView.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.rennevio.parent.widget.view.CalendarListView.utils.DateBase;
import com.rennevio.parent.widget.view.CalendarListView.view.CalendarWeekView;

import java.util.List;

public class TopWeekPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> viewLists;//每个页面要显示的View
    private int initPageIndex;//初始化Pager页坐标
    private int count = 5;//ViewLists的数量
    private DateBase dateBase;
    private Handler mHandler = new Handler();
    boolean isFirstIn = true;

    public TopWeekPagerAdapter(Context ctx, List<View> lists, int initPageIndex, DateBase dateBase) {
        context = ctx;
        viewLists = lists;
        count = lists.size();
        this.initPageIndex = initPageIndex;
        this.dateBase = dateBase;
    }

    @Override
    public int getCount() {
        // For example, with initPageIndex 500 there are 1001 pages, covering week offsets -500
        // through +500.
        return (initPageIndex * 2 + 1);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup viewPager, int index, Object objectView) {
    }

    @Override
    public Object instantiateItem(ViewGroup viewPager, final int position) {
        // Positions with the same remainder share a view: with 4 views, positions 1 and 5 both use
        // view 1.
        View view = viewLists.get(position % count);
        // Every entry in the list must be a CalendarWeekView, or this cast throws.
        final CalendarWeekView calendarView = (CalendarWeekView) view;
        if (calendarView != null) {
            if (view.getParent() != null) {
                viewPager.removeView(view);
            }
            // Posting the call delays the week refresh until after this method returns and the
            // view has been added.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    calendarView.refreshView(context, position - initPageIndex, dateBase);
                }
            });

            viewPager.addView(calendarView);
        }
        return calendarView;
    }
}
