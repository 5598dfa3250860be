/*
 * Binds the two category RecyclerViews of ProjectClassifyActivity and routes taps on the back
 * button to back(). The one-argument constructor binds against the activity's decor view, so the
 * whole window is searched. unbind nulls the fields and detaches the listener, and throws if
 * called twice.
 */
package com.mivivan.easyrent.ui.project.pClassify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class ProjectClassifyActivity_ViewBinding implements Unbinder {
  private ProjectClassifyActivity target;

  private View backView;

  public ProjectClassifyActivity_ViewBinding(ProjectClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectClassifyActivity_ViewBinding(final ProjectClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    // The back button is only clicked, never stored on the activity, so only its view is kept here
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvRight = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
