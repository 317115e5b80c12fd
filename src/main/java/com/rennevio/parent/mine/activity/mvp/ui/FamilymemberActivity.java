/*
 * Shows one family member's details. getExtras reads a UserBean from the "userbean" extra, and
 * doAction passes the activity, the binding and that bean to the presenter to fill the screen,
 * then makes the close button finish the activity. userBean is set only in getExtras, so that call
 * has to come before doAction; without it the presenter receives null.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityFamilymemberBinding;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.mine.activity.mvp.persenter.FamilymemberPersenter;
import com.rennevio.parent.mine.activity.mvp.view.FamilymemberView;

/**
 * 家庭成员
 */

public class FamilymemberActivity extends BaseActivity implements FamilymemberView {

    private ActivityFamilymemberBinding mBinding;
    private FamilymemberPersenter mPresenter;
    /**
     * Set only from the "userbean" extra; it stays null when that key is absent.
     */
    private UserBean userBean;

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new FamilymemberPersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_familymember;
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
        mPresenter.initView(FamilymemberActivity.this,mBinding,userBean);
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        // The cast throws ClassCastException if "userbean" holds a Serializable of another type.
        userBean = (UserBean) extras.getSerializable("userbean");
    }
}
