package com.rennevio.parent.home.model;

import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.course.HomePageCourseBean;

import java.util.List;

/**
 * Lessons per child (getHomePageCourse, getTaskDoInfoList): context holds one entry per child with
 * its student and listChildCourse. Round-trips through Gson for the "kecheng" cache.
 */
public class woekBean extends ResultBean<List<woekBean.ContextBean>> {

    /**
     * One child's entry; the same shape as HomePageCourseBean.
     */
    public static class ContextBean extends HomePageCourseBean {
    }
}
