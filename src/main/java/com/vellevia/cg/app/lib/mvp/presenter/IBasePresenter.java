/*
 * Presenter contract bound to an MvpView: attach and detach it, relay lifecycle callbacks, and
 * build Rx error and completion callbacks keyed by an int code.
 */
package com.vellevia.cg.app.lib.mvp.presenter;

import com.vellevia.cg.app.lib.mvp.view.MvpView;

import rx.functions.Action0;
import rx.functions.Action1;

public interface IBasePresenter<V extends MvpView> {
    void attachView(V v);

    void detachView(boolean retainInstance);


    void resume();

    void pause();


    void stop();

    void destroy();


    Action1<Throwable> rxOnError(int errorCode);

    Action0 rxOnCompleted(int errorCode);
}
