package com.rennevio.parent.entity;

import com.vellevia.cg.app.lib.net.BaseResponse;

/**
 * The server's reply: a status code ("200" is success), a message and the content.
 */
public class ResultBean<T> extends BaseResponse {

    private String status;
    private String message;
    private T context;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getContext() {
        return context;
    }
}
