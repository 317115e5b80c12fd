/*
 * Builds one AnimationSet in steps. Each add call configures a child animation and appends it to
 * the shared set. create() then applies the set's fill-after and returns the set itself.
 */
package com.vellevia.cg.app.lib.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

/**
 * Builds an AnimationSet step by step: AnimUtils.init().addAlpha(...).addTranslate(...).create().
 */
public class AnimUtils {

    /**
     * The false passed here means the set shares no interpolator, so each child keeps the one
     * given in its add call.
     */
    private final AnimationSet set = new AnimationSet(false);

    /**
     * Each call gives a fresh set. create() returns the same set object, so adding to this builder
     * after create changes the animation already handed out.
     */
    public static AnimUtils init() {
        return new AnimUtils();
    }

    public AnimUtils addAlpha(float from, float to, long startOffset, long duration, Interpolator interpolator, int repeatCount) {
        AlphaAnimation alpha = new AlphaAnimation(from, to);
        alpha.setStartOffset(startOffset);
        alpha.setDuration(duration);
        alpha.setInterpolator(interpolator);
        // With fill-after on, the view keeps the final alpha, for example 0 after fading from 1 to
        // 0, instead of snapping back.
        alpha.setFillAfter(true);
        set.addAnimation(alpha);
        return this;
    }

    /**
     * The translate gets no fill-after of its own and relies on the set's fill-after, which
     * create() sets.
     */
    public AnimUtils addTranslate(float fromX, float toX, float fromY, float toY, long startOffset, long duration, Interpolator interpolator) {
        TranslateAnimation translate = new TranslateAnimation(fromX, toX, fromY, toY);
        translate.setStartOffset(startOffset);
        translate.setDuration(duration);
        translate.setInterpolator(interpolator);
        set.addAnimation(translate);
        return this;
    }

    public Animation create() {
        set.setFillAfter(true);
        return set;
    }
}
