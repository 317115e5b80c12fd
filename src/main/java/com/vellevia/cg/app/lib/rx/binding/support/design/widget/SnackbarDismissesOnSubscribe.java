/*
 * Emits the dismiss reason code each time the snackbar is dismissed. Snackbar keeps a single
 * callback, so a later subscription replaces an earlier one and unsubscribing clears it.
 */
package com.vellevia.cg.app.lib.rx.binding.support.design.widget;

import android.support.design.widget.Snackbar;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

final class SnackbarDismissesOnSubscribe implements Observable.OnSubscribe<Integer> {
    private final Snackbar view;

    SnackbarDismissesOnSubscribe(Snackbar view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {
        MainThreadSubscription.verifyMainThread();
        view.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                if (!subscriber.isUnsubscribed()) {
                    // The event is the Snackbar.Callback dismiss-reason constant.
                    subscriber.onNext(event);
                }
            }
        });
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                // Clearing the callback stops any later dismissals from reaching this subscriber.
                view.setCallback(null);
            }
        });
    }
}
