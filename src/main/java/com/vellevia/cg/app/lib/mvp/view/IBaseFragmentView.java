/*
 * Adds fragment members to MvpView: a FragmentEvent lifecycle stream, a transformer cutting
 * streams off at an event, an MvpView getter and a toolbar menu listener.
 */
package com.vellevia.cg.app.lib.mvp.view;

import android.support.v7.widget.Toolbar;

import com.vellevia.cg.app.lib.rx.lifecycle.FragmentEvent;

import rx.Observable;

public interface IBaseFragmentView extends MvpView {


    Observable<FragmentEvent> lifecycle();

    <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event);

    MvpView getMvpView();

    Toolbar.OnMenuItemClickListener getOnMenuItemClickListener();
}
