/*
 * Screen that shows a child's reading courses: getExtras reads the FamilyBabyBean from the
 * launching intent, initDataBinding inflates the layout, and doAction hands the binding and that
 * bean to ReadingCoursePersenter, which sets up the RecyclerView. The back view only finishes the
 * activity.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityReadingCourseBinding;
import com.rennevio.parent.entity.mine.FamilyBabyBean;
import com.rennevio.parent.mine.activity.mvp.persenter.ReadingCoursePersenter;
import com.rennevio.parent.mine.activity.mvp.view.ReadingCourseView;

public class ReadingCourseActivity extends BaseActivity implements ReadingCourseView {
    private ActivityReadingCourseBinding mBinding;
    private ReadingCoursePersenter mPresenter;
    private FamilyBabyBean familyBabyBean;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_reading_course;
    }

    @Override
    protected ViewDataBinding initDataBinding() {

        // Guarded so repeated calls reuse the same binding instead of calling setContentView
        // again.
        if(mBinding==null){
            mBinding= DataBindingUtil.setContentView(this,getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        // Relies on getPresenter() having run before doAction(), because mPresenter is created
        // only there.
        mBinding.setPersenter(mPresenter);
        mPresenter.initRecyclerView(this,mBinding,familyBabyBean);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // Created once on first request; doAction and the layout share this instance.
        if(mPresenter==null){
            mPresenter=new ReadingCoursePersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        // If the key is missing the bean is null and that null is passed on to initRecyclerView; a
        // value of another Serializable type throws ClassCastException here.
        familyBabyBean= (FamilyBabyBean) extras.getSerializable("familyBabyBean");
    }
}
