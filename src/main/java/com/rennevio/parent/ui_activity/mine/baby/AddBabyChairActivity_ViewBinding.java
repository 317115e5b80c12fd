/*
 * Wires an AddBabyChairActivity to its layout. target.lv_multipleChoice receives the list view,
 * and finishLinearLayout and caidanTV route clicks to target.onClick. The lookups run under the
 * window's decor view and throw on a missing id. unbind may run only once; it nulls the list field
 * and detaches both listeners.
 */
package com.rennevio.parent.ui_activity.mine.baby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class AddBabyChairActivity_ViewBinding implements Unbinder {
  private AddBabyChairActivity target;

  /**
   * Kept only for unbind.
   */
  private View finishLinearLayoutView;
  private View caidanTVView;

  @UiThread
  public AddBabyChairActivity_ViewBinding(AddBabyChairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBabyChairActivity_ViewBinding(final AddBabyChairActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or not a ListView.
    target.lv_multipleChoice = Utils.findRequiredViewAsType(source, R.id.lv_multipleChoice, "field 'lv_multipleChoice'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.finishLinearLayout, "method 'onClick'");
    finishLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // caidanTV gets no field here, only a click listener.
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
    AddBabyChairActivity target = this.target;
    // Throws on a repeated unbind, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_multipleChoice = null;

    finishLinearLayoutView.setOnClickListener(null);
    finishLinearLayoutView = null;
    caidanTVView.setOnClickListener(null);
    caidanTVView = null;
  }
}
