/*
 * Attaches MyInvitationActivity's annotated view fields and its click handler to views found under
 * a root view, and detaches them on unbind. The base binding runs first in the constructor and
 * last in unbind. So the inherited views are bound before this class's fields and released after
 * them.
 */
package com.mivivan.easyrent.ui.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInvitationActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  private MyInvitationActivity target;

  private View view7f090571;

  @UiThread
  public MyInvitationActivity_ViewBinding(MyInvitationActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitationActivity_ViewBinding(final MyInvitationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_invitation_method, "method 'invitationMethod'");
    view7f090571 = view;
    // The debouncing listener forwards a tap to invitationMethod and drops repeats that arrive too
    // soon after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitationMethod();
      }
    });
  }

  @Override
  public void unbind() {
    MyInvitationActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.rlTransparentNav = null;
    target.appBarLayout = null;
    target.llHead = null;
    target.srlList = null;

    // Removing the listener drops its captured reference to the activity.
    view7f090571.setOnClickListener(null);
    view7f090571 = null;

    super.unbind();
  }
}
