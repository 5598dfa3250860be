/*
 * Binds CartFragment's views by id and wires the back and operate clicks to its methods; unbind
 * undoes both. findRequiredView fails when an id is missing from the layout and quotes the given
 * description in the error. Only iv_back and tv_operate get listeners, so only those two views are
 * kept here for unbind.
 */
package com.mivivan.easyrent.ui.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
    private CartFragment target;

    private View view2131296841;

    private View view2131297713;

    public CartFragment_ViewBinding(CartFragment target, View source) {
        this.target = target;

        View view;
        target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296841 = view;
        // DebouncingOnClickListener drops rapid repeat taps; back() also adds its own ButtonUtils
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'operate'");
        target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
        view2131297713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.operate();
            }
        });
        // These three are looked up by id and cast in one step, since they need no click handler.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CartFragment target = this.target;
        // A second unbind throws here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNav = null;
        target.ivBack = null;
        target.tvOperate = null;
        target.srlRefresh = null;
        target.tlMenus = null;
        target.viewPager = null;

        // Each anonymous listener holds target, so the listeners are removed along with the view
        // references.
        view2131296841.setOnClickListener(null);
        view2131296841 = null;
        view2131297713.setOnClickListener(null);
        view2131297713 = null;
    }
}
