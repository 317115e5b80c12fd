/*
 * Notes screen for one arranged course and student, both identified by ids from the extras.
 * getExtras stores the ids, getPresenter creates the presenter lazily, and doAction binds the
 * presenter, builds the list and asks for data. Two separate views, back and finishImageBtn, both
 * close the screen.
 */
package com.rennevio.parent.home.mvp.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityTheNotesBinding;
import com.rennevio.parent.home.mvp.persenter.TheNotesPensenter;
import com.rennevio.parent.home.mvp.view.TheNotesView;

public class TheNotesActivity extends BaseActivity implements TheNotesView {

	private ActivityTheNotesBinding mBinding;
	private TheNotesPensenter mPresenter;
	/**
	 * Set by getExtras; null when the extra is absent, and passed on unchanged to the presenter.
	 */
	private String arrangingCoursesId;
	private String studentId;
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_the_notes;
	}

	@Override
	protected ViewDataBinding initDataBinding() {
		if (null == mBinding) {
			mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
		}
		return mBinding;
	}

	@Override
	public BasePresenter getPresenter() {
		if (null == mPresenter) {
			mPresenter = new TheNotesPensenter(this);
		}
		return mPresenter;
	}

	@Override
	protected void doAction() {
		// Exposing the presenter on the binding lets layout expressions call into it. mPresenter
		// must already exist here.
		mBinding.setPersenter(mPresenter);
		mPresenter.initRecyclerView(this,mBinding);
		// Data is requested only after initRecyclerView, so the list exists before results arrive.
		mPresenter.initData(arrangingCoursesId,studentId);
		mBinding.back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();}
		});
		mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void getExtras(Bundle extras) {
		super.getExtras(extras);
		arrangingCoursesId = extras.getString("arrangingCoursesId");
		studentId = extras.getString("studentId");
	}


}
