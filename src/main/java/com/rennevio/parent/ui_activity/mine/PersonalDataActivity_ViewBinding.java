/*
 * Wires a PersonalDataActivity to its layout. It fills seven view fields on the target and sends
 * clicks on seven views to the one target.onClick, which must tell them apart by the view passed
 * in. Three views, ciclePhoto, nameET and caidanTV, are both a field and a click target, so each
 * is looked up once and then cast. The constructor must run after the layout is set. unbind may
 * run only once; it clears the fields and then detaches every listener.
 */
package com.rennevio.parent.ui_activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;
import com.rennevio.parent.widget.view.view2.CircleImageView;

/**
 * The views of the activity's @OnClick keep their numeric ids 2131755247 (finishImageBtn),
 * 2131755262 (caidanTV), 2131755263 (ciclePhoto), 2131755339 (nameET), 2131755270
 * (relationshipRelative), 2131755261 (nameRealay) and 2131755265 (telRealy); res/values/public.xml
 * keeps those R.id values.
 */
public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View finishImageBtnView;
  private View caidanTVView;
  private View ciclePhotoView;
  private View nameETView;
  private View relationshipRelativeView;
  private View nameRealayView;
  private View telRealyView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Searches the whole window, so ids anywhere in the decor view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ciclePhoto, "field 'ciclePhoto' and method 'onClick'");
    // castView fails if the found view is not a CircleImageView.
    target.ciclePhoto = Utils.castView(view, R.id.ciclePhoto, "field 'ciclePhoto'", CircleImageView.class);
    ciclePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field only, with no click handling.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    // nameET gets a click listener as well as its field, so taps on the text box also reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.nameET, "field 'nameET' and method 'onClick'");
    target.nameET = Utils.castView(view, R.id.nameET, "field 'nameET'", EditText.class);
    nameETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.caidanTV, "field 'caidanTV' and method 'onClick'");
    target.caidanTV = Utils.castView(view, R.id.caidanTV, "field 'caidanTV'", TextView.class);
    caidanTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id: tel comes from tv_tel and, next, guanxi from tv_guanxi.
    target.tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tel'", TextView.class);
    target.guanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'guanxi'", TextView.class);
    target.xuanzeIV = Utils.findRequiredViewAsType(source, R.id.xuanzeIV, "field 'xuanzeIV'", ImageView.class);
    // No field for this view; it is only a click target.
    view = Utils.findRequiredView(source, R.id.finishImageBtn, "method 'onClick'");
    finishImageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relationshipRelative, "method 'onClick'");
    relationshipRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameRealay, "method 'onClick'");
    nameRealayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telRealy, "method 'onClick'");
    telRealyView = view;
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
    PersonalDataActivity target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so code touching them after unbind fails.
    target.ciclePhoto = null;
    target.nameTV = null;
    target.nameET = null;
    target.caidanTV = null;
    target.tel = null;
    target.guanxi = null;
    target.xuanzeIV = null;

    // Listeners are removed so the views no longer call back into the target.
    finishImageBtnView.setOnClickListener(null);
    finishImageBtnView = null;
    caidanTVView.setOnClickListener(null);
    caidanTVView = null;
    ciclePhotoView.setOnClickListener(null);
    ciclePhotoView = null;
    nameETView.setOnClickListener(null);
    nameETView = null;
    relationshipRelativeView.setOnClickListener(null);
    relationshipRelativeView = null;
    nameRealayView.setOnClickListener(null);
    nameRealayView = null;
    telRealyView.setOnClickListener(null);
    telRealyView = null;
  }
}
