/*
 * A holder for two time slots stored as text: a begin time, end time and week, and a make-up class
 * begin time, end time and week. AddSgin keeps a list of these. No format is enforced, so each
 * value is whatever string was set, or null if never set.
 */
package com.rennevio.parent.home.model;

public class MakeUpClassDate {

    private String endTime;
    private String beginTime;
    private String week;
    private String makeUpClassEndTime;
    private String makeUpClassBeginTime;
    private String makeUpClassWeek;

    /**
     * Each getter returns the stored string as is, with no parsing of the time or week.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getMakeUpClassEndTime() {
        return makeUpClassEndTime;
    }

    public void setMakeUpClassEndTime(String makeUpClassEndTime) {
        this.makeUpClassEndTime = makeUpClassEndTime;
    }

    public String getMakeUpClassBeginTime() {
        return makeUpClassBeginTime;
    }

    public void setMakeUpClassBeginTime(String makeUpClassBeginTime) {
        this.makeUpClassBeginTime = makeUpClassBeginTime;
    }

    public String getMakeUpClassWeek() {
        return makeUpClassWeek;
    }

    public void setMakeUpClassWeek(String makeUpClassWeek) {
        this.makeUpClassWeek = makeUpClassWeek;
    }
}
