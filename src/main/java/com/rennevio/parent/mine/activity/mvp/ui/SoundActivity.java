/*
 * Sound settings screen whose only behaviour here is closing: doAction makes both the back view
 * and finishImageBtn finish the activity. initDataBinding inflates activity_sound once, and
 * getPresenter lazily creates a SoundPenserter for this view, which this class does not attach to
 * the layout.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivitySoundBinding;
import com.rennevio.parent.mine.activity.mvp.persenter.SoundPenserter;
import com.rennevio.parent.mine.activity.mvp.view.SoundView;

public class SoundActivity extends BaseActivity implements SoundView{
    private SoundPenserter mPresenter;
    private ActivitySoundBinding mBinding;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_sound;
    }

    @Override
    protected ViewDataBinding initDataBinding() {

        // Only the first call inflates; later calls return the same binding.
        if(mBinding==null){
            mBinding= DataBindingUtil.setContentView(this,getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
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

    @Override
    public BasePresenter getPresenter() {

        // Created on first request and returned unchanged afterwards.
        if(mPresenter==null){
            mPresenter=new SoundPenserter(this);
        }
        return mPresenter;
    }
}
