/*
 * Shows an existing makeup application or trial booking and lets the user withdraw it through the
 * presenter. getExtras reads the student id, the scheduled-course id, the id of the existing
 * record and a type flag. doAction passes the three ids with the binding to the presenter and sets
 * the screen's labels from the flag. Type "0" labels the screen as a makeup application with a
 * withdraw button; any other value labels it as a trial booking with a cancel button.
 */
package com.rennevio.parent.home.mvp.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityMakeupApplicationCencelBinding;
import com.rennevio.parent.home.mvp.persenter.MakeupApplicationCencelPersenter;
import com.rennevio.parent.home.mvp.view.MakeupApplicationCencelView;

//申请或预约已经存在情况下取消的——————————
public class MakeupApplicationCencelActivity extends BaseActivity implements MakeupApplicationCencelView {
    private MakeupApplicationCencelPersenter mPresenter;
    private ActivityMakeupApplicationCencelBinding mBinding;
    private String arrangingCoursesId;
    private String studentId;
    /**
     * Id of the existing application or booking. It is the value that sets this presenter's init
     * call apart from the one on the apply screen.
     */
    private String makeUpId;
    private String type = "0";//0表示的是补课Activity 1 表示的是约课Activity

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MakeupApplicationCencelPersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_makeup_application_cencel;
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
        mPresenter.initBinding(mBinding, arrangingCoursesId, studentId, makeUpId);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only the exact string "0" picks the makeup wording for both the title and the button;
        // every other string falls to the booking wording.
        if (type.equals("0")) {
            mBinding.title.setText("补课申请");
            mBinding.mergeBtn.setText("撤销补课");
        } else {
            mBinding.title.setText("试听预约");
            mBinding.mergeBtn.setText("取消预约");
        }
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void getExtras(Bundle savedInstanceState) {
        super.getExtras(savedInstanceState);
        studentId = savedInstanceState.getString("studentId");
        arrangingCoursesId = savedInstanceState.getString("arrangingCoursesId");
        makeUpId = savedInstanceState.getString("makeUpId");
        type = savedInstanceState.getString("type");
    }


}
