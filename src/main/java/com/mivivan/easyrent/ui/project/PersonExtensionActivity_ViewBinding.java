/*
 * Binds PersonExtensionActivity's view fields and click handlers with ButterKnife, and releases
 * them again. The constructor finds every annotated view in the source tree, casts it to the
 * field's type and stores it on the activity. The ll_fund and ll_coupon rows also get debounced
 * listeners that call fund() and persion(). unbind() may run once after binding: it nulls the
 * fields, removes the two listeners, then lets the base binding release its own state.
 */
package com.mivivan.easyrent.ui.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class PersonExtensionActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private PersonExtensionActivity target;

  /**
   * Kept only so unbind can remove the click listener from the fund row.
   */
  private View llFundView;

  /**
   * Kept only so unbind can remove the click listener from the coupon row.
   */
  private View llCouponView;

  public PersonExtensionActivity_ViewBinding(PersonExtensionActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonExtensionActivity_ViewBinding(final PersonExtensionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has a different type. The layout and the field types must therefore match.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RCImageView.class);
    target.mIvPermission = Utils.findRequiredViewAsType(source, R.id.iv_permission, "field 'mIvPermission'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    target.mTvDircet = Utils.findRequiredViewAsType(source, R.id.tv_dircet, "field 'mTvDircet'", TextView.class);
    target.mTvFund = Utils.findRequiredViewAsType(source, R.id.tv_fund, "field 'mTvFund'", TextView.class);
    // The row is looked up untyped first so the same View can be kept for unbind and cast
    // separately into the field. The description names both field and method so that error
    // messages identify both.
    view = Utils.findRequiredView(source, R.id.ll_fund, "field 'mLlFund' and method 'fund'");
    target.mLlFund = Utils.castView(view, R.id.ll_fund, "field 'mLlFund'", LinearLayout.class);
    llFundView = view;
    // DebouncingOnClickListener ignores further clicks from any bound view until the main thread
    // runs its re-enable step. This sits on top of the isFastDoubleClick check inside fund().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fund();
      }
    });
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'persion'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    llCouponView = view;
    // The coupon row uses the same debounced pattern and calls persion().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.persion();
      }
    });
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mLlIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'mLlIntegral'", LinearLayout.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
    target.mRlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'mRlTransparentNav'", RelativeLayout.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mTvComeonNum = Utils.findRequiredViewAsType(source, R.id.tv_comeon_num, "field 'mTvComeonNum'", TextView.class);
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonExtensionActivity target = this.target;
    // A second unbind fails fast here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to views from the released layout.
    target.mIvAvatar = null;
    target.mIvPermission = null;
    target.mTvName = null;
    target.mTvTeam = null;
    target.mTvDircet = null;
    target.mTvFund = null;
    target.mLlFund = null;
    target.mTvCoupon = null;
    target.mLlCoupon = null;
    target.mTvIntegral = null;
    target.mLlIntegral = null;
    target.mLineChart = null;
    target.mTvRecommend = null;
    target.mRvList = null;
    target.mSvContent = null;
    target.mRlTransparentNav = null;
    target.mIvMessage = null;
    target.mTvComeonNum = null;
    target.mIvSetting = null;
    target.mRlNav = null;

    // Removing the listeners stops the retained rows from reaching back into the activity through
    // the anonymous listeners.
    llFundView.setOnClickListener(null);
    llFundView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;

    // Base cleanup runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
