package com.vellevia.cg.app.lib.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.mvp.view.IBaseViewView;
import com.socks.library.KLog;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Base view whose constructor runs the setup hooks before subclass fields are initialized.
 */
public abstract  class BaseView extends FrameLayout implements IBaseViewView, View.OnClickListener{

	public BaseView(Context context) {
		this(context, null);
	}
	
	public BaseView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}
	
	public BaseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Presenter is set up before assignViews, so initPresenter must not touch the inflated
		// views.
		initPresenter();
		if(isBindEventBusHere()){
		}

		View view = LayoutInflater.from(context).inflate(getLayoutResID(), null);
		assignViews(view);
		initWidget();
		registerListener();
		addView(view);
		doAction();
	}

	@Override
	public <T> Observable.Transformer<T, T> bindToLifecycle() {
		return null;
	}

	@Override
	public Action0 rxOnCompleted(int code) {
		return new Action0() {
			@Override
			public void call() {

			}
		};
	}

	@Override
	public Action1<Throwable> rxOnError(int code) {
		return new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				// Logs only cause and message; code is ignored.
				KLog.a("Cause :" + throwable.getCause() + "\n"+ " Message : "+ throwable.getMessage());
			}
		};
	}

	/**
	 * determine if need to bind for eventbus
	 * @return
	 */
	protected abstract boolean isBindEventBusHere();
	
	/**
	 * get LayoutResource ID
	 * @return
	 */
	protected abstract int getLayoutResID();

	/**
	 * ready for assignViewViews from layout
	 * @param view
	 */
	protected abstract void assignViews(View view);

	/**
	 * ready to inject presenter
	 */
	protected abstract void initPresenter();

	/**
	 * dynamic change widget params
	 */
	protected abstract void initWidget();

	/**
	 * ready to regist listener for viewViews here
	 */
	protected abstract void registerListener();

	/**
	 * document some action for this view activity
	 */
	protected abstract void doAction();

	/**
	 * get the locally presenter for this activity
	 * @return
	 */
	protected abstract <P extends BasePresenter> P getPresenter();

	/**
	 * set loading target view
	 * @return
	 */
	protected abstract View getLoadingTargetView();
}
