/*
 * Connects the four view fields of a CouresAdapter.ViewHodler to the views in a row, and unbind
 * later clears them.
 */
package com.rennevio.parent.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class CouresAdapter$ViewHodler_ViewBinding implements Unbinder {
  private CouresAdapter.ViewHodler target;

  @UiThread
  public CouresAdapter$ViewHodler_ViewBinding(CouresAdapter.ViewHodler target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has the wrong type, naming the
    // field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.imLogo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'imLogo'", ImageView.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.callImageBtn, "field 'imageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouresAdapter.ViewHodler target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMiaoshu = null;
    target.imLogo = null;
    target.imageButton = null;
  }
}
