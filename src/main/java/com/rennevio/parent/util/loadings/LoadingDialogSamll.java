/*
 * Shows a small centred PopupWindow with a looping frame animation and a caller-supplied message
 * over the host Activity's content view. Each show call first dismisses any earlier popup and then
 * inflates a new layout, so popupDialog holds only the latest popup. dismiss stops the animation
 * and hides that popup. The constructor's Context is cast to Activity when showing, so it must be
 * one.
 */
package com.rennevio.parent.util.loadings;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevio.parent.R;

/**
 * LoadingDialogSamll
 */

public class LoadingDialogSamll {
    private Context context;
    /**
     * Null until the first show. isShowing and dismiss both treat null as not showing.
     */
    private PopupWindow popupDialog;
    private LayoutInflater layoutInflater;
    private RelativeLayout layout;
    private ImageView circleView;
    private TextView textView;
    private RelativeLayout layout_bg;
    private AnimationDrawable animationDrawable;
    private RotateAnimation rotateAnim;
    private AlphaAnimation alphaAnim_in;
    private AlphaAnimation alphaAnim_out;

    public LoadingDialogSamll(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Same animation set as the full-screen loader: an endless 2000 ms linear rotation around the
     * centre, a 200 ms fade-in and a 100 ms fade-out, with fillAfter holding the end alpha.
     */
    private void initAnim() {
        rotateAnim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(2000);
        rotateAnim.setRepeatMode(RotateAnimation.RESTART);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        alphaAnim_in = new AlphaAnimation(0, 1);
        alphaAnim_in.setFillAfter(true);
        alphaAnim_in.setDuration(200);
        alphaAnim_in.setInterpolator(new LinearInterpolator());
        alphaAnim_out = new AlphaAnimation(1, 0);
        alphaAnim_out.setFillAfter(true);
        alphaAnim_out.setDuration(100);
        alphaAnim_out.setInterpolator(new LinearInterpolator());
        alphaAnim_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public boolean isShowing() {
        return popupDialog != null ? popupDialog.isShowing() : false;
    }

    public void show(String alertmsg) {
        // Tearing down the previous popup first means a second call replaces the message rather
        // than opening a second window.
        dismiss();
        layout = (RelativeLayout) layoutInflater.inflate(R.layout.view_loadingdialogu, null);
        circleView = layout.findViewById(R.id.loading_dialog);
        textView = layout.findViewById(R.id.tv_content);
        // The message goes into a freshly inflated TextView, so each show can carry different
        // text.
        textView.setText(alertmsg);
        layout_bg = layout.findViewById(R.id.bgLayout);
        animationDrawable = (AnimationDrawable) circleView.getDrawable();

        animationDrawable.start();
        // The 300 x 300 size is in pixels, not dp, so the on-screen size varies with display
        // density. The false argument makes the popup non-focusable.
        popupDialog = new PopupWindow(layout, 300, 300, false);

        // Anchoring on android.R.id.content with CENTER and zero offsets places the popup in the
        // middle of the Activity window.
        View parent = ((Activity) context).getWindow().findViewById(android.R.id.content);
        popupDialog.showAtLocation(parent, Gravity.CENTER, 0, 0);

    }

    public void dismiss() {
        // This return is reached before any show and after an earlier dismiss, so later lines only
        // run once show has set animationDrawable, layout_bg and circleView.
        if (popupDialog == null || !popupDialog.isShowing()) {
            return;
        }
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        layout_bg.clearAnimation();
        circleView.clearAnimation();
        popupDialog.dismiss();
    }

}
