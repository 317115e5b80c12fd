/*
 * Connects six views in SettingsActivity's layout to its onClick. The constructor looks up each
 * view by id, stores it, and sets a DebouncingOnClickListener that forwards the clicked view.
 * unbind removes those listeners and drops every reference. Bind once per activity and unbind at
 * most once.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind finds it null and throws.
   */
  private SettingsActivity target;

  /**
   * Each view is kept only so that unbind can remove its listener.
   */
  private View finishImageBtnView;
  private View aboutRealayView;
  private View quitRealayView;
  private View messageRealayView;
  private View notBotherRealayView;
  private View safeRealayView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Without a given root the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.finishImageBtn, "method 'onClick'");
    finishImageBtnView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutRealay, "method 'onClick'");
    aboutRealayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quitRealay, "method 'onClick'");
    quitRealayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageRealay, "method 'onClick'");
    messageRealayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notBotherRealay, "method 'onClick'");
    notBotherRealayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safeRealay, "method 'onClick'");
    safeRealayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    finishImageBtnView.setOnClickListener(null);
    finishImageBtnView = null;
    aboutRealayView.setOnClickListener(null);
    aboutRealayView = null;
    quitRealayView.setOnClickListener(null);
    quitRealayView = null;
    messageRealayView.setOnClickListener(null);
    messageRealayView = null;
    notBotherRealayView.setOnClickListener(null);
    notBotherRealayView = null;
    safeRealayView.setOnClickListener(null);
    safeRealayView = null;
  }
}
