/*
 * A single week page: a one-row, seven-column GridView backed by a CalendarWeekAdapter built for a
 * week offset from the shared DateBase. It passes selection, refresh and event calls on to that
 * adapter. It reports taps through ClickWeekItemListener as the column index plus the day.
 */
package com.rennevio.parent.widget.view.CalendarListView.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.model.HomePrompt;
import com.rennevio.parent.widget.view.CalendarListView.adapter.CalendarWeekAdapter;
import com.rennevio.parent.widget.view.CalendarListView.entity.Dateinfo;
import com.rennevio.parent.widget.view.CalendarListView.listener.ClickWeekItemListener;
import com.rennevio.parent.widget.view.CalendarListView.utils.DateBase;

import java.util.ArrayList;

public class CalendarWeekView extends GridView {

    private CalendarWeekAdapter adapter;
    private ClickWeekItemListener clickWeekItemListener;
    public CalendarWeekView(Context context,int weekOffset,DateBase dateBase) {
        super(context);
        initCalendarValues();
        setCalendarValues(context,weekOffset,dateBase);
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

    /**
     * A tapped cell with a non-null day is selected before the listener runs, whichever month the
     * day belongs to.
     */
    private void setCalendarValues(Context context,int weekOffset,DateBase dateBase) {
        adapter = new CalendarWeekAdapter(context,weekOffset,dateBase);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Dateinfo dateinfo = (Dateinfo) adapter.getItem(position);
                if (dateinfo != null) {
                    adapter.setShowDate(position);
                    if (clickWeekItemListener!=null){
                        clickWeekItemListener.onClickWeekItemListener(position,dateinfo);
                    }
                }
            }
        });
    }


    /**
     * Unlike CalendarView.refreshView, this keeps the same adapter and asks it to reload for the
     * new offset, so the click listener stays as it is.
     */
    public void refreshView(Context context,int offset,DateBase dateBase){
        adapter.refresh(offset,dateBase);
    }

    public void setShowDate(int day){
        adapter.setShowDate(day);
    }

    /**
     * Returns -1 only when there is no adapter; the constructor always makes one.
     */
    public int getShowDate(){
        if (adapter!=null){
            return adapter.getShowDate();
        }else{
            return -1;
        }
    }

    public Dateinfo getShowDateInfo(){
        return adapter.getShowDateInfo();
    }

    public void refreshShowDate(){
        if (adapter!=null){
            adapter.refreshShowDate();
        }
    }
    public void setClickWeekItemListener(ClickWeekItemListener clickWeekItemListener){
        this.clickWeekItemListener = clickWeekItemListener;
    }

    /**
     * notifyDataSetChanged makes the grid redraw its cells with the new event list.
     */
    public void setEvents(ArrayList<HomePrompt> events){
        adapter.setEvents(events);
        adapter.notifyDataSetChanged();
    }
}
