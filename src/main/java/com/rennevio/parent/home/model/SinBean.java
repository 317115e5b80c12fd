package com.rennevio.parent.home.model;

/**
 * The getHomePageCourse answer as HomeApiService.getHomePageCourse types it; the same shape as
 * woekBean.
 */
public class SinBean extends woekBean {
}
