/*
 * Turns the activity's lifecycle callbacks into a stream of ActivityEvent values that Rx streams
 * can be bound to. Each overridden callback pushes its event into one BehaviorSubject, which
 * lifecycle() exposes and the two bind methods hand to RxLifecycle. Creation-side events are
 * pushed around the super calls as shown, and teardown-side events are pushed before their super
 * call.
 */
package com.vellevia.cg.app.lib.rx.support;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.vellevia.cg.app.lib.rx.lifecycle.ActivityEvent;
import com.vellevia.cg.app.lib.rx.lifecycle.RxLifecycle;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * An AppCompatActivity that emits its lifecycle, so streams can be bound to it.
 */
public class RxAppCompatActivity extends AppCompatActivity {

    /**
     * Holds the latest event, and a BehaviorSubject replays it to each new subscriber, so a late
     * subscriber still learns the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Pairs an event with the event that closes it, so that CREATE gives DESTROY and RESUME gives
     * PAUSE; STOP and DESTROY fall to the default and give DESTROY.
     */
    private static final Func1<ActivityEvent, ActivityEvent> ACTIVITY_LIFECYCLE = new Func1<ActivityEvent, ActivityEvent>() {
        @Override
        public ActivityEvent call(ActivityEvent event) {
            switch (event) {
                case CREATE:
                    return ActivityEvent.DESTROY;
                case START:
                    return ActivityEvent.STOP;
                case RESUME:
                    return ActivityEvent.PAUSE;
                case PAUSE:
                    return ActivityEvent.STOP;
                default:
                    return ActivityEvent.DESTROY;
            }
        }
    };

    public Observable<ActivityEvent> lifecycle() {
        // asObservable hides the subject, so callers can listen but cannot push events.
        return lifecycleSubject.asObservable();
    }

    public <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return RxLifecycle.bindToLifecycle(lifecycleSubject, ACTIVITY_LIFECYCLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // CREATE is pushed before super.onCreate, so subscribers see it before anything the super
        // call does.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are pushed before their super call, so bound streams hear of
        // teardown while the activity is still in its prior state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
