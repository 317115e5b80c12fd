/*
 * Hosts a data-bound screen for one student and one course arrangement, and leaves loading and
 * binding work to a presenter. The two ids come from the launch extras. doAction then hands the
 * binding and ids to the presenter and asks it to load data. The presenter calls back through
 * showContactPopup to open a contact popup, which the activity closes when paused.
 */
package com.rennevio.parent.home.mvp.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityCencelLeaveBinding;
import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.mvp.model.ChatGroup;
import com.rennevio.parent.home.mvp.persenter.CencelLeavePenserter;
import com.rennevio.parent.home.mvp.view.CencelLeaveView;
import com.rennevio.parent.home.util.SendAndSe;

public class CencelLeaveActivity extends BaseActivity implements CencelLeaveView {

    /**
     * Created lazily by getPresenter. doAction uses it without a null check, so getPresenter must
     * have run before doAction.
     */
    private CencelLeavePenserter mPresenter;
    private ActivityCencelLeaveBinding mBinding;
    private String studentId;
    private String arrangingCoursesId;
    private SendAndSe sendAndSe;

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null)
            mPresenter = new CencelLeavePenserter(this);
        return mPresenter;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cencel_leave;
    }

    @Override
    protected ViewDataBinding initDataBinding() {
        if (mBinding == null) {
            // Built only on the first call; later calls return the same binding, so the content
            // view is set once.
            mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        mBinding.setPersenter(mPresenter);
        // The presenter gets the binding and both ids before initData is asked to load. A new
        // AddSgin is bound every time doAction runs.
        mPresenter.initBinding(mBinding, studentId, arrangingCoursesId);
        mBinding.setAddsgin(new AddSgin());
        mPresenter.initData(arrangingCoursesId, studentId);
        // The back control and the finish button both just close the screen.
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //finish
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
        // Bundle.getString returns null for a missing key, and that null is passed to the
        // presenter unchanged.
        studentId = extras.getString("studentId");
        arrangingCoursesId = extras.getString("arrangingCoursesId");
    }

    @Override
    public void showContactPopup(String number, ChatGroup chatGroups) {
        // Each call replaces the stored helper, so onPause dismisses only the most recent popup.
        sendAndSe = new SendAndSe(this, number, chatGroups);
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
