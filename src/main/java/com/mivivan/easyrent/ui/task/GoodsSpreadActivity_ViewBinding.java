/*
 * Connects GoodsSpreadActivity's view fields and its spread click to the layout, and detaches them
 * again. The constructor looks up each view by id, failing if one is missing or has the wrong
 * type, and wires btn_now_spread to spread(). unbind clears the same fields and the listener, then
 * defers to the base binding.
 */
package com.mivivan.easyrent.ui.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class GoodsSpreadActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private GoodsSpreadActivity target;

  private View viewBtnNowSpread;

  public GoodsSpreadActivity_ViewBinding(GoodsSpreadActivity target) {
    // With no explicit root, lookups run against the activity window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSpreadActivity_ViewBinding(final GoodsSpreadActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.btnSpread = Utils.findRequiredViewAsType(source, R.id.btn_spread, "field 'btnSpread'", Button.class);
    View view = Utils.findRequiredView(source, R.id.btn_now_spread, "method 'spread'");
    viewBtnNowSpread = view;
    // The debouncing listener drops further clicks until the current one has been handled. This
    // applies in addition to the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spread();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSpreadActivity target = this.target;
    // A second unbind is an error, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.ivLogo = null;
    target.tvShopName = null;
    target.tvTaskTime = null;
    target.tvPrice = null;
    target.tvReward = null;
    target.btnSpread = null;

    // Removing the listener matters because it captures target; if left in place, the view would
    // keep the activity reachable.
    viewBtnNowSpread.setOnClickListener(null);
    viewBtnNowSpread = null;

    super.unbind();
  }
}
