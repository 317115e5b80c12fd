/*
 * Retrofit declarations for account calls: SMS code, registration, login, password change and
 * profile update. Each path starts with '/', so Retrofit resolves it from the host root of its
 * base URL and drops any path the base URL has.
 */
package com.rennevio.parent.service;

import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.requestbean.user.LoginData;
import com.rennevio.parent.requestbean.user.UpdatePwd;
import com.rennevio.parent.requestbean.user.User;
import com.rennevio.parent.requestbean.user.mine.UpdateUser;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserHttpRequestService {
    /**
     * The phone number goes in the query string rather than a body.
     */
    @GET("/api/user/sms/getAuthCode")
    Call<ResultBean> getCodeResult(@Query("phone") String phone);


    @POST("/api/user/register")
    Call<ResultBean> getRegisterResult(@Body User user);

    @POST("/api/user/userLogin")
    Call<ResultBean<LoginBean>> getLoginResult(@Body LoginData user);

    @POST("/api/user/updatePwd")
    Call<ResultBean> getUpdatePwdResult(@Body UpdatePwd user);

    /**
     * The only call here whose typed result is a UserBean inside ResultBean.
     */
    @POST("/api/user/updateUser")
    Call<ResultBean<UserBean>> updateUser(@Body UpdateUser user);
}
