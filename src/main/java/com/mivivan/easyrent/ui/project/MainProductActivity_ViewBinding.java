/*
 * Connects the five bottom navigation frames of MainProductActivity to its changeMenu method and
 * disconnects them on unbind. Each frame is looked up by id and given a debouncing click listener
 * that passes the clicked view on. Each is kept in a field so unbind can remove the listener
 * later. No activity fields are assigned.
 */
package com.mivivan.easyrent.ui.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class MainProductActivity_ViewBinding implements Unbinder {
  private MainProductActivity target;

  private View navFlOneView;
  private View navFlTwoView;
  private View navFlThreeView;
  private View navFlFourView;
  private View navFlFiveView;

  /**
   * Binds against the window's decor view, so the ids are searched across the whole activity
   * layout.
   */
  public MainProductActivity_ViewBinding(MainProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainProductActivity_ViewBinding(final MainProductActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_fl_one, "method 'changeMenu'");
    navFlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded because changeMenu picks the tab from its id. The same
        // handler serves all five frames.
        target.changeMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_fl_two, "method 'changeMenu'");
    navFlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_fl_three, "method 'changeMenu'");
    navFlThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_fl_four, "method 'changeMenu'");
    navFlFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_fl_five, "method 'changeMenu'");
    navFlFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMenu(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null. Only listeners need clearing, since
    // no activity fields were set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    navFlOneView.setOnClickListener(null);
    navFlOneView = null;
    navFlTwoView.setOnClickListener(null);
    navFlTwoView = null;
    navFlThreeView.setOnClickListener(null);
    navFlThreeView = null;
    navFlFourView.setOnClickListener(null);
    navFlFourView = null;
    navFlFiveView.setOnClickListener(null);
    navFlFiveView = null;
  }
}
