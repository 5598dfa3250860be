/*
 * Binds TransferWalletActivity's header, list-layout and amount fields to views under a root view,
 * after the base refresh binding has bound its inherited views. It also wires the apply button to
 * apply(). The one-argument constructor uses the window's decor view as the root. unbind nulls
 * every field, removes the button's listener and then calls the base unbind.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransferWalletActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  private TransferWalletActivity target;

  private View applyView;

  public TransferWalletActivity_ViewBinding(TransferWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferWalletActivity_ViewBinding(final TransferWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    View view;
    // btn_apply has no field in the activity, only the apply() method, so the view is kept only in
    // applyView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'apply'");
    applyView = view;
    // The debouncing listener filters rapid repeat clicks before apply() runs its own double-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
  }

  @Override
  public void unbind() {
    TransferWalletActivity target = this.target;
    // target also serves as the bound flag; a second unbind throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.rlTransparentNav = null;
    target.appBarLayout = null;
    target.llHead = null;
    target.srlList = null;
    target.tvAmount = null;

    applyView.setOnClickListener(null);
    applyView = null;

    super.unbind();
  }
}
