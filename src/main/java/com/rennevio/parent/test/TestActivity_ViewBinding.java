/*
 * Wires TestActivity's fields and click methods to views found under a root view, and undoes that
 * in unbind. The constructor looks up each required view, assigns the marked fields, keeps each
 * clicked view in a field, and attaches a listener that calls the matching activity method. unbind
 * clears the fields and listeners and may run only once.
 */
package com.rennevio.parent.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevio.parent.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TestActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener.
   */
  private View view2131755511;

  private View view2131755512;

  private View view2131755513;

  private View view2131755509;

  private View view2131755514;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view is of another type; the string names the field in that
    // error.
    target.tupian = Utils.findRequiredViewAsType(source, R.id.tupian, "field 'tupian'", ImageView.class);
    // One lookup serves both the field and the click method, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.audioRecorderBtn, "field 'audioRecorderBtn' and method 'audioRecorder'");
    target.audioRecorderBtn = Utils.castView(view, R.id.audioRecorderBtn, "field 'audioRecorderBtn'", TextView.class);
    view2131755511 = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // calls audioRecorder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioRecorder();
      }
    });
    view = Utils.findRequiredView(source, R.id.transcodingBtn, "field 'transcodingBtn' and method 'transcoding'");
    target.transcodingBtn = Utils.castView(view, R.id.transcodingBtn, "field 'transcodingBtn'", TextView.class);
    view2131755512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transcoding();
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadRecoderBtn, "field 'uploadRecoderBtn' and method 'uploadRecorder'");
    target.uploadRecoderBtn = Utils.castView(view, R.id.uploadRecoderBtn, "field 'uploadRecoderBtn'", TextView.class);
    view2131755513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadRecorder();
      }
    });
    // choosePicBtn and paisheVideoBtn are click targets only; no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.choosePicBtn, "method 'choosePic'");
    view2131755509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.paisheVideoBtn, "method 'paisheVideo'");
    view2131755514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paisheVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call throws above.
    this.target = null;

    // Nulled so the activity no longer holds the bound views.
    target.tupian = null;
    target.audioRecorderBtn = null;
    target.transcodingBtn = null;
    target.uploadRecoderBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131755511.setOnClickListener(null);
    view2131755511 = null;
    view2131755512.setOnClickListener(null);
    view2131755512 = null;
    view2131755513.setOnClickListener(null);
    view2131755513 = null;
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
    view2131755514.setOnClickListener(null);
    view2131755514 = null;
  }
}
