/*
 * Wires MainActivity's five nav tabs. Each is found by id in the given root view, by default the
 * window's decor view, and its clicks go through a DebouncingOnClickListener to changeMenu. unbind
 * removes the listeners and can run only once.
 */
package com.mivivan.easyrent.ui.common;

import android.view.View;


import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can remove every tab's listener.
   */
  private View[] navViews;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // changeMenu reads the tapped view's id, so this order only sets the order of navViews.
    int[] ids = {R.id.nav_fl_one, R.id.nav_fl_two, R.id.nav_fl_three, R.id.nav_fl_four, R.id.nav_fl_five};
    navViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'changeMenu'");
      navViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the tapped view, so changeMenu can pick the tab index from its id.
          target.changeMenu(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (View view : navViews) {
      view.setOnClickListener(null);
    }
    navViews = null;
  }
}
