package com.vellevia.cg.app.lib.rx.binding.support.design.widget;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;

import com.vellevia.cg.app.lib.rx.binding.internal.Preconditions;

import rx.Observable;

/**
 * Static factory methods for creating {@linkplain Observable observables} for {@link AppBarLayout}.
 */
public final class RxAppBarLayout {

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private RxAppBarLayout() {
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of the current vertical offset for {@code view}.
     */
    @NonNull
    @CheckResult
    public static Observable<Integer> offsetChanges(@NonNull AppBarLayout view) {
        // Checked eagerly, so a null view fails at the call rather than on subscription.
        Preconditions.checkNotNull(view, "view == null");

        return Observable.create(new AppBarLayoutOffsetChangeOnSubscribe(view));
    }
}
