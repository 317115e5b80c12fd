package com.rennevio.parent.widget.view.CalendarListView.utils;

import com.rennevio.parent.widget.view.CalendarListView.entity.Dateinfo;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Builds week rows, Monday to Sunday. Days are typed against the month of the day weekOffset
 * weeks after the base day.
 */
public class DateWeekFactory {

    private final DateBase dateBase;
    /**
     * Column selected when a week is first shown: the base day's weekday.
     */
    public int currentPosition;

    public DateWeekFactory(DateBase dateBase) {
        this.dateBase = dateBase;
    }

    public ArrayList<Dateinfo> getWeekData(int weekOffset) {
        ArrayList<Dateinfo> list = new ArrayList<>();
        Calendar reference = DateUtils.startOfDay(dateBase.getCalendar());
        reference.add(Calendar.DAY_OF_MONTH, weekOffset * 7);
        int column = DateUtils.mondayColumn(reference);
        int month = reference.get(Calendar.YEAR) * 12 + reference.get(Calendar.MONTH);
        Calendar calendar = (Calendar) reference.clone();
        calendar.add(Calendar.DAY_OF_MONTH, -column);
        for (int i = 0; i < 7; i++) {
            int dayMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
            Dateinfo.TYPE type = dayMonth < month ? Dateinfo.TYPE.LAST_MONTH
                    : dayMonth > month ? Dateinfo.TYPE.NEXT_MONTH : Dateinfo.TYPE.CURRENT_MONTH;
            list.add(new Dateinfo(calendar.getTime(), type));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        currentPosition = column;
        return list;
    }
}
