package com.rennevio.parent.widget.view.CalendarListView.listener;

import com.rennevio.parent.widget.view.CalendarListView.entity.Dateinfo;

/**
 * A day tapped in a month grid; position is its cell in that day's own month grid.
 */
public interface ClickMonthItemListener {
    void onClickMonthItemListener(int position, Dateinfo dateinfo);
}
