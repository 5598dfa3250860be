/*
 * Connects BuyFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the fragment, then attaches click listeners that
 * forward to the fragment's handler methods. Views with listeners are also kept in private fields
 * so unbind can detach them. unbind must be called only once; after it, the fragment's view fields
 * are null and the base class has cleared its own bindings.
 */
package com.mivivan.easyrent.ui.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;
import com.youth.banner.Banner;

public class BuyFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private BuyFragment target;

  private View view7f09027f;

  private View view7f090287;

  private View view7f090515;

  private View view7f090603;

  private View view7f0903ea;

  private View view7f090252;

  public BuyFragment_ViewBinding(final BuyFragment target, View source) {
    // The base constructor runs first, so views declared in BaseRefreshFragment are bound before
    // these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.smallBanner = Utils.findRequiredViewAsType(source, R.id.small_banner, "field 'smallBanner'", Banner.class);
    target.rvGoodShop = Utils.findRequiredViewAsType(source, R.id.rv_good_shop, "field 'rvGoodShop'", RecyclerView.class);
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    // iv_task is both a field and a click target, so it is found once, then cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'ivTask' and method 'taskHall'");
    target.ivTask = Utils.castView(view, R.id.iv_task, "field 'ivTask'", ImageView.class);
    view7f09027f = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together and calls doClick
    // otherwise; the fragment's handlers add their own isFastDoubleClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taskHall();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'video'");
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify, "method 'classify'");
    view7f090515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classify();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'goSearch'");
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_goods, "method 'newGoods'");
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeTask'");
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTask();
      }
    });
  }

  @Override
  public void unbind() {
    BuyFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment does not hold them past the life of
    // its view.
    target.rlNav = null;
    target.banner = null;
    target.rvMenu = null;
    target.smallBanner = null;
    target.rvGoodShop = null;
    target.tlMenus = null;
    target.viewPager = null;
    target.llTask = null;
    target.ivTask = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment.
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f090515.setOnClickListener(null);
    view7f090515 = null;
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
