/*
 * Binds four views of HomeGroupPersonalDataActivity for Butter Knife. The constructor finds each
 * view by id in the source view and stores it in the matching target field, and unbind sets those
 * fields back to null. unbind may run at most once per binding.
 */
package com.rennevio.parent.ui_activity.mine.homegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class HomeGroupPersonalDataActivity_ViewBinding implements Unbinder {
  private HomeGroupPersonalDataActivity target;

  @UiThread
  public HomeGroupPersonalDataActivity_ViewBinding(HomeGroupPersonalDataActivity target) {
    // With no source given, lookups run from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGroupPersonalDataActivity_ViewBinding(HomeGroupPersonalDataActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.xuanzeIV = Utils.findRequiredViewAsType(source, R.id.xuanzeIV, "field 'xuanzeIV'", ImageView.class);
    target.caidanTV = Utils.findRequiredViewAsType(source, R.id.caidanTV, "field 'caidanTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGroupPersonalDataActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.xuanzeIV = null;
    target.caidanTV = null;
    target.nameTV = null;
  }
}
