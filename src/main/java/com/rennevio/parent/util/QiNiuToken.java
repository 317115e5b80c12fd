/*
 * Fetches an upload token for the Qiniu SDK through the Retrofit BabyHttpRequestService and keeps
 * the latest one in a static field. The first variant also stores it in ACache. Failures surface
 * only as toasts, and zone() derives the upload host from AppConst.BASE_URL.
 */
package com.rennevio.parent.util;

import android.content.Context;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.requestbean.user.mine.QiniuToken;
import com.rennevio.parent.service.mine.BabyHttpRequestService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.URI;

/**
 * Both requestQiniuToken methods return immediately, because enqueue is asynchronous. The returned value is whatever
 * an earlier successful response stored, and null before any has arrived. The newly requested
 * token lands in upToken only later, on the callback.
 */
public class QiNiuToken {

    /**
     * Shared by both request methods; it is written only in onResponse, when the body's status is
     * "200".
     */
    private static String upToken;

    /**
     * Where the uploads go, for Configuration.Builder().zone(...): the backend's host
     * (AppConst.BASE_URL, the app.baseUrl setting), which serves the files back under /files/.
     */
    public static Zone zone() {
        return new FixedZone(new String[]{URI.create(AppConst.BASE_URL).getAuthority()});
    }

    /**
     * 返回qiniu token
     *
     * @param mCache
     */
    public static String requestQiniuToken(ACache mCache, Context mContext) {

        // A fresh Call is built on each invocation, because a Retrofit Call can be enqueued only
        // once.
        Call<QiniuToken> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getUploadToken();

        call.enqueue(new Callback<QiniuToken>() {
            @Override
            public void onResponse(Call<QiniuToken> call, Response<QiniuToken> response) {
                if (response.isSuccessful()) {
                    QiniuToken result = response.body();
                    if (result != null) {
                        // The status is compared as the string "200"; any other status leaves the
                        // token unchanged and shows no toast.
                        if (result.getStatus().equals("200")) {
                            upToken = result.getContext();
                            // Also persisted under "uploadToken", so the token can be read from
                            // ACache, not only from the static field.
                            mCache.put("uploadToken", result.getContext());
                        }
                    } else {
                        // A successful HTTP response with no body shows an empty-message toast.
                        ToastUtil.showToast(mContext, "");

                    }
                } else {
                    ToastUtil.showToast(mContext, "");
                }

            }

            @Override
            public void onFailure(Call<QiniuToken> call, Throwable t) {
                // Reached on network or conversion errors, with no token update.
                ToastUtil.showToast(mContext,"请检查网络");
            }
        });

        return upToken;
    }
    /**
     * Same flow as the ACache variant, but the token is kept only in the static field.
     */
    public static String requestQiniuToken( Context mContext) {

        Call<QiniuToken> call = HttpRequest.getHttpRequest().getApiService(BabyHttpRequestService.class).getUploadToken();

        call.enqueue(new Callback<QiniuToken>() {
            @Override
            public void onResponse(Call<QiniuToken> call, Response<QiniuToken> response) {
                if (response.isSuccessful()) {
                    QiniuToken result = response.body();
                    if (result != null) {
                        if (result.getStatus().equals("200")) {
                            upToken = result.getContext();
                        }
                    } else {
                        ToastUtil.showToast(mContext, "");

                    }
                } else {
                    ToastUtil.showToast(mContext, "");
                }

            }

            @Override
            public void onFailure(Call<QiniuToken> call, Throwable t) {
                ToastUtil.showToast(mContext,"请检查网络");
            }
        });

        return upToken;
    }
}
