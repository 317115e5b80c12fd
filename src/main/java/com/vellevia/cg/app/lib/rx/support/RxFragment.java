/*
 * Turns the support fragment's lifecycle callbacks, from attach through detach, into a stream of
 * FragmentEvent values. Every callback pushes its event into one BehaviorSubject, which
 * lifecycle() exposes and the bind methods pass to RxLifecycle. Teardown events go out before
 * their super call, and setup events go out after it.
 */
package com.vellevia.cg.app.lib.rx.support;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.vellevia.cg.app.lib.rx.lifecycle.FragmentEvent;
import com.vellevia.cg.app.lib.rx.lifecycle.RxLifecycle;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * A support Fragment that emits its lifecycle, so streams can be bound to it.
 */
public class RxFragment extends Fragment {

    /**
     * Holds the latest event, and a BehaviorSubject replays it to each new subscriber.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Pairs each event with the one that closes its phase. ATTACH gives DETACH, CREATE_VIEW gives
     * DESTROY_VIEW, and RESUME gives PAUSE.
     */
    private static final Func1<FragmentEvent, FragmentEvent> FRAGMENT_LIFECYCLE = new Func1<FragmentEvent, FragmentEvent>() {
        @Override
        public FragmentEvent call(FragmentEvent event) {
            switch (event) {
                case ATTACH:
                    return FragmentEvent.DETACH;
                case CREATE:
                    return FragmentEvent.DESTROY;
                case CREATE_VIEW:
                    return FragmentEvent.DESTROY_VIEW;
                case START:
                    return FragmentEvent.STOP;
                case RESUME:
                    return FragmentEvent.PAUSE;
                case PAUSE:
                    return FragmentEvent.STOP;
                // A stream that starts after STOP pairs with DESTROY_VIEW rather than START again,
                // so it ends when the view goes.
                case STOP:
                    return FragmentEvent.DESTROY_VIEW;
                case DESTROY_VIEW:
                    return FragmentEvent.DESTROY;
                // DESTROY and DETACH both land here and give DETACH, the last event a fragment
                // emits.
                default:
                    return FragmentEvent.DETACH;
            }
        }
    };

    public Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    /**
     * Ends bound streams at the given event, whatever event came before it.
     */
    public <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return RxLifecycle.bindToLifecycle(lifecycleSubject, FRAGMENT_LIFECYCLE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // ATTACH is pushed from the onAttach(Activity) overload only, and after the super call.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW comes from onViewCreated, so by the time it arrives the fragment's view
        // already exists.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW is pushed before super.onDestroyView, while the view is still attached, so
        // bound streams can stop before it is torn down.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
