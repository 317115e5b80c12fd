/*
 * Hosts the reminder-settings screen. It binds the layout, then hands the binding, a "type" string
 * and a Code object from the launch extras to RemindSetPersenter. It also wires the back view to
 * close the screen. The presenter and the binding are each created lazily once and then reused.
 */
package com.rennevio.parent.message.mvp.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityRemindSetBinding;
import com.rennevio.parent.message.mvp.persenter.RemindSetPersenter;
import com.rennevio.parent.message.mvp.view.RemindSetView;
import com.rennevio.parent.mine.activity.mvp.model.Code;

/**
 * 功能：提醒
 */
public class RemindSetActivity extends BaseActivity implements RemindSetView{
    /**
     * Binding is created once by initDataBinding and reused; doAction needs it set first.
     */
    private ActivityRemindSetBinding mBinding;
    private RemindSetPersenter mPresenter;
    private Code code;
    /**
     * Starts as "1", but getExtras overwrites it with the bundle's "type" entry, which
     * Bundle.getString returns as null when that key is absent.
     */
    private String type = "1";

    @Override
    public BasePresenter getPresenter() {
        // Built on the first call only, so every later call returns the same presenter that
        // doAction later uses.
        if (mPresenter == null) {
            mPresenter = new RemindSetPersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_remind_set;
    }

    @Override
    protected ViewDataBinding initDataBinding() {
        if (mBinding == null) {
            // DataBindingUtil.setContentView both inflates the layout and installs it as the
            // content view, so the null check keeps it from running twice.
            mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        // Needs mPresenter and mBinding already created, since both are used directly here.
        mPresenter.initBinding(mBinding,type,code);
        // Exposes the presenter to the layout's binding expressions, so they can call into it
        // directly.
        mBinding.setPersenter(mPresenter);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getExtras(Bundle savedInstanceState) {
        super.getExtras(savedInstanceState);
        // The fresh Code is replaced on the next line by the deserialized "code" entry, so the
        // field ends up null when the bundle lacks that key.
        code = new Code();
        type = savedInstanceState.getString("type");
        code=(Code) savedInstanceState.getSerializable("code");
    }
}
