/*
 * Binds the four views of a study-charge checklist row into the fields of a
 * StudyChargeCheckListAdapter.ViewHodler and clears them on unbind. Each lookup must find its id
 * under source with the expected class. unbind nulls the target first, so a second call throws
 * instead of clearing twice.
 */
package com.rennevio.parent.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevio.parent.R;
import com.rennevio.parent.widget.view.view2.CircleImageView;

public class StudyChargeCheckListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private StudyChargeCheckListAdapter.ViewHodler target;

  @UiThread
  public StudyChargeCheckListAdapter$ViewHodler_ViewBinding(StudyChargeCheckListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when this id is missing or has the
    // wrong class.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.relationNameTV = Utils.findRequiredViewAsType(source, R.id.relationNameTV, "field 'relationNameTV'", TextView.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyChargeCheckListAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.relationNameTV = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
  }
}
