package com.rennevio.parent.widget.view.CalendarListView.utils;

import com.rennevio.parent.widget.view.CalendarListView.entity.Dateinfo;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Builds month grids: whole Monday-first weeks, the month's days padded with the last days of the
 * month before and the first days of the month after.
 */
public class DateFactory {

    private final DateBase dateBase;
    /**
     * Cell selected when a grid is first shown: the base day in its own month, the 1st elsewhere.
     */
    public int currentPosition;

    public DateFactory(DateBase dateBase) {
        this.dateBase = dateBase;
    }

    /**
     * The grid of the month monthOffset months after the base day's month.
     */
    public ArrayList<Dateinfo> getMonthData(int monthOffset) {
        ArrayList<Dateinfo> list = new ArrayList<>();
        Calendar base = dateBase.getCalendar();
        Calendar calendar = DateUtils.startOfDay(dateBase.getCalendar());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthOffset);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int lead = DateUtils.mondayColumn(calendar);
        int cells = (lead + daysInMonth + 6) / 7 * 7;
        calendar.add(Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < cells; i++) {
            Dateinfo.TYPE type;
            if (i < lead) {
                type = Dateinfo.TYPE.LAST_MONTH;
            } else if (i < lead + daysInMonth) {
                type = Dateinfo.TYPE.CURRENT_MONTH;
            } else {
                type = Dateinfo.TYPE.NEXT_MONTH;
            }
            list.add(new Dateinfo(calendar.getTime(), type));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        currentPosition = monthOffset == 0 ? lead + base.get(Calendar.DAY_OF_MONTH) - 1 : lead;
        return list;
    }
}
