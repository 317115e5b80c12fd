/*
 * Binds LoginActivity's layout views into its fields and routes clicks on seven of them to the
 * activity's single onClick method, then undoes both in unbind. The constructor looks up each view
 * by id under a source view and fails fast if a required view is missing or has the wrong type. It
 * keeps its own references to the clickable views so unbind can detach their listeners later. The
 * activity's layout must be in place before binding, and unbind may run only once; afterwards the
 * activity's bound fields are null.
 */
package com.rennevio.parent.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * Clickable views held here so unbind can remove their listeners; dengluTabLin and zhuceTabLin
   * are held only here because the activity has no field for them.
   */
  private View wangjiTVView;
  private View loginBtnView;
  private View zuceBtnView;
  private View codeBtnView;
  private View protocolView;
  private View dengluTabLinView;
  private View zhuceTabLinView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's current view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, if the id is absent; the AsType variant also checks the view's class.
    target.dengluTab = Utils.findRequiredViewAsType(source, R.id.dengluTab, "field 'dengluTab'", LinearLayout.class);
    target.zhuceTab = Utils.findRequiredViewAsType(source, R.id.zhuceTab, "field 'zhuceTab'", LinearLayout.class);
    View view;
    // A view that both fills a field and takes clicks is found once, cast separately and
    // remembered in a binding field; its debounced listener passes the clicked view on to the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.wangjiTV, "field 'wangjiTV' and method 'onClick'");
    target.wangjiTV = Utils.castView(view, R.id.wangjiTV, "field 'wangjiTV'", TextView.class);
    wangjiTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dengluView = Utils.findRequiredView(source, R.id.dengluView, "field 'dengluView'");
    target.zuceView = Utils.findRequiredView(source, R.id.zuceView, "field 'zuceView'");
    target.dengluTV = Utils.findRequiredViewAsType(source, R.id.dengluTV, "field 'dengluTV'", TextView.class);
    target.zuceTV = Utils.findRequiredViewAsType(source, R.id.zuceTV, "field 'zuceTV'", TextView.class);
    target.zhucePhoneET = Utils.findRequiredViewAsType(source, R.id.zhucePhoneET, "field 'zhucePhoneET'", EditText.class);
    target.zhucePwdEt = Utils.findRequiredViewAsType(source, R.id.zhucePwdET, "field 'zhucePwdEt'", EditText.class);
    target.codeET = Utils.findRequiredViewAsType(source, R.id.codeET, "field 'codeET'", EditText.class);
    target.loginTelET = Utils.findRequiredViewAsType(source, R.id.loginTelET, "field 'loginTelET'", EditText.class);
    target.loginPwdET = Utils.findRequiredViewAsType(source, R.id.loginPwdET, "field 'loginPwdET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuceBtn, "field 'zuceBtn' and method 'onClick'");
    target.zuceBtn = Utils.castView(view, R.id.zuceBtn, "field 'zuceBtn'", Button.class);
    zuceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.codeBtn, "field 'codeBtn' and method 'onClick'");
    target.codeBtn = Utils.castView(view, R.id.codeBtn, "field 'codeBtn'", Button.class);
    codeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'textViewProtocol' and method 'onClick'");
    target.textViewProtocol = Utils.castView(view, R.id.tv_protocol, "field 'textViewProtocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity has no field for this view, so only the listener is bound and only this binding
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.dengluTabLin, "method 'onClick'");
    dengluTabLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuceTabLin, "method 'onClick'");
    zhuceTabLinView = view;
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
    LoginActivity target = this.target;
    // Guards against a double unbind: target is cleared first, so any later call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it keeps no references to the old hierarchy; code that
    // touches them after unbind gets null.
    target.dengluTab = null;
    target.zhuceTab = null;
    target.wangjiTV = null;
    target.dengluView = null;
    target.zuceView = null;
    target.dengluTV = null;
    target.zuceTV = null;
    target.zhucePhoneET = null;
    target.zhucePwdEt = null;
    target.codeET = null;
    target.loginTelET = null;
    target.loginPwdET = null;
    target.loginBtn = null;
    target.zuceBtn = null;
    target.codeBtn = null;
    target.checkBox = null;
    target.textViewProtocol = null;

    // Removes each listener, which captures target, before dropping the binding's own reference to
    // that view.
    wangjiTVView.setOnClickListener(null);
    wangjiTVView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    zuceBtnView.setOnClickListener(null);
    zuceBtnView = null;
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    dengluTabLinView.setOnClickListener(null);
    dengluTabLinView = null;
    zhuceTabLinView.setOnClickListener(null);
    zhuceTabLinView = null;
  }
}
