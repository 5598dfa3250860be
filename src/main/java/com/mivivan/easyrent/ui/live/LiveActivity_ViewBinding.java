/*
 * Connects LiveActivity to its layout. The two-argument constructor looks up each annotated view
 * by id, casts it to the field's type and stores it on the activity. It then attaches click
 * listeners that forward to search, announce and openLive. unbind reverses this: it clears the
 * activity's fields and detaches the listeners, then hands over to the superclass.
 */
package com.mivivan.easyrent.ui.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;
import com.mivivan.easyrent.widget.VerticalBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LiveActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private LiveActivity target;

  private View view7f09063c;

  private View view7f0902da;

  private View view7f090268;

  public LiveActivity_ViewBinding(LiveActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    // The superclass binding runs first, before any of this class's own lookups.
    super(target, source);

    this.target = target;

    // Every lookup is required. A missing view or a wrong type fails here, with the quoted field
    // name in the message, instead of leaving a null field to fail later.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vbNotice = Utils.findRequiredViewAsType(source, R.id.vb_notice, "field 'vbNotice'", VerticalBannerView.class);
    target.rvHotAnchor = Utils.findRequiredViewAsType(source, R.id.rv_hot_anchor, "field 'rvHotAnchor'", RecyclerView.class);
    target.rvGoodLive = Utils.findRequiredViewAsType(source, R.id.rv_good_live, "field 'rvGoodLive'", RecyclerView.class);
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    view7f09063c = Utils.findRequiredView(source, R.id.tv_title, "method 'search'");
    // DebouncingOnClickListener drops clicks that arrive right after another one. Each handler
    // also does its own ButtonUtils check.
    view7f09063c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view7f0902da = Utils.findRequiredView(source, R.id.ll_notice, "method 'announce'");
    view7f0902da.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.announce();
      }
    });
    view7f090268 = Utils.findRequiredView(source, R.id.iv_live, "method 'openLive'");
    view7f090268.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLive();
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind call fails rather than clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.banner = null;
    target.vbNotice = null;
    target.rvHotAnchor = null;
    target.rvGoodLive = null;
    target.tlMenus = null;
    target.viewPager = null;

    // Listeners are removed so the views no longer keep a reference back to the activity.
    view7f09063c.setOnClickListener(null);
    view7f09063c = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;

    super.unbind();
  }
}
