/*
 * Lets the user switch the account to a new phone number. init wires the back button and loads the
 * cached LoginBean. Text watchers copy the phone and code inputs into a shared UserModif.
 * requestCode asks the server for a verification code and starts a one-second countdown that
 * drives the resend button through that same UserModif. requestData submits the change and, on
 * success, writes the new number back into the cached LoginBean and posts an EventBus event. init
 * must run before requestCode or requestData, because both read loginBean and requestData also
 * writes mCache.
 */
package com.rennevio.parent.mine.activity.mvp.persenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityModifyPhoneBinding;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.mine.activity.mvp.model.StateBean;
import com.rennevio.parent.mine.activity.mvp.model.UserModif;
import com.rennevio.parent.mine.activity.mvp.view.ModifyPhoneView;
import com.rennevio.parent.mine.net.MineApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.service.UserHttpRequestService;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.TextViewUtil;
import com.rennevio.parent.util.ToastUtil;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPhonePenserter extends BasePresenter<ModifyPhoneView> {
    /**
     * Set by init; used only there to reach the back button.
     */
    ActivityModifyPhoneBinding mBinding;
    /**
     * Number copied from the UserModif when a code is requested; it is the value sent in the code
     * request.
     */
    private String phone;
    /**
     * Loaded from the cache under "loginBean" in init; requestCode compares against its phone, and
     * requestData updates it.
     */
    LoginBean loginBean;
    ACache mCache;
    /**
     * Number of one-second ticks before the resend button becomes clickable again.
     */
    private static final int TIMER_COUNT = 60;
    /**
     * Handle to the running countdown; null when no countdown is active, and reset to null by
     * stopTimerCountSubscription.
     */
    private Subscription mTimerCountSubscription;
    public ModifyPhonePenserter(ModifyPhoneView baseView) {
        super(baseView);

    }

    public void init(ActivityModifyPhoneBinding mBinding) {
        // Stores the binding, makes the back button finish the host activity, and pulls the cached
        // login data that later calls depend on.
        this.mBinding = mBinding;
       mBinding.back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               getView().getActivity().finish();
           }
       });
        mCache = ACache.get(getView().getActivity());
        loginBean = (LoginBean) mCache.getAsObject("loginBean");
    }

    /**
     * 设置EditText变化
     */
    public TextWatcher getTextWatcher(final UserModif request, final int position) {
        // position chooses the target field: 1 feeds the phone, 2 feeds the code, and any other
        // value makes the watcher ignore edits. Both values are trimmed before they are stored.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                KLog.a(editable.toString().trim());
                if (position == 1) {
                    request.setPhone(editable.toString().trim());
                    // The send-code button is enabled only when the trimmed phone has exactly 11
                    // characters; for example, 10 or 12 characters leave it disabled.
                    request.setIs_send_code_click(request.getPhone().length() == 11);
                } else if (position == 2) {
                    request.setCode(editable.toString().trim());
                }
            }
        };
    }

    /**
     * 获取验证码
     */
    public void requestCode(UserModif userModif) {
     // An exact string match with the phone already on file stops the request with a toast, before
     // any countdown or network call.
     if(userModif.getPhone().equals(loginBean.getPhone())){
         ToastUtil.showToast(getView().getActivity(), "\u624b\u673a\u53f7\u4e0d\u80fd\u4e0e\u539f\u53f7\u7801\u76f8\u540c");
     }else {
         phone = userModif.getPhone();
         // Starts the resend countdown on the same UserModif; each tick rewrites the button text
         // and keeps the button disabled.
         sendVerifyCodeBtnText(userModif);
         if (!TextViewUtil.isMobileNO(userModif.getPhone())) {
             ToastUtil.showToast(getView().getActivity(), "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u9519\u8bef");
         } else {
             // Retrofit runs the call asynchronously; on Android its callbacks arrive on the main
             // thread, so the toasts below are shown there.
             Call<ResultBean> call = HttpRequest.getHttpRequest().getApiService(UserHttpRequestService.class).getCodeResult(phone);
             call.enqueue(new Callback<ResultBean>() {
                 @Override
                 public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                     // Only an HTTP success whose body carries the status string "200" counts as
                     // sent; a non-2xx response, a null body or any other status all show the same
                     // failure toast.
                     if (response.isSuccessful()) {
                         ResultBean result = response.body();
                         if(result!=null){
                             if(result.getStatus().equals("200")){
                                 ToastUtil.showToast(getView().getActivity(), "\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
                             }else {
                                 ToastUtil.showToast(getView().getActivity(), "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25");

                             }
                         }else{
                             ToastUtil.showToast(getView().getActivity(), "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25");

                         }
                     } else {
                         ToastUtil.showToast(getView().getActivity(), "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25");
                     }

                 }

                 @Override
                 public void onFailure(Call<ResultBean> call, Throwable t) {

                 }
             });
         }
     }

    }
    public void sendVerifyCodeBtnText(final  UserModif request) {
        // Observable.interval emits 0, 1, 2, … once per second, starting one second after
        // subscribing; the subscription is kept so it can be cancelled.
        mTimerCountSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe(new Subscriber<Long>() {
                               @Override
                               public void onStart() {
                                   super.onStart();


                               }

                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   KLog.e(e.getCause() + ":::" + e.getMessage());
                               }

                               @Override
                               public void onNext(Long aLong) {
                                   // Traced: tick 0 shows 60s, tick 59 shows 1s, and tick 60 takes
                                   // the else branch, restores the resend text from resources,
                                   // enables the button and cancels the timer.
                                   if (aLong < TIMER_COUNT) {
                                       request.setVertify_btn_content(  "\u91cd\u65b0\u53d1\u9001\u9a8c\u8bc1\u7801" + (TIMER_COUNT - aLong) + "s");

                                       request.setIs_send_code_click(false);
                                   } else {
                                       request.setVertify_btn_content(getView().getActivity().getResources().getString(R.string.resend));

                                       request.setIs_send_code_click(true);
                                       // Cancelling here stops further ticks, so the button is not
                                       // overwritten again after it is re-enabled.
                                       stopTimerCountSubscription();
                                   }
                               }
                           }
                );

    }

    /**
     * 提交数据
     */
    public void requestData(final UserModif request) {
        // Checks run in order: empty phone, then phone format, then a non-empty code; the request
        // is sent only when all three pass.
        if(TextUtils.isEmpty(request.getPhone())){
            ToastUtil.showToast(getView().getActivity(), "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        }else  if (!TextViewUtil.isMobileNO(request.getPhone())) {
            ToastUtil.showToast(getView().getActivity(), "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u9519\u8bef");

        }else if (!TextUtils.isEmpty(request.getCode())&&request.getCode()!=null) {

            // The whole UserModif is sent; work runs on the io scheduler and results come back on
            // the main thread, where the toasts and finish() run.
            Observable<StateBean> call = HttpRequest.getHttpRequest().getApiService(MineApiService.class).updatePhone(request);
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
                            if (e.getMessage() != null && e.getMessage().contains("500")) {
                                ToastUtil.showToast(getView().getActivity(), "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                            }
                        }

                        @Override
                        public void onNext(StateBean result) {
                            // Here the status is compared as the int 200, while requestCode
                            // compares a string status.
                            if (result.getStatus() == 200) {
                                ToastUtil.showToast(getView().getActivity(), "\u4fee\u6539\u6210\u529f");
                                getView().getActivity().finish();
                                // Updating the cached LoginBean makes a later requestCode treat
                                // the new number as the current one.
                                loginBean.setPhone(request.getPhone());
                                mCache.put("loginBean", loginBean);

                                EventBus.getDefault().post(new EventBusBean<>(8001));


                            }
                        }
                    });



        } else {
            ToastUtil.showToast(getView().getActivity(), "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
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
        // Cancels the countdown when the screen stops, so no more ticks touch the request.
        stopTimerCountSubscription();


    }
    /**
     * 结束定时任务
     */
    private void stopTimerCountSubscription() {
        // The null check makes repeated calls harmless, and clearing the field marks that no
        // countdown is running.
        if (mTimerCountSubscription != null) {
            mTimerCountSubscription.unsubscribe();
            mTimerCountSubscription = null;
        }
    }

}
