/*
 * Shows the leave screen for one student and course arrangement. The launch bundle gives the ids
 * and a time span, and doAction hands them with the binding to the presenter and asks it to load
 * data. showContactPopup opens a contact popup, which onPause closes.
 */
package com.rennevio.parent.home.mvp.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityLeaveBinding;
import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.mvp.model.ChatGroup;
import com.rennevio.parent.home.mvp.persenter.LeavePersenter;
import com.rennevio.parent.home.mvp.view.LeaveView;
import com.rennevio.parent.home.util.SendAndSe;

/**
 * 请假
 */
public class LeaveActivity extends BaseActivity implements LeaveView{
    private ActivityLeaveBinding mBinding;
    private LeavePersenter mPresenter;
    private String studentId;
    private String arrangingCoursesId;
    // 15 minutes in milliseconds
    private long time=900000L;

    @Override
    public BasePresenter getPresenter() {
        // Created once on first call. doAction uses mPresenter directly, so it relies on this
        // having run first.
        if (mPresenter == null) {
            mPresenter = new LeavePersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_leave;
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
        mBinding.setPersenter(mPresenter);
        // The time passed is the value from getExtras once that has run, otherwise the 900000
        // default.
        mPresenter.initBinding(mBinding,studentId,arrangingCoursesId,time);
        mBinding.setAddsgin(new AddSgin());
        mPresenter.initData(arrangingCoursesId,studentId);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getExtras(Bundle bundle) {
        super.getExtras(bundle);
        studentId=bundle.getString("studentId");
        arrangingCoursesId=bundle.getString("arrangingCoursesId");
        // Bundle.getLong returns 0 when the key is missing, so without a "time" extra the 15
        // minute default is replaced by 0.
        time=bundle.getLong("time");
        Log.i("wangyi",""+time);
    }

    private SendAndSe sendAndSe;
    @Override
    public void showContactPopup(String msg, ChatGroup chatGroup) {
        // Each call replaces the stored reference, so onPause dismisses only the latest popup.
        sendAndSe = new SendAndSe(this,msg,chatGroup);
        sendAndSe.showPopupWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // sendAndSe stays null until showContactPopup has run.
        if (sendAndSe != null) {
            sendAndSe.dismissPopupWindow();
        }
    }
}
