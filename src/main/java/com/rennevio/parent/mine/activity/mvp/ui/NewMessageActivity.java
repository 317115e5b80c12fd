/*
 * Controls new-message notifications with one switch, backed by the RongIM client and an
 * "isOpenDisturb" flag in the "config" SharedPreferences. doAction reads the stored flag, attaches
 * the switch listener, and then sets the switch to that flag. Turning the switch on removes the
 * notification quiet hours, and turning it off sets quiet hours for the whole day. The flag is
 * written only after RongIM reports success, so it records the last change the client accepted.
 * The back and close buttons both finish the activity.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CompoundButton;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityNewMessageBinding;
import com.rennevio.parent.mine.activity.mvp.persenter.NewMessagePersenter;
import com.rennevio.parent.mine.activity.mvp.view.NewMessageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 新消息提醒
 */

public class NewMessageActivity extends BaseActivity implements NewMessageView {

    private ActivityNewMessageBinding mBinding;
    private NewMessagePersenter mPresenter;
    /**
     * Kept as a field so the asynchronous RongIM callbacks can write through it after doAction has
     * returned.
     */
    private SharedPreferences.Editor editor;

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new NewMessagePersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_new_message;
    }

    @Override
    protected ViewDataBinding initDataBinding() {
        if (mBinding == null) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();
        // The default true applies when the key was never saved, so on a first visit the switch is
        // on.
        final boolean isOpenDisturb = sp.getBoolean("isOpenDisturb", true);
        mBinding.setPersenter(mPresenter);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener is attached before setChecked at the end of the method. Restoring the saved
        // state therefore also calls this listener when that state differs from the switch's
        // current position, which sends the matching RongIM request again.
        mBinding.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            editor.putBoolean("isOpenDisturb", true);
                            editor.apply();
                        }

                        // Nothing is stored on failure, so the saved flag keeps its earlier value
                        // while the switch shows the new position.
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                } else {
                    // Quiet hours for the whole day (00:00:00 plus 1439 minutes)
                    RongIM.getInstance().setNotificationQuietHours("00:00:00", 1439, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            editor.putBoolean("isOpenDisturb", false);
                            editor.apply();
                        }

                        // Same rule for the quiet-hours call: a failed request leaves the stored
                        // flag unchanged.
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }

            }
        });
        mBinding.mSwitch.setChecked(isOpenDisturb);
    }
}
