/*
 * Connects SearchActivity's annotated fields and click methods to the views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id and stores it into the
 * matching activity field. For each clickable view it also installs a debouncing listener that
 * forwards to operate, filterGoods, shopScoped, filterShop, filterProduct or goBack, and keeps
 * that view in a private field. unbind nulls the activity's view fields, then detaches and drops
 * each kept view's listener, and it can succeed only once per instance.
 */
package com.mivivan.easyrent.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SearchActivity target;

    /**
     * Holds each of the fourteen views that received a click listener, so unbind can remove every
     * listener later.
     */
    private View view2131297713;
    private View view2131297689;
    private View view2131297785;
    private View view2131297794;
    private View view2131297846;
    private View view2131297520;
    private View view2131297670;
    private View view2131297624;
    private View view2131297787;
    private View view2131297698;
    private View view2131297540;
    private View view2131297786;
    private View view2131297847;
    private View view2131296841;

    /**
     * Uses the window's decor view as the root of the search, so any view in the activity's
     * content can be found from it.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Raises an error naming the quoted field if the id is missing from source or the view is
        // not an EditText.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // A view that has both a field and a click method is looked up once, cast to the field's
        // type, stored, and then given its listener. The quoted text names both the field and the
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'operate'");
        target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
        view2131297713 = view;
        // Ignores further clicks until the listener is re-enabled on the main thread after the
        // current one, so a fast double tap cannot run operate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.operate();
            }
        });
        target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
        target.llGoodsMenu = Utils.findRequiredViewAsType(source, R.id.ll_goods_menu, "field 'llGoodsMenu'", LinearLayout.class);
        // All four goods sort buttons share filterGoods, which receives the clicked view and tells
        // the buttons apart by id.
        view = Utils.findRequiredView(source, R.id.tv_multiple, "field 'tvMultiple' and method 'filterGoods'");
        target.tvMultiple = Utils.castView(view, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
        view2131297689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterGoods(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'filterGoods'");
        target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
        view2131297785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterGoods(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'filterGoods'");
        target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
        view2131297794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterGoods(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'filterGoods'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view2131297846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterGoods(p0);
            }
        });
        // Views with a field but no click method are only looked up and cast, and get no listener.
        target.llShopMenu = Utils.findRequiredViewAsType(source, R.id.ll_shop_menu, "field 'llShopMenu'", LinearLayout.class);
        // Both scope buttons route to shopScoped, which chooses between them by the clicked view's
        // id.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'shopScoped'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view2131297520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopScoped(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'shopScoped'");
        target.tvLocal = Utils.castView(view, R.id.tv_local, "field 'tvLocal'", TextView.class);
        view2131297670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopScoped(p0);
            }
        });
        // The three shop sort buttons all forward to filterShop with the clicked view.
        view = Utils.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount' and method 'filterShop'");
        target.tvGoodsCount = Utils.castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        view2131297624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterShop(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale_count, "field 'tvSaleCount' and method 'filterShop'");
        target.tvSaleCount = Utils.castView(view, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
        view2131297787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterShop(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_number, "field 'tvNewNumber' and method 'filterShop'");
        target.tvNewNumber = Utils.castView(view, R.id.tv_new_number, "field 'tvNewNumber'", TextView.class);
        view2131297698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterShop(p0);
            }
        });
        // The refresh layout and list are plain lookups. Their behaviour is set up later in the
        // activity's initData.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        // The three product menu buttons forward to filterProduct, which turns the clicked id into
        // a sort code.
        view = Utils.findRequiredView(source, R.id.tv_bonus, "field 'mTvBonus' and method 'filterProduct'");
        target.mTvBonus = Utils.castView(view, R.id.tv_bonus, "field 'mTvBonus'", TextView.class);
        view2131297540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterProduct(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale1, "field 'mTvSale1' and method 'filterProduct'");
        target.mTvSale1 = Utils.castView(view, R.id.tv_sale1, "field 'mTvSale1'", TextView.class);
        view2131297786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterProduct(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1' and method 'filterProduct'");
        target.mTvTime1 = Utils.castView(view, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
        view2131297847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterProduct(p0);
            }
        });
        target.mLlProductMenu = Utils.findRequiredViewAsType(source, R.id.ll_product_menu, "field 'mLlProductMenu'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The back icon has a click method but no activity field, so only its listener and the
        // holder field here are set.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view2131296841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local first so its fields can still be cleared after this.target
        // has been set to null.
        SearchActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the activity from keeping references to its views after
        // unbinding.
        target.etSearch = null;
        target.tvOperate = null;
        target.tlMenus = null;
        target.viewPager = null;
        target.llResult = null;
        target.llGoodsMenu = null;
        target.tvMultiple = null;
        target.tvSale = null;
        target.tvScore = null;
        target.tvTime = null;
        target.llShopMenu = null;
        target.tvAll = null;
        target.tvLocal = null;
        target.tvGoodsCount = null;
        target.tvSaleCount = null;
        target.tvNewNumber = null;
        target.srlRefresh = null;
        target.recyclerView = null;
        target.mTvBonus = null;
        target.mTvSale1 = null;
        target.mTvTime1 = null;
        target.mLlProductMenu = null;
        target.llEmpty = null;

        // Each listener is an anonymous class that refers back to the activity. Clearing it from
        // the view breaks that link, and the holder field is then dropped.
        view2131297713.setOnClickListener(null);
        view2131297713 = null;
        view2131297689.setOnClickListener(null);
        view2131297689 = null;
        view2131297785.setOnClickListener(null);
        view2131297785 = null;
        view2131297794.setOnClickListener(null);
        view2131297794 = null;
        view2131297846.setOnClickListener(null);
        view2131297846 = null;
        view2131297520.setOnClickListener(null);
        view2131297520 = null;
        view2131297670.setOnClickListener(null);
        view2131297670 = null;
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
        view2131297787.setOnClickListener(null);
        view2131297787 = null;
        view2131297698.setOnClickListener(null);
        view2131297698 = null;
        view2131297540.setOnClickListener(null);
        view2131297540 = null;
        view2131297786.setOnClickListener(null);
        view2131297786 = null;
        view2131297847.setOnClickListener(null);
        view2131297847 = null;
        view2131296841.setOnClickListener(null);
        view2131296841 = null;
    }
}
