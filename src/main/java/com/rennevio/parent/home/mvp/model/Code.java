package com.rennevio.parent.home.mvp.model;

import com.rennevio.parent.entity.ResultBean;

/**
 * The answer of the lesson actions (sign, leave, make-up, task, family apply): status, message and
 * a text context.
 */
public class Code extends ResultBean<String> {
}
