package com.vellevia.cg.app.lib.rx.binding.support.design.widget;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;

import com.vellevia.cg.app.lib.rx.binding.internal.Preconditions;

import rx.Observable;

/**
 * Static factory methods for creating {@linkplain Observable observables} for {@link Snackbar}.
 */
public final class RxSnackbar {

    /**
     * Utility holder only. Reflective instantiation also fails.
     */
    private RxSnackbar() {
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of dismiss events on {@code view}.
     */
    @CheckResult
    @NonNull
    public static Observable<Integer> dismisses(@NonNull Snackbar view) {
        // A null Snackbar is rejected immediately instead of when subscribed.
        Preconditions.checkNotNull(view, "view == null");

        return Observable.create(new SnackbarDismissesOnSubscribe(view));
    }
}
