package com.rennevio.parent.mine.activity.mvp.model;

/**
 * Reply of the profile update calls (updateUser, updatePhone): a numeric status, 200 when done.
 */
public class StateBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
