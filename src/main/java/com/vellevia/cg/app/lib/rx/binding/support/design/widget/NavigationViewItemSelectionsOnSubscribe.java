/*
 * Emits each menu item selected in the NavigationView. The view holds only one selection listener,
 * so a newer subscription replaces an older one, and unsubscribing any of them clears the listener
 * for all.
 */
package com.vellevia.cg.app.lib.rx.binding.support.design.widget;

import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.MenuItem;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

final class NavigationViewItemSelectionsOnSubscribe implements Observable.OnSubscribe<MenuItem> {
    private final NavigationView view;

    NavigationViewItemSelectionsOnSubscribe(NavigationView view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super MenuItem> subscriber) {
        MainThreadSubscription.verifyMainThread();
        view.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(item);
                }
                // Returning true makes the NavigationView show the tapped item as selected.
                return true;
            }
        });
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setNavigationItemSelectedListener(null);
            }
        });
        // The item checked now is the first selection.
        Menu menu = view.getMenu();
        // Right after subscribing, emits the first checked item, if any, as the current selection;
        // with none checked, nothing is emitted until a tap.
        for (int i = 0, count = menu.size(); i < count; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isChecked()) {
                subscriber.onNext(item);
                break;
            }
        }
    }
}
