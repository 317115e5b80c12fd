package com.vellevia.cg.app.lib.mvp.presenter;

import com.vellevia.cg.app.lib.mvp.view.MvpView;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.google.gson.Gson;
import com.socks.library.KLog;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Base of every presenter: holds its view and hands the view's lifecycle calls on.
 */
public abstract class BasePresenter<V extends MvpView> implements IBasePresenter<V> {

    private V view;
    protected Gson gson = new Gson();

    public BasePresenter(V view) {
        attachView(view);
    }

    public V getView() {
        return view;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * The view is kept, since presenters still reach their activity through it while it closes.
     */
    @Override
    public void detachView(boolean retainInstance) {
    }

    @Override
    public void destroy() {
    }

    /**
     * Events that the view receives on its EventBus; presenters override what they handle.
     */
    public void onEventBus(EventBusBean event) {
    }

    @Override
    public Action1<Throwable> rxOnError(final int errorCode) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                KLog.a("error " + errorCode + ": " + throwable);
            }
        };
    }

    @Override
    public Action0 rxOnCompleted(int errorCode) {
        return new Action0() {
            @Override
            public void call() {
            }
        };
    }
}
