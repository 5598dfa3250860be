/*
 * Connects VideoSpreadActivity's view fields to the views in its layout and wires the now-spread
 * button to spread, then undoes all of it on unbind. The constructor looks up each required view
 * by id and stores it in the activity's field. Unbind clears those fields, the stored button's
 * listener and the activity reference before handing on to the parent binding.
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

public class VideoSpreadActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private VideoSpreadActivity target;

  private View btnNowSpreadView;

  public VideoSpreadActivity_ViewBinding(VideoSpreadActivity activity) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // content must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public VideoSpreadActivity_ViewBinding(VideoSpreadActivity target, View source) {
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
    View view;
    // The button is kept in btnNowSpreadView only so that unbind can remove its listener; the
    // activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_now_spread, "method 'spread'");
    btnNowSpreadView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching spread, which applies
    // its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spread();
      }
    });
  }

  @Override
  public void unbind() {
    VideoSpreadActivity target = this.target;
    // A second unbind fails here rather than clearing the fields twice.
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

    btnNowSpreadView.setOnClickListener(null);
    btnNowSpreadView = null;

    super.unbind();
  }
}
