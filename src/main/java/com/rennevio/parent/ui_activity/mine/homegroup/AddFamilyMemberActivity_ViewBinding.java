/*
 * Binds AddFamilyMemberActivity's image, text and button fields by id. It routes clicks on the
 * button and on finishLinearLayout to the activity's single onClick, which tells them apart by the
 * view it receives. unbind clears the three fields and both listeners, and it throws if called a
 * second time.
 */
package com.rennevio.parent.ui_activity.mine.homegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class AddFamilyMemberActivity_ViewBinding implements Unbinder {
  private AddFamilyMemberActivity target;

  private View finishLinearLayoutView;
  private View mBtnView;

  @UiThread
  public AddFamilyMemberActivity_ViewBinding(AddFamilyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyMemberActivity_ViewBinding(final AddFamilyMemberActivity target, View source) {
    this.target = target;

    target.codeImageView = Utils.findRequiredViewAsType(source, R.id.codeImageView, "field 'codeImageView'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.mTv, "field 'mTv'", TextView.class);
    View view;
    // mBtn is both a field and a click target. It is looked up once as a plain view and then cast
    // to Button for the field, while the uncast view is kept for unbinding; castView throws if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.mBtn, "field 'mBtn' and method 'onClick'");
    target.mBtn = Utils.castView(view, R.id.mBtn, "field 'mBtn'", Button.class);
    mBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishLinearLayout, "method 'onClick'");
    finishLinearLayoutView = view;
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
    AddFamilyMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared. The local copy still reaches the
    // activity's fields below.
    this.target = null;

    target.codeImageView = null;
    target.mTv = null;
    target.mBtn = null;

    // Listeners are removed from the kept views, not through target.mBtn, which was already nulled
    // above.
    finishLinearLayoutView.setOnClickListener(null);
    finishLinearLayoutView = null;
    mBtnView.setOnClickListener(null);
    mBtnView = null;
  }
}
