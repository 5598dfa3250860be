/*
 * Connects MyIntegralActivity's annotated fields to the views in its layout and sends clicks on
 * the activate-integral row to activateIntegral(). The constructor finds every view by id under
 * the given root, so it must run once the activity's layout is set. unbind clears those fields and
 * the click listener so the activity no longer holds the views. Both also call the parent binding
 * for the base class's share.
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

public class MyIntegralActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
    private MyIntegralActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View llActivateIntegral;

    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        // Searches from the window's decor view, which holds the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. Removing one
        // of these ids from the layout therefore fails here rather than as a null field later.
        target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
        target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvIntegralTip = Utils.findRequiredViewAsType(source, R.id.tv_integral_tip, "field 'tvIntegralTip'", TextView.class);
        target.tvActiveIntegral = Utils.findRequiredViewAsType(source, R.id.tv_active_integral, "field 'tvActiveIntegral'", TextView.class);
        target.tvPersonalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_personal_integral, "field 'tvPersonalIntegral'", TextView.class);
        target.tvConsumeIntegral = Utils.findRequiredViewAsType(source, R.id.tv_consume_integral, "field 'tvConsumeIntegral'", TextView.class);
        target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_activate_integral, "method 'activateIntegral'");
        llActivateIntegral = view;
        // Clicks go through a debouncing listener, in addition to the fast-click check inside
        // activateIntegral().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activateIntegral();
            }
        });
    }

    @Override
    public void unbind() {
        MyIntegralActivity target = this.target;
        // A second unbind throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNav = null;
        target.rlTransparentNav = null;
        target.appBarLayout = null;
        target.llHead = null;
        target.tvIntegral = null;
        target.tvIntegralTip = null;
        target.tvActiveIntegral = null;
        target.tvPersonalIntegral = null;
        target.tvConsumeIntegral = null;
        target.srlList = null;

        // The listener captures the activity, so it is detached before the view reference is
        // dropped.
        llActivateIntegral.setOnClickListener(null);
        llActivateIntegral = null;

        super.unbind();
    }
}
