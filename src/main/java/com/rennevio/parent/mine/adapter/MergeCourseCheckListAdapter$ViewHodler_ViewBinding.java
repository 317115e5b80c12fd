/*
 * Binds the five views of a merge-course checklist row into the fields of a
 * MergeCourseCheckListAdapter.ViewHodler, and later clears them. The constructor looks each view
 * up by id under the given source view and stores it with its expected class. unbind then drops
 * the holder reference and nulls each field, so it can run only once per binding.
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

public class MergeCourseCheckListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private MergeCourseCheckListAdapter.ViewHodler target;

  @UiThread
  public MergeCourseCheckListAdapter$ViewHodler_ViewBinding(MergeCourseCheckListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another
    // class, so the row layout must contain all five ids.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.relationNameTV = Utils.findRequiredViewAsType(source, R.id.relationNameTV, "field 'relationNameTV'", TextView.class);
    target.nickNameTV = Utils.findRequiredViewAsType(source, R.id.nickNameTV, "field 'nickNameTV'", TextView.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeCourseCheckListAdapter.ViewHodler target = this.target;
    // A second call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.relationNameTV = null;
    target.nickNameTV = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
  }
}
