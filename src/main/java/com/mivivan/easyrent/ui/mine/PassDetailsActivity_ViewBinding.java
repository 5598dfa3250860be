/*
 * Binds PassDetailsActivity's collapsing header, pass totals, refresh list and filter views. Taps
 * on the type text, time text and transfer button go to selectType, selectTime and transfer. The
 * base binding runs first; this binding then fills the activity's fields and remembers the three
 * clickable views so unbind can remove their listeners. unbind clears the fields and listeners,
 * calls the base unbind, and throws if it is called a second time.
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

public class PassDetailsActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
    private PassDetailsActivity target;

    private View transferView;

    private View typeView;

    private View timeView;

    public PassDetailsActivity_ViewBinding(PassDetailsActivity target) {
        // The decor view holds the whole window, so every id is looked up across the full activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public PassDetailsActivity_ViewBinding(final PassDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws IllegalStateException carrying the quoted field text when the id is
        // absent or the view has another type, so a layout mismatch fails while binding.
        target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
        target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
        target.tvEnablePass = Utils.findRequiredViewAsType(source, R.id.tv_enable_pass, "field 'tvEnablePass'", TextView.class);
        target.tvSettlePass = Utils.findRequiredViewAsType(source, R.id.tv_settle_pass, "field 'tvSettlePass'", TextView.class);
        target.tvPurchasePass = Utils.findRequiredViewAsType(source, R.id.tv_purchase_pass, "field 'tvPurchasePass'", TextView.class);
        target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'selectType'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'selectTime'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTime();
            }
        });
        // The transfer button is bound only for its click and has no field on the activity, so
        // unbind has no field to clear for it.
        view = Utils.findRequiredView(source, R.id.btn_transfer, "method 'transfer'");
        transferView = view;
        // Taps that arrive before the current one is handled are dropped, so a quick double tap
        // does not start transfer twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.transfer();
            }
        });
    }

    @Override
    public void unbind() {
        PassDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail on the check above.
        this.target = null;

        target.rlNav = null;
        target.rlTransparentNav = null;
        target.appBarLayout = null;
        target.llHead = null;
        target.tvPass = null;
        target.tvEnablePass = null;
        target.tvSettlePass = null;
        target.tvPurchasePass = null;
        target.srlList = null;
        target.tvType = null;
        target.tvTime = null;

        // Listeners are removed before the views are dropped, so the views stop holding listeners
        // that reference the activity.
        typeView.setOnClickListener(null);
        typeView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        transferView.setOnClickListener(null);
        transferView = null;

        super.unbind();
    }
}
