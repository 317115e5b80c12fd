/*
 * Wires an UpdateTelActivity to its layout. telET is filled with the text field, and three views,
 * finishLinearLayout, commitBtn and clearBtn, send clicks to target.onClick. Views are found under
 * the window's decor view, so the activity's content must be set first. unbind, allowed once,
 * nulls telET and detaches the three listeners.
 */
package com.rennevio.parent.ui_activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class UpdateTelActivity_ViewBinding implements Unbinder {
  private UpdateTelActivity target;

  private View finishLinearLayoutView;
  private View commitBtnView;
  private View clearBtnView;

  @UiThread
  public UpdateTelActivity_ViewBinding(UpdateTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTelActivity_ViewBinding(final UpdateTelActivity target, View source) {
    this.target = target;

    // Throws if telET is missing or not an EditText.
    target.telET = Utils.findRequiredViewAsType(source, R.id.telET, "field 'telET'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.finishLinearLayout, "method 'onClick'");
    finishLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commitBtn has no field of its own; only its click is bound.
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'onClick'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clearBtn, likewise only a click target, shares the same onClick.
    view = Utils.findRequiredView(source, R.id.clearBtn, "method 'onClick'");
    clearBtnView = view;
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
    UpdateTelActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telET = null;

    // Each view's listener is removed before its reference is dropped.
    finishLinearLayoutView.setOnClickListener(null);
    finishLinearLayoutView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
  }
}
