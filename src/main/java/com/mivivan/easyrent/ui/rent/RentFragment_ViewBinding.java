/*
 * Binds the views of a RentFragment from its inflated root and routes clicks on five of them to
 * the fragment's handler methods. The constructor lets the base binding run first, then assigns
 * each required view to a fragment field and attaches a debounced click listener that calls one
 * fragment method. The clicked views are also kept in this object so that unbind can detach their
 * listeners. unbind works only once: it clears the fragment fields, removes the listeners, then
 * lets the base class clear its own bindings.
 */
package com.mivivan.easyrent.ui.rent;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;
import com.youth.banner.Banner;

public class RentFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as cleared, so a second
   * unbind call throws.
   */
  private RentFragment target;

  /**
   * Each click target is remembered here, including views the fragment never stores, so unbind can
   * remove its listener later.
   */
  private View tvIndustryView;
  private View tvSearchView;
  private View tvChangeRentView;
  private View tvChangeShopView;
  private View rlLocalShopView;

  public RentFragment_ViewBinding(final RentFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butterknife's required lookups throw if the id is absent or the view has the wrong type, so
    // a layout without these ids fails at bind time.
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    View view;
    // tv_industry is both a field and a click target, so it is looked up once and then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'industry'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    tvIndustryView = view;
    // Butterknife's debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.industry();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.smallBanner = Utils.findRequiredViewAsType(source, R.id.small_banner, "field 'smallBanner'", Banner.class);
    target.rvNewGoods = Utils.findRequiredViewAsType(source, R.id.rv_new_goods, "field 'rvNewGoods'", RecyclerView.class);
    target.rvGoodShop = Utils.findRequiredViewAsType(source, R.id.rv_good_shop, "field 'rvGoodShop'", RecyclerView.class);
    target.rvLocalShop = Utils.findRequiredViewAsType(source, R.id.rv_local_shop, "field 'rvLocalShop'", RecyclerView.class);
    // tv_search is only a click target; it is not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'goSearch'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_rent, "method 'changeNewRent'");
    tvChangeRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNewRent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_shop, "method 'changeGoodShop'");
    tvChangeShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeGoodShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_local_shop, "method 'localMarket'");
    rlLocalShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.localMarket();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be nulled before the fragment's views
    // are cleared.
    RentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.tvIndustry = null;
    target.banner = null;
    target.rvMenu = null;
    target.smallBanner = null;
    target.rvNewGoods = null;
    target.rvGoodShop = null;
    target.rvLocalShop = null;

    // Removing each listener drops the anonymous listener's reference to the fragment held by the
    // view.
    tvIndustryView.setOnClickListener(null);
    tvIndustryView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvChangeRentView.setOnClickListener(null);
    tvChangeRentView = null;
    tvChangeShopView.setOnClickListener(null);
    tvChangeShopView = null;
    rlLocalShopView.setOnClickListener(null);
    rlLocalShopView = null;

    // The base class is unbound last, after this subclass has released its own views.
    super.unbind();
  }
}
