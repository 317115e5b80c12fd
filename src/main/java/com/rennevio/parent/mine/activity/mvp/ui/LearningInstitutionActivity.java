/*
 * Shows a list screen: the presenter builds a recycler view into the bound layout from this
 * activity, and the back and close buttons both finish the activity. It reads no extras, so what
 * the list shows depends only on the presenter. getPresenter and initDataBinding create the two
 * fields that doAction reads.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityLearningInstitutionBinding;
import com.rennevio.parent.mine.activity.mvp.persenter.LearningInstitutionPersenter;
import com.rennevio.parent.mine.activity.mvp.view.LearningInstitutionView;

/**
 * 学习机构
 */

public class LearningInstitutionActivity extends BaseActivity implements LearningInstitutionView {

    private ActivityLearningInstitutionBinding mBinding;
    private LearningInstitutionPersenter mPresenter;

    @Override
    public BasePresenter getPresenter() {
        // Made on the first call only; every later call returns the same instance.
        if (mPresenter == null) {
            mPresenter = new LearningInstitutionPersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_learning_institution;
    }

    @Override
    protected ViewDataBinding initDataBinding() {
        if (mBinding == null) {
            // The null check keeps the layout from being inflated and attached a second time.
            mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        // mPresenter must already exist here; the list is built from this activity and its
        // binding.
        mPresenter.initRecyclerView(this, mBinding);

        // The back and finishImageBtn controls behave the same way: each closes the screen and
        // neither sets a result for the caller.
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
    }

}
