/*
 * Binds MergeActivity's views by id. The constructor finds the list view and two clickable views
 * in the given root, stores the list in the activity's field and sends both clicks to the
 * activity's one onClick. The binding keeps the clickable views itself so that unbind can remove
 * their listeners later. unbind works only once: a second call finds target null and throws.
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

public class MergeActivity_ViewBinding implements Unbinder {
  private MergeActivity target;

  private View finishLinearLayoutView;
  private View confirmBtnView;

  @UiThread
  public MergeActivity_ViewBinding(MergeActivity target) {
    // Uses the window's decor view as the root, so this form works only after setContentView has
    // filled the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeActivity_ViewBinding(final MergeActivity target, View source) {
    this.target = target;

    // If the id is absent from the root, the lookup throws an exception whose message names the
    // field or method.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.finishLinearLayout, "method 'onClick'");
    finishLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    confirmBtnView = view;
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
    MergeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    // Removing the listeners drops the anonymous listeners' references to the old activity.
    finishLinearLayoutView.setOnClickListener(null);
    finishLinearLayoutView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
