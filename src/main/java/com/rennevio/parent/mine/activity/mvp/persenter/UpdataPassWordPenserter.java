/*
 * Changes the logged-in user's password. Text watchers fill the old password and the confirmation
 * into presenter fields, and the new password into a shared PersonModel. savePassword checks these
 * inputs in order against the cached LoginBean and the format rules, then sends the MD5 of the new
 * password through updateUser. On success it clears stored credentials, finishes every activity,
 * logs out of RongIM and opens LoginActivity. When the server rejects the change or the call
 * fails, it restores the plain password in the request.
 */
package com.rennevio.parent.mine.activity.mvp.persenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.vellevia.cg.app.lib.activity.ActivityCollector;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.vellevia.cg.app.lib.util.MD5;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.login.activity.LoginActivity;
import com.rennevio.parent.mine.activity.mvp.model.PersonModel;
import com.rennevio.parent.mine.activity.mvp.model.StateBean;
import com.rennevio.parent.mine.activity.mvp.view.UpdataPassWordView;
import com.rennevio.parent.mine.net.MineApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.SpUtil;
import com.rennevio.parent.util.TextViewUtil;
import com.rennevio.parent.util.ToastUtil;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdataPassWordPenserter extends BasePresenter<UpdataPassWordView> {
    /**
     * Old password as typed; it is used only for checks and never placed in the request.
     */
    String oldpwd = "";
    /**
     * Plain copy of the confirmation, kept separately because savePassword sets the request's
     * confirmation to null before sending.
     */
    String confirmPwd = "";
    ACache mCache;
    LoginBean loginBean;

    public UpdataPassWordPenserter(UpdataPassWordView baseView) {
        super(baseView);
        // The constructor already reads the view's activity, so the view must be able to supply it
        // when the presenter is created.
        mCache = ACache.get(getView().getActivity());
        loginBean = (LoginBean) mCache.getAsObject("loginBean");
    }

    /**
     * 设置EditText变化
     */
    public TextWatcher getTextWatcher(final PersonModel request, final int position) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // position 1 is the old password and 2 the new one; any other value is treated as
                // the confirmation. Unlike the phone watcher, values are not trimmed.
                if (position == 1) {
                    oldpwd = editable.toString();

                } else if (position == 2) {
                    request.setPwd(editable.toString());
                } else {
                    request.setPwds(editable.toString());
                    confirmPwd = editable.toString();
                }
            }
        };
    }

    public void savePassword(final PersonModel request) {

        // The cached password is compared with the MD5 of the typed old password, so an empty old
        // field is hashed and compared as well.
        if (!loginBean.getPwd().equals(MD5.getMD5(oldpwd))) {
            ToastUtil.showToast(getView().getActivity(), "\u4e0e\u539f\u5bc6\u7801\u4e0d\u76f8\u7b26");
        } else if (TextUtils.isEmpty(request.getPwd())) {
            ToastUtil.showToast(getView().getActivity(), "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!TextViewUtil.isNumeric(request.getPwd()) && !TextViewUtil.ispsd(request.getPwd())) {
            ToastUtil.showToast(getView().getActivity(), "\u5bc6\u7801\u683c\u5f0f\u4e0d\u7b26\u5408\u8981\u6c42");
        } else if (request.getPwd().length() < 6 || request.getPwd().length() > 12) {
            ToastUtil.showToast(getView().getActivity(), "\u5bc6\u7801\u683c\u5f0f\u4e0d\u7b26\u5408\u8981\u6c42");
        } else if (request.getPwd().equals(oldpwd)) {
            ToastUtil.showToast(getView().getActivity(), "\u65b0\u5bc6\u7801\u4e0e\u539f\u5bc6\u7801\u4e0d\u80fd\u76f8\u540c");
        } else if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.showToast(getView().getActivity(), "\u786e\u8ba4\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!MD5.getMD5(request.getPwd()).equals(MD5.getMD5(confirmPwd))) {
            ToastUtil.showToast(getView().getActivity(), "\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4");
        } else {
            // The confirmation is cleared so it is not sent, and pwd keeps the plain text so the
            // failure paths can put it back.
            request.setPwds(null);
            String pwd= request.getPwd();
            // From here until a response arrives, the request holds the hash instead of the plain
            // password.
            request.setPwd(MD5.getMD5(pwd));
            Observable<StateBean> call = HttpRequest.getHttpRequest().getApiService(MineApiService.class).updateUser(request);
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StateBean>() {
                        @Override
                        public void onCompleted() {
                            //网络请求完成
                        }

                        @Override
                        public void onError(Throwable e) {
                            //网络请求异常
                            // the typed password again, for a retry
                            request.setPwd(pwd);
                            if (e.getMessage() != null && e.getMessage().contains("500")) {
                                ToastUtil.showToast(getView().getActivity(), "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                            } else {
                                ToastUtil.showToast(getView().getActivity(), "\u8bf7\u68c0\u67e5\u7f51\u7edc");
                            }
                        }

                        @Override
                        public void onNext(StateBean result) {
                            // Status 200 means the change is accepted. The session is then wiped,
                            // so the user has to log in again with the new password.
                            if (result.getStatus() == 200) {
                                ToastUtil.showToast(getView().getActivity(), "\u5bc6\u7801\u4fee\u6539\u6210\u529f");
                                EventBus.getDefault().post(new EventBusBean<>(8001));


                                // The token, stored password, user id and the other saved values
                                // are blanked, and the cached LoginBean is replaced with an empty
                                // string.
                                AppConst.getInstance().putString("token", "");

                                AppConst.getInstance().putString("pwd", "");
                                SpUtil.putString(getView().getActivity(), "byby", "");
                                SpUtil.putString(getView().getActivity(), "kecheng", "");

                                AppConst.getInstance().putString("userId", "");
                                mCache.put("loginBean", "");
                                // Closes every tracked activity before logging out of RongIM and
                                // opening the login screen.
                                ActivityCollector.finishAll();
                                //融云登出
                                RongIM.getInstance().logout();
                                IntentUtil.gotoActivity(getView().getActivity(), LoginActivity.class);

                            } else {
                                // Restores the plain password so that another savePassword hashes
                                // it once, rather than hashing the hash already in the request.
                                request.setPwd(pwd);
                                ToastUtil.showToast(getView().getActivity(), result.getMessage());

                            }
                        }
                    });


        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }


}
