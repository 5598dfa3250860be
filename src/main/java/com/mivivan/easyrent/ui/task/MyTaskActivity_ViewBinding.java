/*
 * Binds MyTaskActivity's tab strip and view pager from a root view, and sends taps on the
 * task-explain label to taskExplain() through a debouncing listener. unbind clears the activity's
 * fields and the listener before the base class clears its own, and throws if the bindings were
 * already cleared.
 */
package com.mivivan.easyrent.ui.task;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class MyTaskActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private MyTaskActivity target;

  private View taskExplainView;

  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    // Uses the activity's decor view as the root, so all three views must exist somewhere in its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_task_explain, "method 'taskExplain'");
    // Held only so unbind can detach the listener.
    taskExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taskExplain();
      }
    });
  }

  @Override
  public void unbind() {
    MyTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMenus = null;
    target.viewPager = null;

    taskExplainView.setOnClickListener(null);
    taskExplainView = null;

    super.unbind();
  }
}
