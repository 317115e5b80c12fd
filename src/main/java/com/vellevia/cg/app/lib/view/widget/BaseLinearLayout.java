/*
 * Abstract LinearLayout base whose construction runs a fixed template: init casts the context,
 * optionally registers with the default EventBus, inflates the subclass layout, passes it through
 * the subclass hooks, adds it as a child and then calls doAction. EventBus registration is dropped
 * on detach and restored on reattach. The Rx callbacks log errors through KLog and ignore
 * completion.
 */
package com.vellevia.cg.app.lib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.mvp.view.IBaseLinearLayoutView;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public abstract class BaseLinearLayout extends LinearLayout implements IBaseLinearLayoutView{

    protected Activity mActivity;
    protected BaseActivity mBaseActivity;

    public BaseLinearLayout(Context context) {
        // Both shorter constructors end in the three-argument one, so init runs once per instance.
        this(context, null);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because init runs inside the superclass constructor, every subclass hook executes before
        // the subclass's own field initializers and constructor body.
        init(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered again when the view comes back after a detach.
        if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with onAttachedToWindow, so a detached view receives no events until it is
        // attached again.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * initialize
     * @param context
     */
    private void init(Context context){

        // The context must be castable to both Activity and BaseActivity; otherwise these casts
        // throw ClassCastException and the view cannot be built.
        mActivity = (Activity) context;
        mBaseActivity = (BaseActivity) context;

        // Registering here, before attachment, is why onAttachedToWindow checks isRegistered first
        // instead of registering twice.
        if(isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }

        // With a null root, the inflated layout's own layout_ attributes are not applied, and it
        // joins this layout with default parameters at addView.
        View view = LayoutInflater.from(context).inflate(getLayoutResID(), null);

        // These hooks run in this order on the still-detached inflated tree, which becomes a child
        // of this layout only after registerListener.
        assignViews(view);
        initPresenter();
        initWidget();
        registerListener();

        addView(view);

        doAction();

    }

    @Override
    public Activity getActivity() {
        return (Activity)getContext();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity)getContext();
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
                // The code argument is ignored; only the cause and message are logged, not the
                // stack trace.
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
