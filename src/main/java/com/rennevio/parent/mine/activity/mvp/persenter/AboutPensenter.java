/*
 * Drives the About screen. initViews shows the version name, wires the back view and adds a hidden
 * logo gesture that switches AppConst.BASE_URL between two servers and clears the login state.
 * gotoWebViewActivity opens one of two help pages, and checkUpdate asks the server for version
 * data and either reports the app as current or shows an update dialog. The subscription field
 * holds the in-flight check, and stopsubscription cancels it before each new check and on stop.
 */
package com.rennevio.parent.mine.activity.mvp.persenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.activity.ActivityCollector;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.databinding.ActivityAboutBinding;
import com.rennevio.parent.login.activity.LoginActivity;
import com.rennevio.parent.message.mvp.ui.activity.WebViewActivity;
import com.rennevio.parent.mine.activity.mvp.model.UpdateModel;
import com.rennevio.parent.mine.activity.mvp.view.AboutView;
import com.rennevio.parent.mine.net.MineApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.SpUtil;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.util.update.UpdateData;
import com.rennevio.parent.util.update.UpdateManager;
import com.rennevio.parent.util.update.VersionComparator;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：关于，检查更新
 */
public class AboutPensenter extends BasePresenter<AboutView> {
    /**
     * Holds at most one running update request; null when none is running.
     */
    private Subscription subscription;
    private ActivityAboutBinding mBinding;
    /**
     * Assigned in initViews; the logo handler writes to it, so initViews must run before any logo
     * tap.
     */
    ACache mCache;

    public AboutPensenter(AboutView aboutView) {
        super(aboutView);
    }

    /**
     * Replaced by a new manager each time a newer version is found.
     */
    private UpdateManager mUpdateManager;


    @Override
    public void resume() {

    }


    @Override
    public void pause() {

    }

    /**
     * 初始化界面
     */
    public void initViews(ActivityAboutBinding mBinding) {
        this.mBinding = mBinding;
        mCache = ACache.get(getView().getActivity());
        // The environment check below sets this label again; only tvVersion keeps the plain text
        // set further down.
        mBinding.tvVersionname.setText("当前版本号V" + getVersionName());

        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getView().getActivity().finish();
            }
        });
        mBinding.tvVersion.setText("当前版本号V" + getVersionName());
        //测试环境时 显示修改
        if (AppConst.BASE_URL.equals("http://203.0.113.10:8180")) {
            mBinding.tvVersionname.setText("当前版本号V" + getVersionName() + "(测试环境)");
        } else {
            mBinding.tvVersionname.setText("当前版本号V" + getVersionName());
        }

        mBinding.imLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are counted inside a window of 5000 ms that starts at the first tap. For
                // example, ten taps within five seconds bring clickCount to 10 and trigger the
                // switch. A tap more than 5000 ms after windowStart resets the count to 0 and
                // restarts the window at that tap, without counting it.
                time = System.currentTimeMillis();
                if (clickCount == 0) {
                    windowStart = time;
                }
                clickCount++;
                if (time - windowStart > 5000) {
                    clickCount = 0;
                    windowStart = time;
                }
                if (clickCount == 10) {
                    // 切换服务器地址并清除登录信息
                    if (!AppConst.BASE_URL.equals("https://www.app.example")) {
                        AppConst.BASE_URL = "https://www.app.example";
                    } else {
                        AppConst.BASE_URL = "http://203.0.113.10:8180";
                    }


                    HttpRequest.setHttpRequest();
                    // Blanks the stored token, password, user id, the two SpUtil entries and the
                    // cached login and user beans, so no session survives the server switch.
                    AppConst.getInstance().putString("token", "");
                    AppConst.getInstance().putString("pwd", "");
                    SpUtil.putString(getView().getActivity(), "byby", "");
                    SpUtil.putString(getView().getActivity(), "kecheng", "");
                    AppConst.getInstance().putString("userId", "");
                    mCache.put("loginBean", "");
                    mCache.put("userBean", "");
                    // Other screens are closed and the RongIM chat session is logged out before
                    // LoginActivity is opened.
                    ActivityCollector.finishAll();
                    RongIM.getInstance().logout();
                    IntentUtil.gotoActivity(getView().getActivity(), LoginActivity.class);
                }
            }
        });

    }

    /**
     * windowStart marks the start of the current tap window.
     */
    private Long time, windowStart;
    /**
     * Tap counter for the logo gesture; it returns to 0 only when a tap lands outside the current
     * window.
     */
    int clickCount = 0;

    /**
     * @param num 1 为功能介绍，其他为帮助中心
     */
    public void gotoWebViewActivity(int num) {
        // The keys "title" and "url" are the ones WebViewActivity.getExtras reads.
        Bundle bundle = new Bundle();
        // Only 1 selects the feature introduction; any other value, including 0 or a negative
        // number, opens the help center.
        if (num == 1) {
            bundle.putString("title", "功能介绍");
            bundle.putString("url", "http://m.app.example/h5/parent_intro.html");
        } else {
            bundle.putString("title", "帮助中心");
            bundle.putString("url", "http://m.app.example/h5/parent_help.html");
        }

        IntentUtil.gotoActivity(getView().getActivity(), WebViewActivity.class, bundle);

    }


    @Override
    public void stop() {
        stopsubscription();
    }

    /**
     * 取消订阅
     */
    public void stopsubscription() {
        // The null check makes repeated calls harmless, and clearing the field marks that no
        // request is running.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // The map stays empty, so the version check is sent with no query parameters.
        Map<String, String> map = new HashMap<>();
        // Cancels any earlier check first, so two responses cannot both show toasts or dialogs.
        stopsubscription();

        subscription = HttpRequest.getHttpRequest().getApiService(MineApiService.class)

                .checkClientVersion(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message contains "500" produce a toast; every other
                        // failure is silent.
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(UpdateModel updateModel) {
                        // Any status other than "200" is reported to the user as already up to
                        // date.
                        if (updateModel.getStatus().equals("200")) {
                            // When the server sends no current version, nothing is shown at all.
                            if (updateModel.getContext().getCurrentVersion() == null) {
                            } else {

                                VersionComparator versionComparator = new VersionComparator();
                                //服务器版本高   压缩版本   -1   yes
                                //服务器版本低   压缩版本   1    no
                                //服务器版本同   压缩版本   0    no
                                int versionComparison = versionComparator.compare(updateModel.getContext().getCurrentVersion(), updateModel.getContext().getLatestVersion());

                                // Only a result of exactly -1 opens the dialog; 0, 1 or any other
                                // value shows the up-to-date toast.
                                if (versionComparison != -1) {
                                    ToastUtil.showToast(getView().getActivity(), "当前为最新版本");
                                } else {
                                    UpdateData data = new UpdateData();
                                    data.serverVersion = updateModel.getContext().getLatestVersion();
                                    data.apkUrl = updateModel.getContext().getLatestClientUrl();
                                    data.updateDescription = updateModel.getContext().getUpgradeDescription();
                                    // The dialog is always built with forceUpgrade false, whatever
                                    // the server returns.
                                    data.forceUpgrade = false;
                                    mUpdateManager = new UpdateManager(getView().getActivity(), data);
                                    mUpdateManager.showNoticeDialog();
                                }
                            }
                        } else {
                            ToastUtil.showToast(getView().getActivity(), "当前为最新版本");
                        }
                    }
                });
    }

    /**
     * 获取当前程序的版本号
     */
    private String getVersionName() {
        //获取packagemanager的实例
        PackageManager packageManager = getView().getActivity().getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks for no extra package details; versionName is filled in either way.
            packInfo = packageManager.getPackageInfo(getView().getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }
}
