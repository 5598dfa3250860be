/*
 * Binds TaskActivity's tab strip and pager from the given root, and routes taps on the My Task
 * label to myTask() through a debouncing listener. The single-argument constructor uses the
 * window's decor view as that root. unbind nulls the activity's fields and the listener, then lets
 * the base binding clear its own; calling it twice throws IllegalStateException.
 */
package com.mivivan.easyrent.ui.task;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class TaskActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private TaskActivity target;

  private View myTaskView;

  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_my_task, "method 'myTask'");
    // Stored so unbind can remove the listener it sets.
    myTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myTask();
      }
    });
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMenus = null;
    target.viewPager = null;

    myTaskView.setOnClickListener(null);
    myTaskView = null;

    super.unbind();
  }
}
