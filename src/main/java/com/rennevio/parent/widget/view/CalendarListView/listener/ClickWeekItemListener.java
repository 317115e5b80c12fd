package com.rennevio.parent.widget.view.CalendarListView.listener;

import com.rennevio.parent.widget.view.CalendarListView.entity.Dateinfo;

/**
 * A day tapped in a week row; position is its column, 0 (Monday) to 6.
 */
public interface ClickWeekItemListener {
    void onClickWeekItemListener(int position, Dateinfo dateinfo);
}
