/*
 * Butter Knife view binding for Timeadapter.ViewHodler. The constructor looks up the tv_time text,
 * the merge button and the swipe menu layout in the row view and stores them in the holder, and
 * unbind clears those fields again. findRequiredViewAsType throws if a view is missing or has the
 * wrong type, and the string names the field in that error.
 */
package com.rennevio.parent.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevio.parent.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class Timeadapter$ViewHodler_ViewBinding implements Unbinder {
  private Timeadapter.ViewHodler target;

  @UiThread
  public Timeadapter$ViewHodler_ViewBinding(Timeadapter.ViewHodler target, View source) {
    this.target = target;

    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvtime'", TextView.class);
    target.mergeBtn = Utils.findRequiredViewAsType(source, R.id.mergeBtn, "field 'mergeBtn'", Button.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.SwipeMenuLayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Timeadapter.ViewHodler target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtime = null;
    target.mergeBtn = null;
    target.swipeMenuLayout = null;
  }
}
