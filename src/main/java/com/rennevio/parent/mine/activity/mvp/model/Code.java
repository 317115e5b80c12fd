package com.rennevio.parent.mine.activity.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the reminder calls (getRemind, addRemind, deleteRemind): the user's stored reminders.
 * Passed to RemindSetActivity as the extra "code".
 */
public class Code implements Serializable {
    private String status;
    private String message;
    private List<ContextBean> context;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ContextBean> getContext() {
        return context;
    }

    public static class ContextBean implements Serializable {
        private String remindId;
        private String remindType;
        private String remindSeconds;

        public String getRemindId() {
            return remindId;
        }

        public String getRemindType() {
            return remindType;
        }

        public String getRemindSeconds() {
            return remindSeconds;
        }
    }
}
