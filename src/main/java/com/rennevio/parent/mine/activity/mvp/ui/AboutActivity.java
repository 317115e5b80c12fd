/*
 * Shows an about screen through data binding: the lazily created presenter is bound into the
 * layout and then asked to fill the views, and the close button ends the activity. doAction reads
 * both mPresenter and mBinding, so getPresenter and initDataBinding must have run before it.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityAboutBinding;
import com.rennevio.parent.mine.activity.mvp.persenter.AboutPensenter;
import com.rennevio.parent.mine.activity.mvp.view.AboutView;

public class AboutActivity extends BaseActivity implements AboutView {

    private ActivityAboutBinding mBinding;
    private AboutPensenter mPresenter;

    @Override
    public BasePresenter getPresenter(){
        // Created once, so every later call returns the same presenter that doAction binds and
        // initializes.
        if (mPresenter == null) {
            mPresenter = new AboutPensenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    protected ViewDataBinding initDataBinding() {
        // setContentView inflates and attaches the layout; the null check stops a second call from
        // inflating it again.
        if (mBinding == null) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        mBinding.setPensenter(mPresenter);
        mPresenter.initViews(mBinding);
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
