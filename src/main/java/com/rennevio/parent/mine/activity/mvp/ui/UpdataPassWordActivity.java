/*
 * Password change screen: initDataBinding inflates activity_updata_pwd once, getPresenter lazily
 * creates UpdataPassWordPenserter, and doAction puts that presenter and a PersonModel into the
 * binding so the layout's expressions can reach both. The finish button closes the activity.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityUpdataPwdBinding;
import com.rennevio.parent.mine.activity.mvp.model.PersonModel;
import com.rennevio.parent.mine.activity.mvp.persenter.UpdataPassWordPenserter;
import com.rennevio.parent.mine.activity.mvp.view.UpdataPassWordView;

public class UpdataPassWordActivity extends BaseActivity implements UpdataPassWordView{
     private UpdataPassWordPenserter mPresenter;
    private ActivityUpdataPwdBinding mBinding;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_updata_pwd;
    }

    @Override
    protected ViewDataBinding initDataBinding() {

        if(mBinding==null){
            mBinding= DataBindingUtil.setContentView(this,getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        // Relies on getPresenter() having already run, because mPresenter is created only there.
        // Otherwise the layout gets a null presenter.
        mBinding.setPenserter(mPresenter);
        // A new PersonModel is made on each doAction call, so values held by a previous one are
        // not carried over.
        mBinding.setPersonmodel(new PersonModel());
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {

        // Single lazy instance, so every caller gets the same presenter.
        if(mPresenter==null){
            mPresenter=new UpdataPassWordPenserter(this);
        }
        return mPresenter;
    }
}
