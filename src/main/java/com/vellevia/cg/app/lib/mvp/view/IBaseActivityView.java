/*
 * Adds activity-level members to MvpView: an ActivityEvent lifecycle stream, a transformer ending
 * a stream at a chosen event, finishing checks, result-returning activity starts and its
 * presenter.
 */
package com.vellevia.cg.app.lib.mvp.view;

import android.content.Intent;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.rx.lifecycle.ActivityEvent;

import rx.Observable;

public interface IBaseActivityView extends MvpView {

    @Override
    void finish();

    Observable<ActivityEvent> lifecycle();

    <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event);

    boolean isFinishing();

    void startActivityForResult(Intent intent, int requestCode);

    BasePresenter getPresenter();
}
