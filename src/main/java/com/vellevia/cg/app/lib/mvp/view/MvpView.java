/*
 * Common view contract: the host Activity, BaseActivity, BaseFragment and both fragment managers,
 * finishing, an Rx transformer bound to the lifecycle, and Rx error and completion callbacks keyed
 * by an int code.
 */
package com.vellevia.cg.app.lib.mvp.view;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.fragment.BaseFragment;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public interface MvpView {

    Activity getActivity();

    BaseActivity getBaseActivity();

    BaseFragment getBaseFragment();

    FragmentManager getChildFragmentManager();

    FragmentManager getSupportFragmentManager();

    void finish();

    <T> Observable.Transformer<T, T> bindToLifecycle();


    Action1<Throwable> rxOnError(int errorCode);

    Action0 rxOnCompleted(int errorCode);
}
