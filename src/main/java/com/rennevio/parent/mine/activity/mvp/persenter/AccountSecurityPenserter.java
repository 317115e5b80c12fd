/*
 * Presenter for the account-security screen that only navigates. modifyPassword opens
 * UpdataPassWordActivity and modifyPhone opens ModifyPhoneActivity, both through IntentUtil using
 * the view's activity and no extras. Its resume, pause and stop hooks are empty because it holds
 * no requests.
 */
package com.rennevio.parent.mine.activity.mvp.persenter;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.mine.activity.mvp.ui.ModifyPhoneActivity;
import com.rennevio.parent.mine.activity.mvp.ui.UpdataPassWordActivity;
import com.rennevio.parent.mine.activity.mvp.view.AccountSecurityView;

public class AccountSecurityPenserter extends BasePresenter<AccountSecurityView> {
    public AccountSecurityPenserter(AccountSecurityView accountSecurityView) {
        super(accountSecurityView);
    }

    @Override
    public void resume() {

    }

    public void modifyPassword(){
        IntentUtil.gotoActivity(getView().getActivity(), UpdataPassWordActivity.class);
    }

    public void modifyPhone(){
        IntentUtil.gotoActivity(getView().getActivity(), ModifyPhoneActivity.class);
    }

    @Override
    public void pause() {

    }


    @Override
    public void stop() {

    }
}
