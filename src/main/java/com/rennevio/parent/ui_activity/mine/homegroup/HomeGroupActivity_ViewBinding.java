/*
 * Binds HomeGroupActivity's group list view by id and sends clicks on finishLinearLayout and
 * caidanTV to the activity's onClick. The two clickable views are kept in fields so that unbind
 * can detach their listeners after clearing the list field. unbind throws if the bindings were
 * already cleared.
 */
package com.rennevio.parent.ui_activity.mine.homegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class HomeGroupActivity_ViewBinding implements Unbinder {
  private HomeGroupActivity target;

  private View finishLinearLayoutView;
  private View caidanTVView;

  @UiThread
  public HomeGroupActivity_ViewBinding(HomeGroupActivity target) {
    // The decor view is the root here, so this form must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGroupActivity_ViewBinding(final HomeGroupActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if homeGroupListView is missing from the layout.
    target.homeGroupListView = Utils.findRequiredViewAsType(source, R.id.homeGroupListView, "field 'homeGroupListView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.finishLinearLayout, "method 'onClick'");
    finishLinearLayoutView = view;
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
    HomeGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, any further unbind call fails the null check above.
    this.target = null;

    target.homeGroupListView = null;

    // Detaching the listeners stops them from holding the activity after unbind.
    finishLinearLayoutView.setOnClickListener(null);
    finishLinearLayoutView = null;
    caidanTVView.setOnClickListener(null);
    caidanTVView = null;
  }
}
