/*
 * Wires the views of MyActivitesActivity's layout into its fields and routes taps on the back
 * image to the activity's back method, on top of the views the parent binding class handles. The
 * constructor looks each required view up by id in the given source view. unbind clears these
 * fields, detaches the one click listener and then hands off to the parent's unbind. unbind may
 * run only once.
 */
package com.mivivan.easyrent.ui.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class MyActivitesActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  private MyActivitesActivity target;

  private View ivBackView;

  public MyActivitesActivity_ViewBinding(MyActivitesActivity target) {
    // With no source given, the activity's window decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyActivitesActivity_ViewBinding(MyActivitesActivity target, View source) {
    // The parent binds its own views from the same source before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'back'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so unbind can detach the listener after the target field has been cleared.
    ivBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap calls
    // back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvScoped = Utils.findRequiredViewAsType(source, R.id.tv_scoped, "field 'mTvScoped'", TextView.class);
    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyActivitesActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvScoped = null;
    target.mRlNav = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Parent bindings are cleared last, after this class's own fields and listener.
    super.unbind();
  }
}
