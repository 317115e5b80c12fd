/*
 * Declares the home-screen HTTP endpoints as Retrofit methods, each returning an RxJava Observable
 * that delivers the parsed response. The four GET calls (group chat lookup, home course summary,
 * task list and task detail) send their arguments as a string query map. The seven POST calls
 * (sign-in, leave, make-up, their cancellations, the family chat request and task submission) all
 * serialize an AddSgin body and return a Code result.
 */
package com.rennevio.parent.home.net;

import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.model.SinBean;
import com.rennevio.parent.home.model.woekBean;
import com.rennevio.parent.home.mvp.model.ChatGroup;
import com.rennevio.parent.home.mvp.model.Code;
import com.rennevio.parent.home.mvp.model.HomeWorkBean;
import com.rennevio.parent.model.API;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The sign-in path comes from the shared API constant, while the other paths are literal. Each
 * literal path starts with a slash, so Retrofit resolves it against the host of the base URL
 * rather than against the base URL's path.
 */
public interface HomeApiService {

    /**
     * 课堂聊天
     */
    //查询或创建群组聊天
    @GET("/api/user/chat/checkAndCreateGroup")
    Observable<ChatGroup> checkAndCreateGroup(@QueryMap Map<String, String> map);
    /**
     * 首页课程模块
     */
    //首页课程消息汇总
    @GET("/api/user/course/getHomePageCourse")
    Observable<SinBean> getHomePageCourse(@QueryMap Map<String, String> map);
    //课程签到
    @POST(API.ADDSIGN)
    Observable<Code> postAddSign(@Body AddSgin sgin);
    //请假提交
    @POST("/api/user/course/addLeave")
    Observable<Code> postAddLeave(@Body AddSgin sgin);
    //补课预约提交
    @POST("/api/user/course/addMakeUp")
    Observable<Code> postAddMakeUp(@Body AddSgin sgin);
    //取消请假
    @POST("/api/user/course/deleteLeave")
    Observable<Code> postdeleteLeave(@Body AddSgin sgin);
    //取消补课预约
    @POST("/api/user/course/deleteMakeUp")
    Observable<Code> postdeleteMakeUp(@Body AddSgin sgin);
    //添加聊天名单
    @POST("/api/user/familyApply")
    Observable<Code> postfamilyApply(@Body AddSgin sgin);
    /**
     * 课堂任务
     */
    // 获取课堂任务列表
    @GET("/api/user/course/getTaskDoInfoList")
    Observable<woekBean> getTaskDoInfoList(@QueryMap Map<String, String> params);
    //根据id查课程任务详情
    @GET("/api/user/course/getTaskDoInfo")
    Observable<HomeWorkBean> getTaskDoInfo(@QueryMap Map<String, String> params);
    //添加/提交课堂任务
    @POST("/api/user/course/addTask")
    Observable<Code> postAddTask(@Body AddSgin sgin);

}
