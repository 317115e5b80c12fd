/*
 * Declares the Retrofit endpoints for course reminders, profile and phone updates,
 * learning-institution lists and details, and the client version check. Each returns an RxJava
 * Observable that sends the request when it is subscribed. GET calls put the given map into the
 * query string, and POST calls send their model as the request body.
 */
package com.rennevio.parent.mine.net;

import com.rennevio.parent.mine.activity.mvp.model.Code;
import com.rennevio.parent.mine.activity.mvp.model.InstitutionDetails;
import com.rennevio.parent.mine.activity.mvp.model.LearningInstitution;
import com.rennevio.parent.mine.activity.mvp.model.PersonModel;
import com.rennevio.parent.mine.activity.mvp.model.Remind;
import com.rennevio.parent.mine.activity.mvp.model.StateBean;
import com.rennevio.parent.mine.activity.mvp.model.UpdateModel;
import com.rennevio.parent.mine.activity.mvp.model.UserModif;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root and drops any path
 * segment of the base URL.
 */
public interface MineApiService {

    //获取用户的课程提醒
    @GET("/api/user/getRemind")
    Observable<Code> getRemind(@QueryMap Map<String,String> params);

    //添加用户的课程提醒
    @POST("/api/user/addRemind")
    Observable<Code> postAddRemind(@Body Remind model);

    //删除用户的课程提醒
    @POST("/api/user/deleteRemind")
    Observable<Code> postDeleteRemind(@Body Remind model);


    /**
     * The PersonModel is serialized by the configured converter; the result arrives as a
     * StateBean.
     */
    @POST("/api/user/updateUser")
    Observable<StateBean> updateUser(@Body PersonModel personModel);

    @POST("/api/user/updatePhone")
    Observable<StateBean> updatePhone(@Body UserModif userModif);

    /**
     * Retrofit rejects a null key or value in the query map with IllegalArgumentException.
     */
    @GET("/api/user/shop/getShopList")
    Observable<LearningInstitution> getShopList(@QueryMap Map<String,String> params);



    /**
     * The result is a plain JSONObject rather than a model class; Gson fills none of its fields,
     * and the one caller (the load-more footer) reads none of them.
     */
    @GET("/api/user/shop/getCourseAuditionInfoNext")
    Observable<JSONObject> getCourseAuditionInfoNext(@QueryMap Map<String,String> params);

    @GET("/api/user/shop/getShopInfo")
    Observable<InstitutionDetails> getShopInfo(@QueryMap Map<String,String> params);

    /**
     * The version data to compare is passed in as query parameters; the reply is parsed into
     * UpdateModel.
     */
    @GET("/api/user/common/checkClientVersion")
    Observable<UpdateModel> checkClientVersion(@QueryMap Map<String,String> params);
}
