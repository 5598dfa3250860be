/*
 * Connects WithdrawDetailsActivity's header, app bar, amount text and list layout to views under a
 * source view, and routes the btn_apply click to apply(). Binding starts with the base class and
 * then fills each field. Every view is required, so a missing view or a wrong type fails the
 * lookup. unbind nulls the fields, detaches the one click listener and then releases the base
 * bindings, and it fails if called twice.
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

public class WithdrawDetailsActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {

    /**
     * Stays non-null until unbind; unbind uses null here to reject a repeat call.
     */
    private WithdrawDetailsActivity target;

    /**
     * Holds the btn_apply view only so that unbind can clear its listener; the activity has no
     * field for it.
     */
    private View view7f09009b;

    /**
     * Uses the window's decor view as the root, so the layout must already be set.
     */
    public WithdrawDetailsActivity_ViewBinding(WithdrawDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawDetailsActivity_ViewBinding(final WithdrawDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each line does the required lookup and the type check in one step; a view of the wrong
        // class fails here.
        target.rlNav = Utils.castView(Utils.findRequiredView(source, R.id.rl_nav, "field 'rlNav'"), R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
        target.rlTransparentNav = Utils.castView(Utils.findRequiredView(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'"), R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
        target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.llHead = Utils.castView(Utils.findRequiredView(source, R.id.ll_head, "field 'llHead'"), R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.tvMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.srlList = Utils.castView(Utils.findRequiredView(source, R.id.srl_list, "field 'srlList'"), R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
        // The description names only the method, because btn_apply is bound for its click alone.
        view7f09009b = Utils.findRequiredView(source, R.id.btn_apply, "method 'apply'");
        view7f09009b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.apply();
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawDetailsActivity target = this.target;
        // unbind runs at most once; a second call throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNav = null;
        target.rlTransparentNav = null;
        target.appBarLayout = null;
        target.llHead = null;
        target.tvMoney = null;
        target.srlList = null;

        // The listener captured target, so it is removed before the reference is dropped.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;

        super.unbind();
    }
}
