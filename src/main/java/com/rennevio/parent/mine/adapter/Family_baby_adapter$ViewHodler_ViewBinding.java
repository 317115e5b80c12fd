/*
 * Binds the sixteen views of one family-baby list row to the matching fields of
 * Family_baby_adapter.ViewHodler, and clears them again. ButterKnife.bind, called from the
 * holder's constructor, finds this class by the holder's binary name plus "_ViewBinding" and runs
 * the constructor, which fills every field from the row view. unbind is the reverse step and is
 * meant to run once per binding.
 */
package com.rennevio.parent.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevio.parent.R;
import com.rennevio.parent.widget.view.view2.CircleImageView;

public class Family_baby_adapter$ViewHodler_ViewBinding implements Unbinder {
  private Family_baby_adapter.ViewHodler target;

  @UiThread
  public Family_baby_adapter$ViewHodler_ViewBinding(Family_baby_adapter.ViewHodler target, View source) {
    this.target = target;

    target.ciclePhoto = Utils.findRequiredViewAsType(source, R.id.ciclePhoto, "field 'ciclePhoto'", CircleImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.nickNameTV = Utils.findRequiredViewAsType(source, R.id.nickNameTV, "field 'nickNameTV'", TextView.class);
    target.bybyo = Utils.findRequiredViewAsType(source, R.id.rl_bybyo, "field 'bybyo'", RelativeLayout.class);
    target.chairNameTV = Utils.findRequiredViewAsType(source, R.id.chairNameTV, "field 'chairNameTV'", TextView.class);
    target.sexIV = Utils.findRequiredViewAsType(source, R.id.sexIV, "field 'sexIV'", ImageView.class);
    target.sexType = Utils.findRequiredViewAsType(source, R.id.sexType, "field 'sexType'", TextView.class);
    target.birthIV = Utils.findRequiredViewAsType(source, R.id.birthIV, "field 'birthIV'", ImageView.class);
    target.birthTV = Utils.findRequiredViewAsType(source, R.id.birthTV, "field 'birthTV'", TextView.class);
    target.ageIV = Utils.findRequiredViewAsType(source, R.id.ageIV, "field 'ageIV'", ImageView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.ageTV, "field 'ageTV'", TextView.class);
    target.courseTV = Utils.findRequiredViewAsType(source, R.id.courseTV, "field 'courseTV'", TextView.class);
    target.courseCountTV = Utils.findRequiredViewAsType(source, R.id.courseCountTV, "field 'courseCountTV'", TextView.class);
    target.mergeBtn = Utils.findRequiredViewAsType(source, R.id.mergeBtn, "field 'mergeBtn'", Button.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_zaidu, "field 'relativeLayout'", RelativeLayout.class);
    target.relativeLayouts = Utils.findRequiredViewAsType(source, R.id.rl_youke, "field 'relativeLayouts'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are nulled, so a second unbind call hits the null
    // check and throws IllegalStateException. Subclasses that override this must call super, as
    // @CallSuper requires.
    Family_baby_adapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ciclePhoto = null;
    target.nameTV = null;
    target.nickNameTV = null;
    target.bybyo = null;
    target.chairNameTV = null;
    target.sexIV = null;
    target.sexType = null;
    target.birthIV = null;
    target.birthTV = null;
    target.ageIV = null;
    target.ageTV = null;
    target.courseTV = null;
    target.courseCountTV = null;
    target.mergeBtn = null;
    target.relativeLayout = null;
    target.relativeLayouts = null;
  }
}
