/*
 * Shows the signed-in user's account details by binding the presenter and a LoginBean, read from
 * the ACache entry "loginBean", into the layout. doAction loads the cache and binds the data.
 * Later, an event whose flag is 8001 repeats the same cache read and rebinding, so the screen
 * shows the stored bean as it is at that moment. The mCache field set in doAction is shared with
 * onEventBus, so such an event must arrive after doAction has run. The back and close buttons both
 * only finish the activity.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityAccountEcurityBinding;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.mine.activity.mvp.persenter.AccountSecurityPenserter;
import com.rennevio.parent.mine.activity.mvp.view.AccountSecurityView;
import com.rennevio.parent.util.ACache;

public class AccountSecurityActivity extends BaseActivity implements AccountSecurityView {

    private ActivityAccountEcurityBinding mBinding;
    private AccountSecurityPenserter mPresenter;
    /**
     * Kept from doAction so that onEventBus can read the cache again without fetching the ACache
     * instance a second time.
     */
    ACache mCache;

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new AccountSecurityPenserter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_account_ecurity;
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
        // This is null if nothing is stored under "loginBean"; it goes to the binding as is.
        LoginBean loginBean = (LoginBean) mCache.getAsObject("loginBean");

        mBinding.setPenserter(mPresenter);
        mBinding.setLoginnean(loginBean);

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
    public void onEventBus(EventBusBean event) {
        super.onEventBus(event);
        // Only flag 8001 triggers a refresh, and the presenter is rebound together with the
        // re-read bean. Every other flag is handled by the super call alone.
        if (event.getFlag() == 8001) {
            LoginBean loginBean = (LoginBean) mCache.getAsObject("loginBean");
            mBinding.setPenserter(mPresenter);
            mBinding.setLoginnean(loginBean);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
