/*
 * Retrofit interface for the chat user, group and teacher-schedule endpoints. Each method sends a
 * GET with the caller's map as query parameters and returns an RxJava 1 Observable of the parsed
 * response. Schedule records arrive as a raw Gson JsonObject rather than a typed bean.
 */
package com.rennevio.parent.message.net;

import com.rennevio.parent.message.bean.Group;
import com.rennevio.parent.message.bean.User;

import java.util.Map;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MessageApiService {
    /**
     * 获取用户信息
     */
    @GET("/api/user/chat/getChatUserInfo")
    Observable<User> getChatUserInfo(@QueryMap Map<String, String> map);

    /**
     * 获取群信息
     */
    @GET("/api/user/chat/getGroupChatInfo")
    Observable<Group> getGroupChatInfo(@QueryMap Map<String, String> map);

    /**
     * 获取老师排课记录
     */

    @GET("/api/teacher/home/getTeacherArrangingCourses")
    Observable<JsonObject> getTeacherArrangingCourses(@QueryMap Map<String, String> map);

}
