/*
 * Connects MyFundActivity's annotated fields to the views in its layout and routes clicks on the
 * withdraw button to withdraw(). The constructor looks up each view by id under the given root, so
 * it must run after the activity's layout is in place. unbind reverses that work so the activity
 * stops holding the views. Both the constructor and unbind also call the parent binding for the
 * base class's share.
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

public class MyFundActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
    private MyFundActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View btnWithdraw;

    public MyFundActivity_ViewBinding(MyFundActivity target) {
        // Uses the window's decor view as the search root, which covers the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public MyFundActivity_ViewBinding(final MyFundActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. A layout that
        // drops one of these ids therefore fails at bind time rather than later with a null field.
        target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
        target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvEnableBalance = Utils.findRequiredViewAsType(source, R.id.tv_enable_balance, "field 'tvEnableBalance'", TextView.class);
        target.tvPurchaseBalance = Utils.findRequiredViewAsType(source, R.id.tv_purchase_balance, "field 'tvPurchaseBalance'", TextView.class);
        target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'withdraw'");
        btnWithdraw = view;
        // Clicks go through a debouncing listener, in addition to the fast-click check inside
        // withdraw().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.withdraw();
            }
        });
    }

    @Override
    public void unbind() {
        MyFundActivity target = this.target;
        // Calling unbind a second time throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNav = null;
        target.rlTransparentNav = null;
        target.appBarLayout = null;
        target.llHead = null;
        target.tvBalance = null;
        target.tvEnableBalance = null;
        target.tvPurchaseBalance = null;
        target.srlList = null;

        // The listener holds the activity, so it is removed before the view reference is dropped.
        btnWithdraw.setOnClickListener(null);
        btnWithdraw = null;

        super.unbind();
    }
}
