/*
 * Binds TaskDescriptionActivity's two navigation bars and scroll view from a root view, which is
 * the decor view when only the activity is given. Each lookup is required and typed, so a missing
 * or mistyped view fails at bind time. unbind clears the three fields, lets the base class clear
 * its own, and throws if run a second time.
 */
package com.mivivan.easyrent.ui.task;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class TaskDescriptionActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private TaskDescriptionActivity target;

  public TaskDescriptionActivity_ViewBinding(TaskDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDescriptionActivity_ViewBinding(TaskDescriptionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TaskDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.rlTransparentNav = null;
    target.svContent = null;

    super.unbind();
  }
}
