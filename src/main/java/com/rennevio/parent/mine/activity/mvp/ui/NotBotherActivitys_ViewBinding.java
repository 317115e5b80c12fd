/*
 * Wires the views of a no-disturb screen layout to fields of NotBotherActivitys and routes five
 * clickable views to its single onClick, following ButterKnife's Unbinder contract. The
 * constructor looks each id up in the given root view, casts it, stores it on the target and
 * attaches debouncing click listeners; unbind reverses all of that. Views that only carry a click
 * handler are kept in this object's own fields, because the target has no field for them and
 * unbind still needs to detach their listeners. Create the binding once per target and call unbind
 * exactly once.
 */
package com.rennevio.parent.mine.activity.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;
import com.kyleduo.switchbutton.SwitchButton;

public class NotBotherActivitys_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private NotBotherActivitys target;

  /**
   * Held only so unbind can remove the click listener; cleared there.
   */
  private View aboutRealaysView;
  private View quitRealaysView;
  private View finishImageBtnView;
  private View aboutRealayView;
  private View quitRealayView;

  @UiThread
  public NotBotherActivitys_ViewBinding(NotBotherActivitys target) {
    // Uses the activity's decor view as the lookup root, so every id must already be in the
    // content set by the activity; call after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotBotherActivitys_ViewBinding(final NotBotherActivitys target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the quoted field when the id is
    // missing or the view has another type, so a layout change fails here at bind time rather than
    // later with a null.
    target.mChangeSb = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mChangeSb'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.aboutRealays, "field 'startTimeRow' and method 'onClick'");
    target.startTimeRow = Utils.castView(view, R.id.aboutRealays, "field 'startTimeRow'", RelativeLayout.class);
    aboutRealaysView = view;
    // The debouncing listener drops a second click delivered before the first has been handled, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quitRealays, "field 'endTimeRow' and method 'onClick'");
    target.endTimeRow = Utils.castView(view, R.id.quitRealays, "field 'endTimeRow'", RelativeLayout.class);
    quitRealaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timedRow = Utils.findRequiredViewAsType(source, R.id.rl_wurao, "field 'timedRow'", RelativeLayout.class);
    target.mChangeSbs = Utils.findRequiredViewAsType(source, R.id.mSwitchs, "field 'mChangeSbs'", SwitchButton.class);
    target.classRemindText = Utils.findRequiredViewAsType(source, R.id.xuanzeIV, "field 'classRemindText'", TextView.class);
    target.homeworkRemindText = Utils.findRequiredViewAsType(source, R.id.xuanze2IV, "field 'homeworkRemindText'", TextView.class);
    target.mStartTimeNotification = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'mStartTimeNotification'", TextView.class);
    target.mEndTimeNotification = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'mEndTimeNotification'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'timeLayout'", LinearLayout.class);
    // No target field here: only the listener is bound, and the view is remembered solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.finishImageBtn, "method 'onClick'");
    finishImageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutRealay, "method 'onClick'");
    aboutRealayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quitRealay, "method 'onClick'");
    quitRealayView = view;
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
    NotBotherActivitys target = this.target;
    // A second unbind reaches this throw, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be collected even if the activity object
    // lives on.
    target.mChangeSb = null;
    target.startTimeRow = null;
    target.endTimeRow = null;
    target.timedRow = null;
    target.mChangeSbs = null;
    target.classRemindText = null;
    target.homeworkRemindText = null;
    target.mStartTimeNotification = null;
    target.mEndTimeNotification = null;
    target.timeLayout = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the target and would keep it reachable from the views.
    aboutRealaysView.setOnClickListener(null);
    aboutRealaysView = null;
    quitRealaysView.setOnClickListener(null);
    quitRealaysView = null;
    finishImageBtnView.setOnClickListener(null);
    finishImageBtnView = null;
    aboutRealayView.setOnClickListener(null);
    aboutRealayView = null;
    quitRealayView.setOnClickListener(null);
    quitRealayView = null;
  }
}
