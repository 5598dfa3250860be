/*
 * Wires AnchorActivity to its layout for ButterKnife. The constructor finds each view the activity
 * declares with @BindView and stores it in the matching field. It then attaches click listeners
 * that call shop, launch, announce, live and playback, and unbind reverses all of it. The parent
 * binding handles whatever BaseReturnActivity declares. The constructor must run after the content
 * view is set, since a missing id or a view of the wrong type makes the lookup fail.
 */
package com.mivivan.easyrent.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnchorActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
    /**
     * Held so unbind can clear the activity's fields; it is set to null once unbound, which is how
     * a second unbind is detected.
     */
    private AnchorActivity target;

    private View shopView;
    private View launchView;
    private View announceView;
    private View liveView;
    private View playbackView;

    public AnchorActivity_ViewBinding(AnchorActivity target) {
        // With no explicit root, views are looked up under the window's decor view, which spans
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AnchorActivity_ViewBinding(AnchorActivity target, View source) {
        // Binds the base class's views before this class's own; unbind undoes them in the reverse
        // order.
        super(target, source);

        this.target = target;

        // The quoted descriptions appear in the error ButterKnife raises when a view is absent or
        // has another type.
        target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
        target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav,
                "field 'rlTransparentNav'", RelativeLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'",
                NestedScrollView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'",
                SmartRefreshLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);

        shopView = Utils.findRequiredView(source, R.id.btn_shop, "method 'shop'");
        // DebouncingOnClickListener drops a click that comes right after another; the activity
        // adds its own ButtonUtils check for each button on top of this.
        shopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shop();
            }
        });

        launchView = Utils.findRequiredView(source, R.id.tv_launch, "method 'launch'");
        launchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.launch();
            }
        });

        announceView = Utils.findRequiredView(source, R.id.tv_announce, "method 'announce'");
        announceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.announce();
            }
        });

        liveView = Utils.findRequiredView(source, R.id.tv_live, "method 'live'");
        liveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.live();
            }
        });

        playbackView = Utils.findRequiredView(source, R.id.tv_playback, "method 'playback'");
        playbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playback();
            }
        });
    }

    @Override
    public void unbind() {
        AnchorActivity target = this.target;
        if (target == null) {
            // Calling unbind twice is an error, since the fields below would already be null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlNav = null;
        target.rlTransparentNav = null;
        target.svContent = null;
        target.srlRefresh = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvNickname = null;
        target.tvIdentify = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        shopView.setOnClickListener(null);
        shopView = null;
        launchView.setOnClickListener(null);
        launchView = null;
        announceView.setOnClickListener(null);
        announceView = null;
        liveView.setOnClickListener(null);
        liveView = null;
        playbackView.setOnClickListener(null);
        playbackView = null;

        // Parent cleanup comes last, mirroring the constructor, where the parent bound first.
        super.unbind();
    }
}
