/*
 * Declares one GET that fetches home-page courses for the range given in the beginTime and endTime
 * query parameters. BabyHttpRequestService maps the same path to woekBean.
 */
package com.rennevio.parent.service.course;

import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.course.HomePageCourseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CourseHttpRequestService {
    @GET("/api/user/course/getHomePageCourse")
    Call<ResultBean<List<HomePageCourseBean>>> getHomePageCourse(@Query("beginTime") String beginTime,@Query("endTime")String endTime);
}
