package com.vellevia.cg.app.lib.rx.lifecycle;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Ends a stream when its owner's lifecycle reaches an event.
 */
public final class RxLifecycle {

    private RxLifecycle() {
    }

    public static <T, E> Observable.Transformer<T, T> bindUntilEvent(final Observable<E> lifecycle, final E event) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(lifecycle.filter(new Func1<E, Boolean>() {
                    @Override
                    public Boolean call(E e) {
                        return e == event;
                    }
                }));
            }
        };
    }

    /**
     * Binds to the event that ends the one the owner is in now: a stream started in onCreate ends
     * in onDestroy, one started in onResume ends in onPause, and so on.
     */
    public static <T, E> Observable.Transformer<T, T> bindToLifecycle(final Observable<E> lifecycle, final Func1<E, E> correspondingEvent) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(Observable.combineLatest(lifecycle.take(1).map(correspondingEvent), lifecycle.skip(1),
                        new Func2<E, E, Boolean>() {
                            @Override
                            public Boolean call(E bound, E event) {
                                return event == bound;
                            }
                        }).filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean reached) {
                        return reached;
                    }
                }));
            }
        };
    }
}
