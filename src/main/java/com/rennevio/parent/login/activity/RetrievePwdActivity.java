/*
 * Screen for setting a new account password using a phone number, an SMS verification code and the
 * new password. Tapping the code button checks the phone number, makes the button unclickable,
 * starts a countdown task that rewrites its label and re-enables it about a minute later, and asks
 * the server to send a code. Tapping commit validates all three inputs, hashes the password with
 * MD5 and sends it with the phone and code; a status of "200" closes the screen, while any other
 * outcome only shows a toast. Touches that reach the activity itself hide the soft keyboard
 * through the input manager obtained in onCreate.
 */
package com.rennevio.parent.login.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevia.cg.app.lib.util.MD5;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.requestbean.user.UpdatePwd;
import com.rennevio.parent.service.UserHttpRequestService;
import com.rennevio.parent.util.TextViewUtil;
import com.rennevio.parent.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改密码
 */
public class RetrievePwdActivity extends AppCompatActivity {
    @BindView(R.id.closeImageBtn)
    ImageButton closeImageBtn;
    @BindView(R.id.zhucePhoneET)
    EditText zhucePhoneET;
    @BindView(R.id.zhucePwdET)
    EditText zhucePwdEt;
    @BindView(R.id.codeET)
    EditText codeET;
    @BindView(R.id.codeBtn)
    Button codeBtn;
    /**
     * Latest countdown task; each code request replaces it with a new one.
     */
    private updatePb myupdatePb;
    /**
     * Set in onCreate and used by onTouchEvent to hide the keyboard.
     */
    public InputMethodManager manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pwd);
        // Must follow setContentView, since binding looks up the annotated ids in the inflated
        // layout.
        ButterKnife.bind(this);
        manager= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent sees matching resume and pause
        // events for this activity.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.closeImageBtn, R.id.commitBtn, R.id.codeBtn})
    public void onClick(View view) {
        // One handler for all three bound buttons, chosen by view id.
        switch (view.getId()) {
            case R.id.closeImageBtn:
                this.finish();
                break;
            case R.id.commitBtn:
                String zhucePhone = zhucePhoneET.getText().toString();
                String code = codeET.getText().toString();
                String zhucePwd = zhucePwdEt.getText().toString();
                // Checks run in the order phone, code, password and stop at the first failure with
                // a toast, so each tap shows at most one error.
                if (!TextViewUtil.isMobileNO(zhucePhone)) {
                    ToastUtil.showToast(RetrievePwdActivity.this, "手机号码格式错误");
                    return;
                }
                if (code.equals("") || code == null) {
                    ToastUtil.showToast(RetrievePwdActivity.this, "请输入验证码");
                    return;
                }
                if (zhucePwd.equals("") || zhucePwd == null) {
                    ToastUtil.showToast(RetrievePwdActivity.this, "密码不能为空");
                    return;
                }
                // Only the MD5 digest of the password is sent; the plain text is replaced before
                // the request is built.
                zhucePwd = MD5.getMD5(zhucePwd);
                commitHttpRequest(zhucePhone, code, zhucePwd);
                break;
            case R.id.codeBtn:
                String phone = zhucePhoneET.getText().toString();
                if (!TextViewUtil.isMobileNO(phone)) {
                    ToastUtil.showToast(RetrievePwdActivity.this, "手机号码格式错误");
                    return;
                }
                // A new countdown each tap; with 1000 passed, the task counts from 60 down to 0 at
                // one step per second and restores the button about 61 seconds later.
                myupdatePb = new updatePb(codeBtn);
                // Unclickable while counting, so taps cannot start overlapping countdowns or
                // repeat the request until onPostExecute re-enables it.
                codeBtn.setClickable(false);
                myupdatePb.execute(1000);
                // The countdown is started before and independently of the request, so it runs
                // whether or not sending the code succeeds.
                requestCode(phone);
                break;
        }
    }



    public void commitHttpRequest(String zhucePhone, String code, String zhucePwd) {

        // UpdatePwd takes the hashed password first, then the phone, then the code.
        Call<ResultBean> call = HttpRequest.getHttpRequest().getApiService(UserHttpRequestService.class).getUpdatePwdResult(new UpdatePwd(zhucePwd,zhucePhone,code));
        call.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // A non-2xx response, an empty body or a transport failure all show the same
                // generic failure toast; only a body with status "200" finishes the activity.
                if (response.isSuccessful()) {
                    ResultBean result = response.body();
                    if (result != null) {
                        if (result.getStatus().equals("200")) {
                            ToastUtil.showToast(RetrievePwdActivity.this, "修改成功");
                            RetrievePwdActivity.this.finish();
                        } else {
                            // For any other status the server's own message is shown and the
                            // screen stays open.
                            ToastUtil.showToast(RetrievePwdActivity.this, result.getMessage());
                        }
                    } else {
                        ToastUtil.showToast(RetrievePwdActivity.this, "修改失败");
                    }
                } else {
                    ToastUtil.showToast(RetrievePwdActivity.this, "修改失败");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast(RetrievePwdActivity.this, "修改失败");
            }
        });

    }
    /**
     * Asks the server to send a code to the phone; the outcome is reported only by toast and does
     * not affect the countdown already running.
     */
    public void requestCode( String phone) {
        Call<ResultBean> call = HttpRequest.getHttpRequest().getApiService(UserHttpRequestService.class).getCodeResult(phone);
        call.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.isSuccessful()) {
                    ResultBean result = response.body();
                    if (result != null) {
                        if (result.getStatus().equals("200")) {
                            ToastUtil.showToast(RetrievePwdActivity.this, "验证码发送成功，请注意查收");
                        } else {
                            ToastUtil.showToast(RetrievePwdActivity.this, "验证码发送失败");
                        }
                    } else {
                        ToastUtil.showToast(RetrievePwdActivity.this, "验证码发送失败");
                    }
                } else {
                    ToastUtil.showToast(RetrievePwdActivity.this, "验证码发送失败");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }
    /**
     * Countdown for the code button: doInBackground sleeps between ticks off the main thread,
     * while onProgressUpdate and onPostExecute update the button on the main thread.
     */
    class updatePb extends AsyncTask<Integer, Integer, String> {
        private Button btn;
        private WeakReference<Button> button;

        public updatePb(Button button) {
            this.button = new WeakReference<>(button);
            this.btn = this.button.get();
        }

        @Override
        protected String doInBackground(Integer... params) {

            if (isCancelled())
                return null;
            // Publishes 61 values, 60 through 0, each followed by a sleep of params[0]
            // milliseconds; with 1000 that totals about 61 seconds. After cancellation the
            // remaining iterations just loop without publishing or sleeping.
            for (int i = 60; i >= 0; i--) {
                try {
                    if (!isCancelled()) {
                        publishProgress(i);
                        Thread.sleep(params[0]);
                    }
                } catch (InterruptedException e) {
                    // An interrupted sleep only ends that tick early; the loop continues with the
                    // next value.
                    e.printStackTrace();
                }
            }
            // This return value becomes the button's final label in onPostExecute.
            return "重新发送";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (!isCancelled()) {
                // The first tick, for example, sets the label to 60 followed by the suffix text.
                btn.setText(values[0] + "s后重新发送");
            }

        }

        @Override
        protected void onPostExecute(String s) {
            if (!isCancelled()) {
                btn.setText(s);
                // Restores the clickability removed in onClick so a new code can be requested.
                btn.setClickable(true);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed, so pressing on empty
        // space hides the keyboard of the focused view; the event is still passed to the
        // superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.onTouchEvent(event);
    }

}
