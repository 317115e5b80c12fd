/*
 * Opens the details of one institution for one student. getExtras stores the "shopId" and
 * "studentId" strings, and doAction passes them, together with the binding and the activity, to
 * the presenter, which fills the layout. The IDs must be read before doAction runs, and a missing
 * extra gives null for that ID. The back button finishes the activity.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityInstitutionDetailsBinding;
import com.rennevio.parent.mine.activity.mvp.persenter.InstitutionDetailsPersenter;
import com.rennevio.parent.mine.activity.mvp.view.InstitutionDetailsView;

/**
 * 机构详情
 */

public class InstitutionDetailsActivity extends BaseActivity implements InstitutionDetailsView {


    private ActivityInstitutionDetailsBinding mBinding;
    private InstitutionDetailsPersenter mPresenter;
    /**
     * Both IDs are kept as the strings that were sent, with no checks in this class.
     */
    private String shopId;
    private String studentId;

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new InstitutionDetailsPersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_institution_details;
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
      // The presenter receives everything it needs in this single call; the activity keeps no
      // other state for the screen.
      mPresenter.initView(mBinding,this,shopId,studentId);

        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        // getString returns null for a missing key rather than throwing, so an absent ID reaches
        // the presenter as null.
        shopId = extras.getString("shopId");
        studentId = extras.getString("studentId");
    }


}
