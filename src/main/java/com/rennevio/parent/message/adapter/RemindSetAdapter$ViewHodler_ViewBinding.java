/*
 * Binds and releases the two views of one RemindSetAdapter.ViewHodler. The constructor looks up
 * the name TextView and the CheckBox in the row view by id and stores them in the holder's fields,
 * and unbind() clears those fields again.
 */
package com.rennevio.parent.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class RemindSetAdapter$ViewHodler_ViewBinding implements Unbinder {
  private RemindSetAdapter.ViewHodler target;

  @UiThread
  public RemindSetAdapter$ViewHodler_ViewBinding(RemindSetAdapter.ViewHodler target, View source) {
    this.target = target;

    target.tvname = Utils.findRequiredViewAsType(source, R.id.relationNameTV, "field 'tvname'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindSetAdapter.ViewHodler target = this.target;
    // The first call nulls target, so a second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvname = null;
    target.checkBox = null;
  }
}
