/*
 * Sets up a phone-number change form. doAction reads the cached LoginBean, binds it and the
 * presenter, and lets the presenter initialize against the binding. It then binds a new UserModif
 * holding the current phone as the old number and the starting label of the verification button.
 * The close button finishes the activity. A LoginBean must already be stored in the ACache under
 * "loginBean".
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityModifyPhoneBinding;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.mine.activity.mvp.model.UserModif;
import com.rennevio.parent.mine.activity.mvp.persenter.ModifyPhonePenserter;
import com.rennevio.parent.mine.activity.mvp.view.ModifyPhoneView;
import com.rennevio.parent.util.ACache;

public class ModifyPhoneActivity extends BaseActivity implements ModifyPhoneView {

    private ActivityModifyPhoneBinding mBinding;
    private ModifyPhonePenserter mPresenter;
    ACache mCache;

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new ModifyPhonePenserter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_phone;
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
        mCache = ACache.get(getActivity());
        // This must not be null: getPhone is called on it below, so a missing cache entry ends
        // doAction with a NullPointerException.
        LoginBean loginBean = (LoginBean) mCache.getAsObject("loginBean");

        mBinding.setLoginnean(loginBean);
        mBinding.setPenserter(mPresenter);
        // init runs before the UserModif is bound, so the usermodif variable is not yet set during
        // this call.
        mPresenter.init(mBinding);
        UserModif modif = new UserModif();
        modif.setOrdPhone(loginBean.getPhone());
        // Starting label of the verification-code button, "发送验证码" (send verification code).
        modif.setVertify_btn_content("发送验证码");
        mBinding.setUsermodif(modif);
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
