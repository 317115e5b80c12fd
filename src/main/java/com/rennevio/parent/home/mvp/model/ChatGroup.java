package com.rennevio.parent.home.mvp.model;

import com.rennevio.parent.entity.ResultBean;

/**
 * The checkAndCreateGroup answer: the class group chat of a child and a teacher.
 */
public class ChatGroup extends ResultBean<ChatGroup.ContextBean> {

    public static class ContextBean {
        private String groupId;
        private String groupName;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
