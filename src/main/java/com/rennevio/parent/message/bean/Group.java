/*
 * Wraps the group-chat reply: status text, a message and a context with the group's id and name.
 * It extends no base class, so the caller has to check status itself.
 */
package com.rennevio.parent.message.bean;

/**
 * 群聊信息（getGroupChatInfo 的返回）
 */
public class Group {
    private String status;
    private String message;
    private ContextBean context;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ContextBean getContext() {
        return context;
    }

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
