/*
 * Wires a MinePhotoActivity to its layout. The image view goes into target.mImg, and clicks on two
 * views go to target.onClick; those views are kept so unbind can take the listeners off again.
 */
package com.rennevio.parent.ui_activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;
import com.rennevio.parent.util.TouchImageView;

public class MinePhotoActivity_ViewBinding implements Unbinder {
  private MinePhotoActivity target;

  private View finishImageBtnView;
  private View caidanTVView;

  @UiThread
  public MinePhotoActivity_ViewBinding(MinePhotoActivity target) {
    // Looks up views anywhere in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePhotoActivity_ViewBinding(final MinePhotoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TouchImageView.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", TouchImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.finishImageBtn, "method 'onClick'");
    finishImageBtnView = view;
    // Further taps are ignored until the debouncer re-enables itself on the main thread.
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
    MinePhotoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;

    finishImageBtnView.setOnClickListener(null);
    finishImageBtnView = null;
    caidanTVView.setOnClickListener(null);
    caidanTVView = null;
  }
}
