/*
 * Sign-in flow driven by a boolean flag shared between a 10 s timer and the request callbacks. The
 * flag starts true and is cleared by either request callback, which disarms the timer. A fix with
 * error code 0 leads to requestData, whose result flips the logo animation to its success or
 * failure frame and rewrites the status text and button. Success also posts an EventBus event with
 * code 8002. stop() destroys the location client, stops the animation and drops the pending timer.
 */
package com.rennevio.parent.home.mvp.persenter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityQiandaoBinding;
import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.mvp.model.Code;
import com.rennevio.parent.home.mvp.view.QiandaoView;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for location-based sign-in. init starts the animation, the location client and a 10 s
 * timeout. The first successful fix stops the location client and posts a sign-in request.
 */
public class QiandaoPersenter extends BasePresenter<QiandaoView> {

    /**
     * Copied with studentId into every sign-in request.
     */
    private String arrangingCoursesId;
    private String studentId;
    ActivityQiandaoBinding mBinding;
    /**
     * Stays true until the request answers or fails; the timer acts only while it is true.
     */
    private boolean flag = true;
    /**
     * Created at construction, so the timer runs on the looper of the constructing thread.
     */
    private Handler handler = new Handler();
    /**
     * Set by requestData so the timer can cancel a request that has not answered.
     */
    private Subscription subscription;
    private AnimationDrawable loadAnimation = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    public QiandaoPersenter(QiandaoView view) {
        super(view);
    }

    public void init(Context context, ActivityQiandaoBinding mBinding, String arrangingCoursesId, String studentId) {
        this.arrangingCoursesId = arrangingCoursesId;
        this.studentId = studentId;
        this.mBinding = mBinding;
        // The logo background must be an AnimationDrawable or this cast fails; frame 0 is shown on
        // success and frame 1 on failure.
        loadAnimation = (AnimationDrawable) mBinding.imLogo.getBackground();
        loadAnimation.start();
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        mLocationClient.setLocationListener(mLocationListener);
        // 超时仍未返回签到结果则取消请求并关闭页面
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A location error sets failure text but leaves flag true, so the timer still
                // closes the screen after 10 s.
                if (flag) {
                    if (subscription != null) {
                        subscription.unsubscribe();
                        subscription = null;
                    }
                    ToastUtil.showToast(getView().getActivity(),"签到失败请重试,请确认你的网络环境");
                    getView().finish();
                }
            }
        }, 10000);
    }

    /**
     * Takes longitude first, then latitude, both as strings.
     */
    void requestData(String longitude, String latitude) {
        AddSgin addSgin = new AddSgin();
        addSgin.setStudentId(studentId);
        addSgin.setArrangingCoursesId(arrangingCoursesId);
        addSgin.setLongitude(longitude);
        addSgin.setLatitude(latitude);
        Observable<Code> call = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).postAddSign(addSgin);

        // Only the first fix posts a request, so the timeout cancels the one request sent.
        subscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Code>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing flag first stops the timer from finishing the screen after this
                        // failure is shown.
                        flag = false;
                        // Errors whose message contains "500" get the busy toast, other errors the
                        // network toast; either way the screen shows the failure.
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getView().getActivity(),"服务器繁忙，请稍后再试");
                        } else {
                            ToastUtil.showToast(getView().getActivity(),"请检查网络");
                        }
                        // The running check means the frame is set and the animation stopped only
                        // once.
                        if (loadAnimation.isRunning()) {
                            loadAnimation.selectDrawable(1);
                            loadAnimation.stop();
                            mBinding.imLogo.clearAnimation();
                        }
                        mBinding.tvVersionname.setText("签到失败，请重新签到");
                        mBinding.loginBtn.setText("返回");
                    }

                    @Override
                    public void onNext(Code code) {
                        flag = false;
                        // Only status "200" counts as success; any other status takes the failure
                        // branch and toasts the server message when one is present.
                        if (code.getStatus().equals("200")) {
                            if (loadAnimation.isRunning()) {
                                loadAnimation.selectDrawable(0);
                                loadAnimation.stop();
                                mBinding.imLogo.clearAnimation();
                            }
                            mBinding.loginBtn.setText("成功");
                            mBinding.tvVersionname.setText("签到成功");
                            mBinding.imLogo.setBackgroundResource(R.drawable.qiandaochengg);
                            // Tells EventBus subscribers a sign-in succeeded, using code 8002.
                            EventBus.getDefault().post(new EventBusBean<>(8002));
                        } else {
                            if (loadAnimation.isRunning()) {
                                loadAnimation.selectDrawable(1);
                                loadAnimation.stop();
                                mBinding.imLogo.clearAnimation();
                            }
                            mBinding.tvVersionname.setText("签到失败，请重新签到");
                            mBinding.loginBtn.setText("返回");
                            if (!TextUtils.isEmpty(code.getMessage())){
                                ToastUtil.showToast(getView().getActivity(), code.getMessage());
                            }
                            mBinding.imLogo.setBackgroundResource(R.drawable.qiandaoshibai);
                        }
                        // The location client is released after any response status.
                        mLocationClient.stopLocation();
                        mLocationClient.onDestroy();
                    }
                });
    }


    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 is a usable fix.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    double latitude = amapLocation.getLatitude();//获取纬度
                    double longitude = amapLocation.getLongitude();//获取经度
                    mLocationClient.stopLocation();
                    // Coordinates become strings by concatenation, longitude first to match
                    // requestData's order.
                    requestData(amapLocation.getLongitude() + "", amapLocation.getLatitude() + "");
                    Log.i("parent_app", "获取纬度" + amapLocation.getLatitude() + "\n获取经度" + amapLocation.getLongitude());
                } else {
                    //定位失败,可在AMapLocation中获取错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // Only error code 4 updates the screen; other error codes are just logged.
                    if (amapLocation.getErrorCode() == 4) {
                        ToastUtil.showToast(getView().getActivity(),"定位失败，请检查你的网络");
                        if (loadAnimation.isRunning()) {
                            loadAnimation.selectDrawable(1);
                            loadAnimation.stop();
                            mBinding.imLogo.clearAnimation();
                        }
                        mBinding.tvVersionname.setText("签到失败，请重新签到");
                        mBinding.loginBtn.setText("返回");
                    }
                }
            }
        }
    };

    @Override public void resume() {

    }

    @Override public void pause() {

    }

    @Override public void stop() {
        //销毁定位客户端，同时销毁本地定位服务。
        // Both stay null when the location permission was refused and init never ran.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (loadAnimation != null) {
            loadAnimation.stop();
        }
        // Drops the pending timeout so it cannot call finish after the screen stops.
        handler.removeCallbacksAndMessages(null);
    }
}
