/*
 * Shows the status of a makeup class request and opens a contact popup when the presenter asks for
 * one. getExtras reads a date, a time slot, a class name and a serialized child-course entry from
 * the bundle. doAction passes all of them with the binding to the presenter's initData. The
 * presenter calls back into showContactPopup with a status and chat group, and the popup built
 * there is kept in a field so onPause can dismiss it.
 */
package com.rennevio.parent.home.mvp.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityMakeupStateActovityBinding;
import com.rennevio.parent.home.mvp.model.ChatGroup;
import com.rennevio.parent.home.mvp.model.HomeWorkBean;
import com.rennevio.parent.home.mvp.persenter.MakeupStatePersenter;
import com.rennevio.parent.home.mvp.view.MakeupStateView;
import com.rennevio.parent.home.util.SendAndSe;

//补课状态查询（补课申请内的查询）
public class MakeupStateActovity extends BaseActivity implements MakeupStateView {
    private MakeupStatePersenter mPresenter;//初始化p层
    private ActivityMakeupStateActovityBinding mBinding;//初始化v层
    private String data;//表示的日期
    private String time;//表示的日期时间段
    private String classname;
    /**
     * Holds the most recent popup. It is null until showContactPopup first runs, which is why
     * onPause checks it.
     */
    private SendAndSe sendAndSe;
    private HomeWorkBean.ContextBean.ListChildCourseBean listChildCourseBean;

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MakeupStatePersenter(this);//使用构造方法绑定
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_makeup_state_actovity;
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
        mPresenter.initData(mBinding, data, time, classname, listChildCourseBean);
    }

    @Override
    protected void getExtras(Bundle bundle) {
        super.getExtras(bundle);
        data = bundle.getString("data");
        time = bundle.getString("time");
        classname = bundle.getString("classname");
        // The entry arrives as a Serializable, so this cast must match the type the sender stored
        // under this key, or it throws ClassCastException.
        listChildCourseBean = (HomeWorkBean.ContextBean.ListChildCourseBean) bundle.getSerializable("listChildCourseBean");
    }

    @Override
    public void showContactPopup(String status, ChatGroup chatGroup) {
        // Each call builds a new popup and replaces the reference, so onPause dismisses only the
        // latest one.
        sendAndSe = new SendAndSe(this, status, chatGroup);
        sendAndSe.showPopupWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sendAndSe != null) {
            sendAndSe.dismissPopupWindow();
        }
    }
}
