/*
 * Connects RetrievePwdActivity's close, code and commit buttons to its onClick and its text fields
 * to the matching activity fields, using required lookups and debounced listeners, and reverses
 * all of it in unbind, which may run only once.
 */
package com.rennevio.parent.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  private RetrievePwdActivity target;

  private View closeImageBtnView;
  private View codeBtnView;
  private View commitBtnView;

  @UiThread
  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeImageBtn, "field 'closeImageBtn' and method 'onClick'");
    target.closeImageBtn = Utils.castView(view, R.id.closeImageBtn, "field 'closeImageBtn'", ImageButton.class);
    closeImageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups throw if an id is missing or the view is not an EditText; the quoted
    // description appears in the message.
    target.zhucePhoneET = Utils.findRequiredViewAsType(source, R.id.zhucePhoneET, "field 'zhucePhoneET'", EditText.class);
    target.zhucePwdEt = Utils.findRequiredViewAsType(source, R.id.zhucePwdET, "field 'zhucePwdEt'", EditText.class);
    target.codeET = Utils.findRequiredViewAsType(source, R.id.codeET, "field 'codeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.codeBtn, "field 'codeBtn' and method 'onClick'");
    target.codeBtn = Utils.castView(view, R.id.codeBtn, "field 'codeBtn'", Button.class);
    codeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commitBtn has no activity field, so only the listener is attached and only this binding
    // keeps the view.
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'onClick'");
    commitBtnView = view;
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
    RetrievePwdActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImageBtn = null;
    target.zhucePhoneET = null;
    target.zhucePwdEt = null;
    target.codeET = null;
    target.codeBtn = null;

    // Detaches each listener, which captures the activity, then drops the binding's reference to
    // the view.
    closeImageBtnView.setOnClickListener(null);
    closeImageBtnView = null;
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
