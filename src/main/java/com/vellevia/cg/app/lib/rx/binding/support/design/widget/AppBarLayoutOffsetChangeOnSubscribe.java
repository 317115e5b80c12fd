/*
 * Emits the AppBarLayout's vertical offset on each change. Each subscription adds its own listener
 * and removes it when unsubscribed, so several subscribers can share one AppBarLayout.
 */
package com.vellevia.cg.app.lib.rx.binding.support.design.widget;

import android.support.design.widget.AppBarLayout;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

final class AppBarLayoutOffsetChangeOnSubscribe implements Observable.OnSubscribe<Integer> {
    private final AppBarLayout view;

    AppBarLayoutOffsetChangeOnSubscribe(AppBarLayout view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {
        // Throws unless subscribed on the main thread, where the listener is added.
        MainThreadSubscription.verifyMainThread();
        final AppBarLayout.OnOffsetChangedListener listener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Drops offsets that arrive after unsubscribing but before removal.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(verticalOffset);
                }
            }
        };
        view.addOnOffsetChangedListener(listener);
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                // MainThreadSubscription runs this removal on the main thread.
                view.removeOnOffsetChangedListener(listener);
            }
        });
    }
}
