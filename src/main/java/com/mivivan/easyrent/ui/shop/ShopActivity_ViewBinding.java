/*
 * Connects ShopActivity to its layout. It finds the logo, name, brief and goods-count views and
 * stores them in the activity's fields, stores the collection view, and routes clicks on
 * collection, shop info and shop events to collect, shopInfo and shopEvent through debouncing
 * listeners. The three clickable views are kept here so unbind can detach their listeners and null
 * the activity's fields before the base refresh binding clears the list and refresh views.
 */
package com.mivivan.easyrent.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class ShopActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  private ShopActivity target;

  private View tvCollectionView;
  private View tvShopInfoView;
  private View tvShopEventView;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // Binding against the decor view searches the whole window content for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change shows up at bind time.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    // tvCollection is both a field and a click target, so it is found once, then cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'collect'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    // Shop info and shop events have no fields in the activity; only their listeners are set and
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_shop_info, "method 'shopInfo'");
    tvShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_event, "method 'shopEvent'");
    tvShopEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopEvent();
      }
    });
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvShopName = null;
    target.tvBrief = null;
    target.tvGoodsNumber = null;
    target.tvCollection = null;

    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvShopInfoView.setOnClickListener(null);
    tvShopInfoView = null;
    tvShopEventView.setOnClickListener(null);
    tvShopEventView = null;

    // The base binding is cleared last, after this class's own views are released.
    super.unbind();
  }
}
