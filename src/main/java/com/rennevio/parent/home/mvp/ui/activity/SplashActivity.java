/*
 * Start screen that shows its layout and, after a fixed delay, opens IndexActivity and closes
 * itself. doAction posts a delayed message to mHandler, and that message triggers goHome.
 * onDestroy clears pending messages, so leaving the splash early does not launch the index screen
 * afterwards.
 */
package com.rennevio.parent.home.mvp.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Message;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivitySplashBinding;
import com.rennevio.parent.home.mvp.persenter.SplashPersenter;
import com.rennevio.parent.home.mvp.view.SplashView;
import com.rennevio.parent.ui_activity.IndexActivity;

public class SplashActivity extends BaseActivity implements SplashView {

	private SplashPersenter mPresenter;
	private ActivitySplashBinding mBinding;

	/**
	 * Delay in milliseconds: 2000 ms means the index opens two seconds after doAction.
	 */
	private static final long SPLASH_DELAY_MILLIS = 2000;
	private static final int GO_INDEX = 1000;
	@Override
	public BasePresenter getPresenter() {
		if (mPresenter == null) {
			mPresenter = new SplashPersenter(this);
		}
		return mPresenter;
	}
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_splash;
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
		mHandler.sendEmptyMessageDelayed(GO_INDEX, SPLASH_DELAY_MILLIS);
	}
	/**
	 * The no-argument Handler binds to the looper of the thread creating the activity, so goHome
	 * runs on that thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {	
				case GO_INDEX:					
					goHome();
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};
	private void goHome() {
		Intent intent = new Intent(this, IndexActivity.class);
		startActivity(intent);
		// Finishing removes the splash from the back stack, so Back from the index does not return
		// here.
		finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null removes every pending message and callback, including an undelivered
		// GO_INDEX.
		mHandler.removeCallbacksAndMessages(null);
	}
}
