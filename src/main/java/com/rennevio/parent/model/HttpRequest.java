/*
 * Builds one shared Retrofit client over OkHttp and creates typed API services from it. Each
 * request first passes through a header interceptor, which adds client identity headers and any
 * stored token, and then through a logging interceptor. When the server replies with status 208,
 * the header interceptor calls autoLogin. autoLogin logs in again with the saved credentials and
 * stores the new token, and the request is then resent once. The token and credentials live in
 * AppConst preferences.
 */
package com.rennevio.parent.model;

import android.os.Build;
import android.util.Log;

import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.AppContext;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.login.activity.LoginActivity;
import com.rennevio.parent.requestbean.user.LoginData;
import com.rennevio.parent.service.UserHttpRequestService;
import com.rennevio.parent.service.course.CourseHttpRequestService;
import com.rennevio.parent.service.mine.BabyHttpRequestService;
import com.rennevio.parent.service.mine.HomeGroupHttpRequestService;
import com.rennevio.parent.util.PackageUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRequest {

    private HomeGroupHttpRequestService homeGroupHttpRequestService;
    private CourseHttpRequestService courseHttpRequestService;
    private BabyHttpRequestService babyHttpRequestService;
    /**
     * Holds the epoch-millisecond time of the last successful login. It starts at 0, so the first
     * autoLogin call goes to the server.
     */
    private long lastLoginMillis;
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private UserHttpRequestService userHttpRequestService;

    /**
     * The Gson date pattern applies to Date fields when they are converted to and from JSON.
     */
    private HttpRequest() {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS:SZ")//设置序列化时日期格式
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConst.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))//设置 Json 转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(genericClient()).build();
        Log.i("appdev", AppConst.BASE_URL);
    }

    /**
     * Uses the holder idiom: the JVM creates hr the first time getHttpRequest touches this class.
     */
    private static class HttpRequestModel {
        private static HttpRequest hr = new HttpRequest();
    }

    public static HttpRequest getHttpRequest() {
        return HttpRequestModel.hr;
    }

    /**
     * Replaces the shared instance with a newly built one, whose lastLoginMillis starts again at
     * 0. Callers that kept the old instance keep using its client.
     */
    public static void setHttpRequest() {
        HttpRequestModel.hr = new HttpRequest();
    }

    //获取api服务
    public <T> T getApiService(Class<T> clazz) {
        // Retrofit builds a new proxy on each call, but every service shares the same OkHttp
        // client and interceptors.
        return retrofit.create(clazz);
    }

    //登录
    public synchronized boolean autoLogin() {
        // Because the method is synchronized and has this 60-second window, several requests that
        // hit 208 together cause only the first one to log in. The others return true at once and
        // reuse the token it stored.
        if (System.currentTimeMillis() - lastLoginMillis < 60 * 1000) {
            return true;
        }
        String userName = AppConst.getInstance().getString("userName", "");
        String pwd = AppConst.getInstance().getString("pwd", "");
        try {
            // execute() runs the call synchronously and blocks the calling thread. When the
            // interceptor triggers it, that thread is an OkHttp thread. The stored user name is
            // sent as phone.
            Response<ResultBean<LoginBean>> response = getApiService(UserHttpRequestService.class)
                    .getLoginResult(new LoginData(userName, pwd))
                    .execute();
            if (response.isSuccessful()) {
                ResultBean<LoginBean> loginBean = response.body();
                if (loginBean != null) {
                    // The body carries the status as a string. Only "200" stores the token and the
                    // timestamp, and only it returns true.
                    if (loginBean.getStatus().equals("200")) {
                        lastLoginMillis = System.currentTimeMillis();
                        AppConst.getInstance().putString("token", loginBean.getContext().getToken());
                        AppConst.getInstance().apply();
                        return true;
                    }
                    // A "401" drops the saved password, and a "20012" blanks both the token and
                    // the password. Both open the login screen and then fall through to return
                    // false.
                    if (loginBean.getStatus().equals("401")) {
                        AppConst.getInstance().remove("pwd");
                        IntentUtil.gotoActivity(AppContext.getInstance(), LoginActivity.class);
                    } else if (loginBean.getStatus().equals("20012")) {
                        AppConst.getInstance().putString("token", "");
                        AppConst.getInstance().putString("pwd", "");
                        IntentUtil.gotoActivity(AppContext.getInstance(), LoginActivity.class);
                    }
                }
            }
        } catch (IOException e) {
            // A network failure is only logged, and the method returns false.
            e.printStackTrace();
        }
        return false;
    }

    private OkHttpClient genericClient() {
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        okhttp3.Response response = null;
                        Request request;
                        String token = AppConst.getInstance().getString("token", "");
                        // With a token, clientAgent uses lowercase "android" and also includes the
                        // manufacturer. Without a token, the token header is left out.
                        if (!token.isEmpty()) {
                            request = chain.request().newBuilder()
                                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                                    .addHeader("clientAgent", "android|" + Build.VERSION.RELEASE + "|" + Build.MANUFACTURER + "@" + Build.MODEL)
                                    .addHeader("clientVersion", "android|" + PackageUtil.getVersionName())
                                    .addHeader("token", token)
                                    .build();
                        } else {
                            request = chain.request().newBuilder()
                                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                                    .addHeader("clientAgent", "Android" + "|" + Build.VERSION.RELEASE + "|" + Build.MODEL)
                                    .addHeader("clientVersion", "Android" + "|" + PackageUtil.getVersionName())
                                    .build();
                        }
                        response = chain.proceed(request);
                        // 208：token 失效，重新登录后用新 token 重发请求
                        if (response.code() == 208) {
                            // If autoLogin returns false, the original 208 response goes back to
                            // the caller unchanged.
                            if (autoLogin()) {
                                String newToken = AppConst.getInstance().getString("token", "");
                                // The old header is removed first, so the retried request carries
                                // only the new token instead of both.
                                Request newRequest = request.newBuilder()
                                        .removeHeader("token")
                                        .addHeader("token", newToken)
                                        .build();
                                okhttp3.Response newResponse = chain.proceed(newRequest);
                                // The discarded 208 response is closed to release its body and
                                // connection. The retry happens once only, even if it also returns
                                // 208.
                                response.close();
                                response = newResponse;
                            }
                        }
                        return response;
                    }
                })
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(300L, TimeUnit.SECONDS)
                .writeTimeout(300L, TimeUnit.SECONDS)
                .build();
        return httpClient;
    }

    /**
     * This interceptor is added after the header interceptor, so it logs requests with their
     * headers already added, including retries.
     */
    public class LoggingInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();
            // 日志中不输出 token
            Log.i("####", String.format("发送请求 %s on %s%n%s",
                    request.url(), chain.connection(), request.headers().newBuilder().removeAll("token").build()));

            okhttp3.Response response = chain.proceed(request);

            long t2 = System.nanoTime();

            // peekBody copies at most 1 MiB without consuming the body, so Retrofit can still read
            // it. The regex masks JSON string values whose keys end in token or Token, or equal
            // pwd: "accessToken":"abc" becomes "accessToken":"***".
            ResponseBody responseBody = response.peekBody(1024 * 1024);
            // 日志中不输出 token 和密码
            Log.i("####", String.format("接收响应: [%s] %n返回json:【%s】 %.1fms%n%s",
                    response.request().url(),
                    responseBody.string().replaceAll("\"(\\w*[Tt]oken|pwd)\"\\s*:\\s*\"[^\"]*\"", "\"$1\":\"***\""),
                    (t2 - t1) / 1e6d,
                    response.headers()));

            return response;
        }
    }
}
