/*
 * Binds AnchorDetailActivity's own views and clicks with ButterKnife, on top of the parent binding
 * for BaseReturnRefreshActivity. The constructor fills the @BindView fields and routes taps on the
 * focus button and the shop icon to focusOperate and shop; unbind clears them again. Lookups fail
 * with an exception if a listed id is absent or has another type.
 */
package com.mivivan.easyrent.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class AnchorDetailActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
    private AnchorDetailActivity target;

    private View focusOperateView;
    private View shopView;

    public AnchorDetailActivity_ViewBinding(AnchorDetailActivity target) {
        // Uses the decor view as the root, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AnchorDetailActivity_ViewBinding(AnchorDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
        target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav,
                "field 'rlTransparentNav'", RelativeLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'",
                NestedScrollView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        // The focus button is both a bound field and a click target, so it is looked up once and
        // then cast, rather than found twice.
        View focusView = Utils.findRequiredView(source, R.id.btn_focus, "field 'btnFocus' and method 'focusOperate'");
        target.btnFocus = Utils.castView(focusView, R.id.btn_focus, "field 'btnFocus'", Button.class);

        // Kept separately so unbind can remove the listener even after the activity's field is
        // nulled.
        focusOperateView = focusView;
        focusOperateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.focusOperate();
            }
        });

        shopView = Utils.findRequiredView(source, R.id.iv_shop, "method 'shop'");
        shopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shop();
            }
        });
    }

    @Override
    public void unbind() {
        AnchorDetailActivity target = this.target;
        // A second unbind is rejected, because the target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlNav = null;
        target.rlTransparentNav = null;
        target.svContent = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvFans = null;
        target.btnFocus = null;

        // Listeners come off before the references are dropped, and the parent unbinds last,
        // reversing the constructor's order.
        focusOperateView.setOnClickListener(null);
        focusOperateView = null;
        shopView.setOnClickListener(null);
        shopView = null;

        super.unbind();
    }
}
