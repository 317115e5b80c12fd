package com.vellevia.cg.app.lib.rx.binding.support.design.widget;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.vellevia.cg.app.lib.rx.binding.internal.Preconditions;

import rx.Observable;

/**
 * Static factory methods for creating {@linkplain rx.Observable Observables} for {@link NavigationView}.
 */
public final class RxNavigationView {

    /**
     * Utility holder only. Throwing stops even reflective instantiation.
     */
    private RxNavigationView() {
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of item selected events on {@code view}. Emits selected item.
     */
    @CheckResult
    @NonNull
    public static Observable<MenuItem> itemSelections(@NonNull NavigationView view) {
        // Fails at the call, before any subscription, when the view is null.
        Preconditions.checkNotNull(view, "view == null");

        // Observable.create defers work, so each subscriber gets its own listener setup.
        return Observable.create(new NavigationViewItemSelectionsOnSubscribe(view));
    }

}
