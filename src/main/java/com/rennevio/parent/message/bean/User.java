/*
 * Wraps the chat-user reply: status, a message and a context with the user's id, name and image
 * URL. It extends no base class, so a caller compares status itself before reading context, which
 * stays null if the reply leaves it out.
 */
package com.rennevio.parent.message.bean;

/**
 * 聊天用户信息（getChatUserInfo 的返回）
 */
public class User {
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
        private String userId;
        private String name;
        private String imgUrl;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
