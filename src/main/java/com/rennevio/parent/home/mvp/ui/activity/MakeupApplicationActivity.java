/*
 * Shows the screen for applying for a makeup class or booking a trial lesson, and leaves the
 * request work to the presenter. getExtras stores the student id, the scheduled-course id, a type
 * flag and a time value from the launching bundle. doAction then gives the binding and those
 * values to the presenter, and the layout receives the presenter too for its own bindings. The
 * type flag only switches the title text, and both the back arrow and the finish button just close
 * the screen.
 */
package com.rennevio.parent.home.mvp.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityMakeupApplicationBinding;
import com.rennevio.parent.home.mvp.persenter.MakeupApplicationPersenter;
import com.rennevio.parent.home.mvp.view.MakeupApplicationView;

//申请约课：
public class MakeupApplicationActivity extends BaseActivity implements MakeupApplicationView {

    private ActivityMakeupApplicationBinding mBinding;
    private MakeupApplicationPersenter mPresenter;
    private String arrangingCoursesId;
    private String studentId;
    private String type = "0";//0表示的是补课Activity 1 表示的是约课Activity
    /**
     * Time in milliseconds: 15 * 60 * 1000 = 900000, so 15 minutes. getExtras replaces it with the
     * bundle's long value before the presenter receives it.
     */
    private long time = 15 * 60 * 1000;

    @Override
    public BasePresenter getPresenter() {
        // Created lazily once. doAction reads mPresenter directly, so this must have run before
        // it, or the presenter calls there find null.
        if (mPresenter == null) {
            mPresenter = new MakeupApplicationPersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_makeup_application;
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
        mPresenter.initBinding(mBinding, arrangingCoursesId, studentId, time);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (type.equals("0")) {
            mBinding.title.setText("补课申请");
        } else {
            mBinding.title.setText("试听预约");
        }
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void getExtras(Bundle bundle) {
        super.getExtras(bundle);
        studentId = bundle.getString("studentId");
        arrangingCoursesId = bundle.getString("arrangingCoursesId");
        type = bundle.getString("type");
        time = bundle.getLong("time");
    }


}
