/*
 * Binds PlayBackActivity's statistic labels and its goods button. It implements Unbinder directly
 * because the activity does not extend the shared base activity, so there is no parent binding to
 * call. unbind() clears the fields and removes the one listener, and a second call throws.
 */
package com.mivivan.easyrent.ui.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class PlayBackActivity_ViewBinding implements Unbinder {
    private PlayBackActivity target;

    /**
     * Kept so that unbind() can remove the goods button's listener.
     */
    private View btnGoodsView;

    @UiThread
    public PlayBackActivity_ViewBinding(PlayBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayBackActivity_ViewBinding(PlayBackActivity target, View source) {
        // With no base binding there is no super call; binding starts here.
        this.target = target;

        target.mTvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'mTvAudienceCount'", TextView.class);
        target.mTvWatchCumulativeCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_cumulative_count, "field 'mTvWatchCumulativeCount'", TextView.class);
        target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
        target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        target.mTvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'mTvWatchCount'", TextView.class);
        View view;
        // A click-only lookup: the goods button gets no field, and clicks call goods().
        view = Utils.findRequiredView(source, R.id.btn_goods, "method 'goods'");
        btnGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goods();
            }
        });
    }

    @Override
    public void unbind() {
        PlayBackActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAudienceCount = null;
        target.mTvWatchCumulativeCount = null;
        target.mTvOrderCount = null;
        target.mTvPayMoney = null;
        target.mTvWatchCount = null;

        // Ends without a super call, because this class has no parent binding.
        btnGoodsView.setOnClickListener(null);
        btnGoodsView = null;

    }
}
