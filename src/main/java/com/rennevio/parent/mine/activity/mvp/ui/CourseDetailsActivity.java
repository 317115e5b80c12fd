/*
 * Shows one course's details from the launching extras: an HTML string, a shop and a serialized
 * course bean, all handed to the presenter. getExtras fills the fields first. doAction then picks
 * one of two presenter entry points: the audition-info path when that bean has a course, and
 * otherwise the audition-record path. The back button finishes the activity.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityCouresDetailsBinding;
import com.rennevio.parent.mine.activity.mvp.model.InstitutionDetails;
import com.rennevio.parent.mine.activity.mvp.persenter.CourseDetailsPersenter;
import com.rennevio.parent.mine.activity.mvp.view.CourseDetailsView;
import com.google.gson.Gson;

/**
 * 课程详情
 */

public class CourseDetailsActivity extends BaseActivity implements CourseDetailsView {

    private ActivityCouresDetailsBinding mBinding;
    private CourseDetailsPersenter mPresenter;
    private String courseDetailHtml;
    /**
     * Holds the bean cast from "details", or the empty placeholder if that cast threw. It is null
     * when the extra is absent.
     */
    private InstitutionDetails.ContextBean.CourseAuditionInfoListBean courseAuditionInfo;
    /**
     * Stays an empty placeholder unless the info cast fails and the catch block casts "details" to
     * this type.
     */
    private InstitutionDetails.ContextBean.CourseAuditionRecordInfoListBean courseAuditionRecord;
    private InstitutionDetails.ContextBean.ShopBean shopBean;

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new CourseDetailsPersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_coures_details;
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
        // A bean with a course takes the info path. Otherwise the record path runs, including when
        // the "details" cast failed and courseAuditionInfo is still the empty placeholder, or when the extra is
        // absent and courseAuditionInfo is null.
        if (courseAuditionInfo != null && courseAuditionInfo.getCourse() != null) {
            mPresenter.initView(mBinding, CourseDetailsActivity.this, courseDetailHtml, courseAuditionInfo, shopBean);
        }else {
            mPresenter.initView2(mBinding, CourseDetailsActivity.this, courseDetailHtml, courseAuditionRecord, shopBean);
        }
        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        courseDetailHtml = extras.getString("str");
        // The placeholders are made before the casts, so the field that the try/catch does not
        // assign still holds an empty bean that is not null. Example: "details" holds a record
        // bean, so the first cast throws. courseAuditionInfo then stays a placeholder with no
        // course, courseAuditionRecord receives the record, and doAction calls initView2.
        courseAuditionInfo = new InstitutionDetails.ContextBean.CourseAuditionInfoListBean();
        courseAuditionRecord = new InstitutionDetails.ContextBean.CourseAuditionRecordInfoListBean();
        Log.i("yizhiniao", new Gson().toJson(courseAuditionInfo));
        shopBean = new InstitutionDetails.ContextBean.ShopBean();
        // This replaces the placeholder from the line above and is null if "shop" is missing.
        shopBean = (InstitutionDetails.ContextBean.ShopBean) extras.getSerializable("shop");
        try {
            courseAuditionInfo = (InstitutionDetails.ContextBean.CourseAuditionInfoListBean) extras.getSerializable("details");
        }catch (Exception e){
            courseAuditionRecord = (InstitutionDetails.ContextBean.CourseAuditionRecordInfoListBean) extras.getSerializable("details");
        }
    }
}
