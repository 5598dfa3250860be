/*
 * Connects a RecordVideoActivity to its layout. The constructor first looks up four views and
 * stores them in the activity's fields. It then finds six clickable views and routes each one's
 * click to a single activity method: back, flip, cancel, select, record or selectVideo. The
 * clickable views are kept in private fields only so that unbind can detach their listeners later.
 * The activity's bound fields are usable only after construction, and unbind may run only once,
 * after which those fields hold null.
 */
package com.mivivan.easyrent.ui.look;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class RecordVideoActivity_ViewBinding implements Unbinder {
  private RecordVideoActivity target;

  private View view7f090249;

  private View view7f09054e;

  private View view7f09024d;

  private View view7f090276;

  private View view7f0903ed;

  private View view7f090606;

  /**
   * Uses the window's decor view as the search root, so every ID is looked up across the whole
   * window. The window must already hold the content view when this runs.
   */
  public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordVideoActivity_ViewBinding(final RecordVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the ID is absent from source or the
    // view has the wrong type, and the message quotes the field or method text passed in.
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f090249 = view;
    // The debouncing listener ignores any click that arrives before clicks have been re-enabled on
    // the main thread after the previous one, so one burst of taps runs back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flip, "method 'flip'");
    view7f09054e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flip();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancel'");
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'select'");
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "method 'record'");
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_video, "method 'selectVideo'");
    view7f090606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVideo();
      }
    });
  }

  @Override
  public void unbind() {
    RecordVideoActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.surfaceView = null;
    target.vStatus = null;
    target.pbProgress = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping the activity reachable.
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f09054e.setOnClickListener(null);
    view7f09054e = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
  }
}
