/*
 * Connects ThirdFragment to its layout: the constructor looks up the required views in the source
 * view, stores them in the fragment's fields and attaches debounced click listeners to the five
 * rows. It keeps each row view so that unbind can detach those listeners and clear the fragment's
 * fields. The target reference doubles as the bound state: unbind clears it first and refuses to
 * run a second time.
 */
package com.rennevio.parent.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;
import com.rennevio.parent.widget.view.view2.CircleImageView;

/**
 * ButterKnife binding for ThirdFragment. It fills three view fields and routes five row clicks to
 * onClick.
 */
public class ThirdFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private ThirdFragment target;

  private View personalDataReLayView;
  private View familyBabyReaLayView;
  private View homeGroupRealayView;
  private View settingRealayView;
  private View learningInstitutionView;

  @UiThread
  public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the view is missing or has another type; the quoted text
    // names the field in that error.
    target.circlePic = Utils.findRequiredViewAsType(source, R.id.circlePic, "field 'circlePic'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
    View view;
    // Kept in a field only so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.personalDataReLay, "method 'onClick'");
    personalDataReLayView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.familyBabyReaLay, "method 'onClick'");
    familyBabyReaLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeGroupRealay, "method 'onClick'");
    homeGroupRealayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingRealay, "method 'onClick'");
    settingRealayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_learninginstitution, "method 'onClick'");
    learningInstitutionView = view;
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
    ThirdFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circlePic = null;
    target.name = null;
    target.phone = null;

    // Clearing the listeners stops the rows from calling back into a fragment that is no longer
    // bound.
    personalDataReLayView.setOnClickListener(null);
    personalDataReLayView = null;
    familyBabyReaLayView.setOnClickListener(null);
    familyBabyReaLayView = null;
    homeGroupRealayView.setOnClickListener(null);
    homeGroupRealayView = null;
    settingRealayView.setOnClickListener(null);
    settingRealayView = null;
    learningInstitutionView.setOnClickListener(null);
    learningInstitutionView = null;
  }
}
