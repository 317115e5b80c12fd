/*
 * Sign-in and registration screen for a phone number and password. onCreate binds the views and
 * pre-fills the phone field with the saved userName. If the screen was started with a specific
 * "message" extra, onCreate also builds a notice popup. onClick switches between the dengluTab and
 * zhuceTab panels, validates the input and calls requestCode, registerHttpRequest or
 * loginHttpRequest. Each of these sends an asynchronous Retrofit request and reports the outcome
 * with toasts. A successful login stores the token, credentials and user id in AppConst, SpUtil
 * and mCache, connects RongIM, opens the conversation list and finishes. Meanwhile an updatePb
 * task counts down on codeBtn after each accepted code request.
 */
package com.rennevio.parent.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevia.cg.app.lib.activity.ActivityCollector;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.vellevia.cg.app.lib.util.MD5;
import com.vellevia.cg.app.lib.util.StatusBarUtils;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.message.mvp.ui.activity.WebViewActivity;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.requestbean.user.LoginData;
import com.rennevio.parent.requestbean.user.User;
import com.rennevio.parent.service.UserHttpRequestService;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.SpUtil;
import com.rennevio.parent.util.TextViewUtil;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.util.loadings.LoadingDialogSamll;
import com.rennevio.parent.util.update.UpdateData;
import com.rennevio.parent.util.update.UpdateManager;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.loginTelET)
    EditText loginTelET;//输入手机号
    @BindView(R.id.loginPwdET)
    EditText loginPwdET;//密码
    @BindView(R.id.loginBtn)
    Button loginBtn;//登录按钮
    @BindView(R.id.wangjiTV)
    TextView wangjiTV;//重置密码
    @BindView(R.id.dengluTV)
    TextView dengluTV;//登录TV
    @BindView(R.id.zuceTV)
    TextView zuceTV;//注册TV
    @BindView(R.id.dengluTab)
    LinearLayout dengluTab;//登录模块
    @BindView(R.id.zhuceTab)
    LinearLayout zhuceTab;//注册模块
    @BindView(R.id.dengluView)
    View dengluView;
    @BindView(R.id.zuceView)
    View zuceView;
    @BindView(R.id.codeET)
    EditText codeET;//验证码
    @BindView(R.id.codeBtn)
    Button codeBtn;//验证码text
    @BindView(R.id.zuceBtn)
    Button zuceBtn;//注册按钮
    @BindView(R.id.zhucePhoneET)
    EditText zhucePhoneET;//注册输入手机号
    @BindView(R.id.zhucePwdET)
    EditText zhucePwdEt;//注册密码
    @BindView(R.id.cb_check)
    CheckBox checkBox;//同意协议
    @BindView(R.id.tv_protocol)
    TextView textViewProtocol;//用户协议
    /**
     * Set to true only in onCreate, when the start intent carries the "你的账号在其他设备登陆" message.
     * onResume reads it to decide whether to show popupWindow, and nothing here resets it.
     */
    private boolean flag = false;
    /**
     * Built by initPop and shown from onResume. onPause dismisses it and sets it to null.
     */
    private PopupWindow popupWindow;
    /**
     * Passed to StatusBarUtils.setLightStatusBar, but only on API 21 and above.
     */
    private boolean statusBarBlack = true;
    /**
     * Used by onTouchEvent to hide the soft keyboard.
     */
    public InputMethodManager manager;
    /**
     * Holds the latest countdown task. A new one is created for each code request that passes
     * phone validation.
     */
    private updatePb myupdatePb;
    /**
     * Set in onCreate. A successful login writes the "loginBean" and "usermodel" entries into it.
     */
    ACache mCache;
    /**
     * Shown when loginHttpRequest starts. Both of its callbacks dismiss it.
     */
    LoadingDialogSamll loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//键盘管理类
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setLightStatusBar(this, statusBarBlack);
        }
        loadingDialog = new LoadingDialogSamll(this);
        // The @BindView fields stay null until this call, so it must run after setContentView and
        // before any code below that touches loginTelET.
        ButterKnife.bind(this);

        // The extra is matched by equals against the literal. A missing or different message
        // leaves flag false, so no popup is built and popupWindow stays null.
        if (this.getIntent().getExtras() != null && "你的账号在其他设备登陆".equals(this.getIntent().getExtras().get("message"))) {
            flag = true;
            initPop();
        }

        mCache = ACache.get(this);

        //获取之前保存过的用户名
        String userName = AppConst.getInstance().getString("userName", "");
        // The lookup defaults to an empty string, so on a first run with no saved userName the
        // phone field is left blank.
        if (!TextUtils.isEmpty(userName)) {
            loginTelET.setText(userName);
        }
    }

    /**
     * Only builds the popup. Showing it waits for onResume, after the window's decor view exists.
     */
    private void initPop() {
        View contentView = View.inflate(this, R.layout.login_out, null);
        // The popup covers the whole window. Being focusable, it takes touch and key input, and
        // outside touches may dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        // The confirm button only dismisses the popup. flag stays true, so a later resume tries to
        // show it again.
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = alpha;
        this.getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);

        if (flag) {
            // A 100 ms delay before showing the popup against the decor view. Any exception thrown
            // while showing is ignored, including the case where onPause has already set
            // popupWindow to null.
            new Handler().postDelayed(new java.lang.Runnable() {
                @Override
                public void run() {
                    try {
                        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    } catch (Exception e) {
                    }
                }
            }, 100);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);

        // Dismissing before the activity leaves the foreground keeps the popup from outliving its
        // window. Setting the field to null means later show attempts land in the catch block.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * One handler serves all seven view ids, and the switch on v.getId() picks the action.
     */
    @OnClick({R.id.dengluTabLin, R.id.zhuceTabLin, R.id.loginBtn, R.id.wangjiTV, R.id.codeBtn, R.id.zuceBtn, R.id.tv_protocol})
    public void onClick(View v) {
        switch (v.getId()) {
            // The two tab cases mirror each other: one panel becomes visible and the other gone,
            // and the indicator drawables and text colours swap. The register-success callback
            // applies the same login-tab styling.
            case R.id.dengluTabLin:
                dengluTab.setVisibility(View.VISIBLE);
                zhuceTab.setVisibility(View.GONE);
                dengluView.setBackgroundResource(R.drawable.circle_point_radius);
                zuceView.setBackgroundResource(R.drawable.circle_point_radius2);
                dengluTV.setTextColor(getResources().getColor(R.color.mainColor));
                zuceTV.setTextColor(Color.parseColor("#8891A7"));
                break;
            case R.id.zhuceTabLin:
                dengluTab.setVisibility(View.GONE);
                zhuceTab.setVisibility(View.VISIBLE);
                dengluView.setBackgroundResource(R.drawable.circle_point_radius2);
                zuceView.setBackgroundResource(R.drawable.circle_point_radius);
                dengluTV.setTextColor(Color.parseColor("#8891A7"));
                zuceTV.setTextColor(getResources().getColor(R.color.mainColor));
                break;
            // The countdown starts and codeBtn is locked before the request result is known. A
            // failed send therefore still keeps the button disabled for the full countdown.
            case R.id.codeBtn://获取验证码
                String phone = zhucePhoneET.getText().toString();
                if (!TextViewUtil.isMobileNO(phone)) {
                    ToastUtil.showToast(LoginActivity.this, "手机号码格式错误");
                } else {
                    //合理 获取校验验证码
                    myupdatePb = new LoginActivity.updatePb(codeBtn);//倒计时60s逻辑
                    codeBtn.setClickable(false);//倒计时过程中获取验证码按钮设置不可点击
                    // The argument becomes params[0], the sleep in milliseconds per step. Steps
                    // run from 60 down to 0, which is 61 sleeps of 1000 ms, roughly 61 seconds.
                    myupdatePb.execute(1000);//自定义ACTask 倒计时
                    requestCode(phone);//获取验证码 请求
                }
                break;
            // Checks run in order and stop at the first failure: phone format, code present,
            // password present, password format, length, then the agreement checkbox.
            case R.id.zuceBtn://注册按钮
                String zhucePhone = zhucePhoneET.getText().toString();
                String code = codeET.getText().toString();
                String zhucePwd = zhucePwdEt.getText().toString();

                if (!TextViewUtil.isMobileNO(zhucePhone)) {
                    ToastUtil.showToast(LoginActivity.this, "手机号码格式错误");
                } else if (code.equals("") || code == null) {
                    ToastUtil.showToast(LoginActivity.this, "请输入验证码");
                } else if (zhucePwd.equals("") || zhucePwd == null) {
                    ToastUtil.showToast(LoginActivity.this, "密码不能为空");
                } else if (!TextViewUtil.isNumeric(zhucePwd) && !TextViewUtil.ispsd(zhucePwd)) {//校验密码格式
                    ToastUtil.showToast(LoginActivity.this, "密码格式不符合要求");
                } else if (zhucePwd.length() < 6 || zhucePwd.length() > 12) {
                    ToastUtil.showToast(LoginActivity.this, "密码格式不符合要求");
                } else if (!checkBox.isChecked()) {//判断是否同意用户协议 boolean
                    ToastUtil.showToast(LoginActivity.this, "请同意用户协议");
                } else {
                    //合理 请求注册
                    registerHttpRequest(zhucePhone, code, MD5.getMD5(zhucePwd));//注册请求
                }
                break;
            case R.id.tv_protocol://注册协议
                Bundle bundle = new Bundle();
                bundle.putString("title", "注册协议");
                bundle.putString("url", "http://m.parent-app.example/h5/parent_protocol.html");
                IntentUtil.gotoActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.loginBtn://登录按钮
                String loginPhone = loginTelET.getText().toString();
                String loginPwd = loginPwdET.getText().toString();
                //验证手机号格式
                if (!TextViewUtil.isMobileNO(loginPhone)) {
                    ToastUtil.showToast(LoginActivity.this, "手机号码格式错误");
                } else if (loginPwd.equals("") || loginPwd == null) {
                    ToastUtil.showToast(LoginActivity.this, "密码不能为空");
                } else {
                    // The analytics event is recorded before the request, so it counts attempts
                    // that passed validation, not successful logins.
                    MobclickAgent.onEvent(LoginActivity.this, "login_id");
                    //请求登录
                    loginHttpRequest(loginPhone, MD5.getMD5(loginPwd));
                }
                break;
            case R.id.wangjiTV://找回密码
                startActivity(new Intent(this, RetrievePwdActivity.class));
                break;
        }
    }

    //请求验证码
    public void requestCode(String phone) {
        // Success means HTTP success, a non-null body and status exactly "200". A null body, any
        // other status, an HTTP error or a network failure all show the same failure toast.
        Call<ResultBean> call = HttpRequest.getHttpRequest().getApiService(UserHttpRequestService.class).getCodeResult(phone);
        call.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.isSuccessful()) {
                    ResultBean result = response.body();
                    if (null != result) {
                        if (result.getStatus().equals("200")) {
                            ToastUtil.showToast(LoginActivity.this, "验证码发送成功，请注意查收");
                        } else {
                            ToastUtil.showToast(LoginActivity.this, "验证码发送失败");
                        }
                    } else {
                        ToastUtil.showToast(LoginActivity.this, "验证码发送失败");
                    }
                } else {
                    ToastUtil.showToast(LoginActivity.this, "验证码发送失败");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast(LoginActivity.this, "验证码发送失败");
            }
        });
    }

    //请求注册
    public void registerHttpRequest(String userName, String code, String pwd) {
        // The phone, code and digested password are wrapped in a User object as the request body.
        Call<ResultBean> call = HttpRequest.getHttpRequest().getApiService(UserHttpRequestService.class).getRegisterResult(new User(userName, code, pwd));
        call.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.isSuccessful()) {
                    ResultBean result = response.body();
                    if (null != result) {
                        // On status "200" the screen switches back to the login panel. The
                        // registered phone is not copied into loginTelET.
                        if (result.getStatus().equals("200")) {
                            ToastUtil.showToast(LoginActivity.this, "注册成功，请登录");
                            //登录模块显示
                            dengluTab.setVisibility(View.VISIBLE);
                            //注册模块关闭
                            zhuceTab.setVisibility(View.GONE);
                            //登录当前所在位置显示选中样式
                            dengluView.setBackgroundResource(R.drawable.circle_point_radius);
                            //注册当前所在位置显示未选中样式
                            zuceView.setBackgroundResource(R.drawable.circle_point_radius2);
                            //登录text显示主题色
                            dengluTV.setTextColor(getResources().getColor(R.color.mainColor));
                            //注册text显示灰色
                            zuceTV.setTextColor(Color.parseColor("#8891A7"));
                        } else {
                            // Any non-"200" status shows the server's message. An HTTP error or a
                            // null body shows nothing.
                            ToastUtil.showToast(LoginActivity.this, result.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast(LoginActivity.this, "注册失败");
            }
        });
    }

    //请求登录
    public void loginHttpRequest(final String userName, final String pwd) {
        // The dialog appears before the call is queued. The response callback dismisses it first,
        // and onFailure dismisses it too.
        loadingDialog.show("正在登陆...");
        Call<ResultBean<LoginBean>> call = HttpRequest.getHttpRequest().getApiService(UserHttpRequestService.class).getLoginResult(new LoginData(userName, pwd));
        call.enqueue(new Callback<ResultBean<LoginBean>>() {
            @Override
            public void onResponse(Call<ResultBean<LoginBean>> call, Response<ResultBean<LoginBean>> response) {
                loadingDialog.dismiss();
                loginBtn.setClickable(true);
                if (response.isSuccessful()) {
                    ResultBean<LoginBean> result = response.body();
                    if (result != null) {
                        if (result.getStatus().equals("200")) {
                            // The token, userName, digested pwd and userId go into AppConst. The
                            // RongIM token goes into SpUtil under "DEMO_TOKEN", which connect
                            // reads back on the line below, so this write must come first.
                            AppConst.getInstance().putString("token", result.getContext().getToken());
                            AppConst.getInstance().putString("userName", userName);
                            AppConst.getInstance().putString("pwd", pwd);
                            AppConst.getInstance().putString("userId", result.getContext().getId());
                            SpUtil.putString(getApplicationContext(), "DEMO_TOKEN", result.getContext().getRongcloudToken());
                            mCache.put("loginBean", result.getContext());
                            // Stores the body's toString result as text, next to the LoginBean
                            // object stored under "loginBean".
                            mCache.put("usermodel", response.body().toString()); //将userbean 转化为 字符串保存。
                            // connect returns before RongIM finishes connecting. The conversation
                            // list is started and this activity finishes without waiting for the
                            // connect callback.
                            connect(SpUtil.getString(getApplicationContext(), "DEMO_TOKEN", ""), result);
                            RongIM.getInstance().startConversationList(LoginActivity.this);
                            finish();
                        } else if (result.getStatus().equals("20012")) {//当前版本不是最新版本
                            if (!result.getContext().getCurrentVersion().equals(result.getContext().getLatestVersion())) {
                                UpdateData data = new UpdateData();
                                data.serverVersion = result.getContext().getLatestVersion();
                                data.apkUrl = result.getContext().getLatestClientUrl();
                                data.updateDescription = result.getContext().getUpgradeDescription();
                                data.forceUpgrade = result.getContext().isForceUpgrade();
                                // The manager is kept in mUpdateManager and built from the latest
                                // version, download url, description and force-upgrade flag.
                                mUpdateManager = new UpdateManager(LoginActivity.this, data);
                                mUpdateManager.showNoticeDialog();
                            }
                        } else {
                            ToastUtil.showToast(LoginActivity.this, result.getMessage());
                            loginBtn.setClickable(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBean<LoginBean>> call, Throwable t) {
                ToastUtil.showToast(LoginActivity.this, "请检查网络连接");
                loadingDialog.dismiss();
                loginBtn.setClickable(true);
            }
        });
    }

    /**
     * Only onSuccess acts, by logging. An incorrect token or an error leaves no trace here.
     */
    private void connect(String token, final ResultBean<LoginBean> result) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userid) {
                Log.e("融云连接成功", "**********************************");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }


    /**
     * 按下时隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Android passes a touch to the activity's onTouchEvent only when no view consumed it, so
        // this hides the keyboard on taps outside the input views.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //隐藏软键盘
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    //获取验证码 倒计时60s
    class updatePb extends AsyncTask<Integer, Integer, String> {
        private WeakReference<Button> button;
        private Button btn;

        /**
         * The weak reference is resolved at once into the strong field btn, which later updates
         * use. The button is disabled at construction.
         */
        public updatePb(Button button) {
            this.button = new WeakReference<Button>(button);
            btn = this.button.get();
            btn.setClickable(false);
        }

        protected String doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            // Worked example with a 1000 ms delay: the button reads "60s后重新发送", then "59s后重新发送",
            // down to "0s后重新发送". One more second passes before onPostExecute sets "重新发送".
            for (int i = 60; i >= 0; i--) {
                try {
                    if (!isCancelled()) {
                        publishProgress(i);
                        Thread.sleep(params[0]);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return "重新发送";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Skips the update once the task has been cancelled.
            if (!isCancelled()) {
                btn.setText(values[0] + "s后重新发送");
            }
        }

        @Override
        protected void onPostExecute(String s) {
            if (!isCancelled()) {
                btn.setText(s);
                btn.setClickable(true);
                // btn and codeBtn are the same button here, because onClick builds the task with
                // codeBtn.
                codeBtn.setClickable(true);//倒计时过程完成，将获取验证码按钮恢复设置为可点击
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from ActivityCollector's tracking when it is destroyed.
        ActivityCollector.removeActivity(this);
    }

    /**
     * Set only by the "20012" branch of the login callback.
     */
    private UpdateManager mUpdateManager;

}
