/*
 * Shows a teacher's course-schedule details. The id read from the launch extras under
 * "arrangingCoursesId" is passed with the data binding to TeacherCoureDetilsPersenter.initData
 * when doAction runs. The presenter and the binding are each created lazily once and reused
 * afterwards.
 */
package com.rennevio.parent.message.mvp.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityTeacherCoureDetilsBinding;
import com.rennevio.parent.message.mvp.persenter.TeacherCoureDetilsPersenter;
import com.rennevio.parent.message.mvp.view.TeacherCoureDetilsView;

/**
 * 功能：老师排课详情
 */
public class TeacherCoureDetilsActivity extends BaseActivity implements TeacherCoureDetilsView{
    private ActivityTeacherCoureDetilsBinding mBinding;
    private TeacherCoureDetilsPersenter mPresenter;

    /**
     * Filled only by getExtras and passed to the presenter unchanged; it is null when the extras
     * have no "arrangingCoursesId" entry.
     */
    private String arrangingCoursesId;

    @Override
    public BasePresenter getPresenter() {
        // Created on first request, so doAction and any later caller share one presenter instance.
        if (mPresenter == null) {
            mPresenter = new TeacherCoureDetilsPersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_teacher_coure_detils;
    }

    @Override
    protected ViewDataBinding initDataBinding() {
        if (mBinding == null) {
            // Inflates and installs the layout once; later calls return the same binding without
            // resetting the content view.
            mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        // The presenter loads the schedule details for this id into the binding; mPresenter must
        // already exist.
        mPresenter.initData(mBinding,arrangingCoursesId);
    }

    @Override
    protected void getExtras(Bundle savedInstanceState) {
        super.getExtras(savedInstanceState);
        // The bundle key here must match the key the launching screen uses, or the presenter
        // receives null.
        arrangingCoursesId = savedInstanceState.getString("arrangingCoursesId");
    }
}
