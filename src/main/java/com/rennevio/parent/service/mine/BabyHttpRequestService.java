/*
 * Retrofit declarations for child and family calls: upload token, add and update child, family and
 * child lists, home-page courses, and student merging. Each method returns a Call that still has
 * to be executed or enqueued.
 */
package com.rennevio.parent.service.mine;

import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.mine.FamilyBabyBean;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.home.model.woekBean;
import com.rennevio.parent.requestbean.user.mine.AddChildData;
import com.rennevio.parent.requestbean.user.mine.MergeBean;
import com.rennevio.parent.requestbean.user.mine.QiniuToken;
import com.rennevio.parent.requestbean.user.mine.UpDataChildData;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * getHomePageCourse sends every entry of its map as a query parameter, so the caller chooses the
 * parameter names.
 */
public interface BabyHttpRequestService {
    /**
     * Returns QiniuToken directly instead of wrapping it in ResultBean.
     */
    @GET("/api/user/qiniu/getUploadToken")
    Call<QiniuToken> getUploadToken();

    @POST("/api/user/addChild")
    Call<ResultBean> getAddChildResult(@Body AddChildData addData);

    /**
     * Sends the same data as the add call plus the child's id.
     */
    @POST("/api/user/updateChild")
    Call<ResultBean> getUpdateChildResult(@Body UpDataChildData upDataChildData);

    /**
     * 获取亲友列表接口
     */
    @GET("/api/user/getFamily")
    Call<ResultBean<List<UserBean>>> getFamily();

    /**
     * 获取孩子列表接口
     */
    @GET("/api/user/getListChildInfo")
    Call<ResultBean<List<FamilyBabyBean>>> getListChildInfo();

    /**
     * 家长端课程首页接口
     */
    @GET("/api/user/course/getHomePageCourse")
    Call<woekBean> getHomePageCourse(@QueryMap Map<String,String> map);

    /**
     * 合并学员接口
     */
    @POST("/api/user/mergeStudent")
    Call<ResultBean> mergeStudent(@Body MergeBean mergeBean);
}
