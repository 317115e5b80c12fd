package com.rennevio.parent.mine.activity.mvp.model;

/**
 * Body of POST /api/user/addRemind and /api/user/deleteRemind: remindType "1" class, "0" homework;
 * remindSeconds the lead time.
 */
public class Remind {
    private String remindType;
    private String remindSeconds;

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public void setRemindSeconds(String remindSeconds) {
        this.remindSeconds = remindSeconds;
    }
}
