/*
 * Wires a FamilyBabyActivity to its layout. Six view fields are filled: a ListView, two
 * RelativeLayouts, two ImageViews and a TextView. Clicks on finishLinearLayout and caidanTV go to
 * target.onClick. The lookups run under the window's decor view and throw on a missing id or a
 * wrong type. unbind may run only once; it nulls the six fields and removes both listeners.
 */
package com.rennevio.parent.ui_activity.mine.baby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class FamilyBabyActivity_ViewBinding implements Unbinder {
  private FamilyBabyActivity target;

  /**
   * Kept only so unbind can detach listeners.
   */
  private View finishLinearLayoutView;
  private View caidanTVView;

  @UiThread
  public FamilyBabyActivity_ViewBinding(FamilyBabyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyBabyActivity_ViewBinding(final FamilyBabyActivity target, View source) {
    this.target = target;

    target.familyBabyListView = Utils.findRequiredViewAsType(source, R.id.familyBabyListView, "field 'familyBabyListView'", ListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // Field names differ from ids: relativeLayout comes from rl_he and, next, imageView from
    // im_shou.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_he, "field 'relativeLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.im_shou, "field 'imageView'", ImageView.class);
    View view;
    // finishLinearLayout and caidanTV are click targets only, with no field.
    view = Utils.findRequiredView(source, R.id.finishLinearLayout, "method 'onClick'");
    finishLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.caidanTV, "method 'onClick'");
    caidanTVView = view;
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
    FamilyBabyActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyBabyListView = null;
    target.nodata = null;
    target.iv_nodata = null;
    target.tv_nodata = null;
    target.relativeLayout = null;
    target.imageView = null;

    // Listeners are cleared after the fields, and each reference is then dropped.
    finishLinearLayoutView.setOnClickListener(null);
    finishLinearLayoutView = null;
    caidanTVView.setOnClickListener(null);
    caidanTVView = null;
  }
}
