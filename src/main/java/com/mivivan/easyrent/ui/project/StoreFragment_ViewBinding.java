/*
 * Connects StoreFragment's annotated fields and click methods to the views of its layout, adding
 * to the bindings of the base class. The constructor looks up each view by id, stores it in the
 * fragment and attaches click listeners that call classify and search. unbind undoes this and may
 * be called only once per binding.
 */
package com.mivivan.easyrent.ui.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;
import com.youth.banner.Banner;

public class StoreFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private StoreFragment target;

  private View classifyView;

  private View searchView;

  /**
   * Utils.findRequiredView throws when an id is missing from source, and the quoted description
   * names the field and method in that error.
   */
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'mIvClasify' and method 'classify'");
    target.mIvClasify = Utils.castView(view, R.id.tv_classify, "field 'mIvClasify'", TextView.class);
    // The two clickable views are kept in fields so that unbind can remove their listeners.
    classifyView = view;
    // DebouncingOnClickListener drops clicks that follow the first too quickly, on top of the
    // ButtonUtils check inside classify and search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.classify();
      }
    });
    target.mllTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mllTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'search'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.search();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    target.mTvBestMore = Utils.findRequiredViewAsType(source, R.id.tv_best_more, "field 'mTvBestMore'", TextView.class);
    target.mRvNewGoods = Utils.findRequiredViewAsType(source, R.id.rv_new_goods, "field 'mRvNewGoods'", RecyclerView.class);
    target.mTvRecommendMore = Utils.findRequiredViewAsType(source, R.id.tv_recommend_more, "field 'mTvRecommendMore'", TextView.class);
    target.mRvGoodShop = Utils.findRequiredViewAsType(source, R.id.rv_good_shop, "field 'mRvGoodShop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding on to views after they are gone.
    target.mIvClasify = null;
    target.mllTop = null;
    target.mTvSearch = null;
    target.banner = null;
    target.banner1 = null;
    target.mIv = null;
    target.mIvOne = null;
    target.mIvTwo = null;
    target.mIvThree = null;
    target.mRvMenu = null;
    target.mTvBestMore = null;
    target.mRvNewGoods = null;
    target.mTvRecommendMore = null;
    target.mRvGoodShop = null;

    classifyView.setOnClickListener(null);
    classifyView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // The base class's bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
