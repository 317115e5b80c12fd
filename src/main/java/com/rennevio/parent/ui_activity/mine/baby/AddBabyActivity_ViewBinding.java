/*
 * Wires an AddBabyActivity to its layout. Ten view fields on the target are filled, and nine views
 * send clicks to the single target.onClick. ciclePhoto and caidanTV are both a field and a click
 * target, so each is found once and then cast; the other seven click targets have no field. The
 * constructor needs the content view set. unbind may run only once; it nulls the ten fields and
 * then removes all nine listeners.
 */
package com.rennevio.parent.ui_activity.mine.baby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;
import com.rennevio.parent.widget.view.view2.CircleImageView;

public class AddBabyActivity_ViewBinding implements Unbinder {
  private AddBabyActivity target;

  /**
   * The nine click-bound views, kept only so unbind can clear their listeners.
   */
  private View finishLinearLayoutView;
  private View caidanTVView;
  private View ciclePhotoView;
  private View nameRealayView;
  private View nickRealayView;
  private View telRealyView;
  private View birthRealyView;
  private View charityRealyView;
  private View colorRealyView;

  @UiThread
  public AddBabyActivity_ViewBinding(AddBabyActivity target) {
    // Finds views anywhere under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBabyActivity_ViewBinding(final AddBabyActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.ciclePhoto, "field 'ciclePhoto' and method 'onClick'");
    // castView throws if the view found is not a CircleImageView.
    target.ciclePhoto = Utils.castView(view, R.id.ciclePhoto, "field 'ciclePhoto'", CircleImageView.class);
    ciclePhotoView = view;
    // Every listener here passes the tapped view to the same target.onClick, which tells the nine
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These eight lines only fill fields; no click listener is set on these views here.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.nickeET = Utils.findRequiredViewAsType(source, R.id.nickeET, "field 'nickeET'", EditText.class);
    target.sexType = Utils.findRequiredViewAsType(source, R.id.sexType, "field 'sexType'", TextView.class);
    target.birthTV = Utils.findRequiredViewAsType(source, R.id.birthTV, "field 'birthTV'", TextView.class);
    target.chairNameTV = Utils.findRequiredViewAsType(source, R.id.chairNameTV, "field 'chairNameTV'", TextView.class);
    target.xuanzeIV = Utils.findRequiredViewAsType(source, R.id.xuanzeIV, "field 'xuanzeIV'", ImageView.class);
    target.nickIV = Utils.findRequiredViewAsType(source, R.id.nickIV, "field 'nickIV'", ImageView.class);
    // A second CircleImageView, separate from ciclePhoto above.
    target.ciclePhotoCircleImageView = Utils.findRequiredViewAsType(source, R.id.ciclePhotoCircleImageView, "field 'ciclePhotoCircleImageView'", CircleImageView.class);
    // caidanTV is the second view that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.caidanTV, "field 'caidanTV' and method 'onClick'");
    target.caidanTV = Utils.castView(view, R.id.caidanTV, "field 'caidanTV'", TextView.class);
    caidanTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.finishLinearLayout, "method 'onClick'");
    finishLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameRealay, "method 'onClick'");
    nameRealayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickRealay, "method 'onClick'");
    nickRealayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like each row here, telRealy's tap goes through the debouncer, so taps before it re-enables
    // are dropped.
    view = Utils.findRequiredView(source, R.id.telRealy, "method 'onClick'");
    telRealyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthRealy, "method 'onClick'");
    birthRealyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charityRealy, "method 'onClick'");
    charityRealyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.colorRealy, "method 'onClick'");
    colorRealyView = view;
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
    AddBabyActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared for the guard above.
    this.target = null;

    // The target's fields are nulled before the listeners come off; a lookup after unbind sees
    // null.
    target.ciclePhoto = null;
    target.nameET = null;
    target.nickeET = null;
    target.sexType = null;
    target.birthTV = null;
    target.chairNameTV = null;
    target.xuanzeIV = null;
    target.nickIV = null;
    target.ciclePhotoCircleImageView = null;
    target.caidanTV = null;

    // Each listener is removed, then the kept reference is dropped.
    finishLinearLayoutView.setOnClickListener(null);
    finishLinearLayoutView = null;
    caidanTVView.setOnClickListener(null);
    caidanTVView = null;
    ciclePhotoView.setOnClickListener(null);
    ciclePhotoView = null;
    nameRealayView.setOnClickListener(null);
    nameRealayView = null;
    nickRealayView.setOnClickListener(null);
    nickRealayView = null;
    telRealyView.setOnClickListener(null);
    telRealyView = null;
    birthRealyView.setOnClickListener(null);
    birthRealyView = null;
    charityRealyView.setOnClickListener(null);
    charityRealyView = null;
    colorRealyView.setOnClickListener(null);
    colorRealyView = null;
  }
}
