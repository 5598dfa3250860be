/*
 * Runs a search screen with two tabs, goods (tab 0) and shops (tab 1), each backed by a
 * SearchFragment, plus one shared result list shown over them once a search runs. A search can
 * start from the keyboard action, from the operate button, or from a fragment through
 * OnSearchListener. Each of these goes through goSearch, which picks the list layout, adapter and
 * sort menu for the current tab and then calls requestData. requestData sends the shared page,
 * keywords, productType and orderBy fields to the presenter. showGoodsResult and showShopList
 * either replace or append items and move page forward. The operate button's label also acts as
 * state: while it reads "cancel", results are showing.
 */
package com.mivivan.easyrent.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.adapter.GoodsAdapter;
import com.mivivan.easyrent.ui.adapter.MarketShopAdapter;
import com.mivivan.easyrent.ui.adapter.ViewPagerTitleAdapter;
import com.mivivan.easyrent.ui.search.present.SearchPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity<SearchPresent> {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_goods_menu)
    LinearLayout llGoodsMenu;
    @BindView(R.id.tv_multiple)
    TextView tvMultiple;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_shop_menu)
    LinearLayout llShopMenu;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_new_number)
    TextView tvNewNumber;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bonus)
    TextView mTvBonus;
    @BindView(R.id.tv_sale1)
    TextView mTvSale1;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.ll_product_menu)
    LinearLayout mLlProductMenu;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    ViewPagerTitleAdapter adapter;
    List<Fragment> fragments;//ViewPager的数据源
    /**
     * 1-based page number for the next request. goSearch and every filter reset it to 1, and the
     * show methods increase it after a page arrives while more items remain.
     */
    int page;
    GoodsAdapter goodsAdapter;
    MarketShopAdapter shopAdapter;

    /**
     * Read from the launch Intent and defaults to 1. It chooses the goods tab title and whether
     * the product menu replaces the goods menu, and it is sent as the request's "type".
     */
    int productType;
    String keywords;//搜索内容

    /**
     * Sort code sent with every request. It starts at 0 and is changed only by filterProduct, to
     * 3, 1 or 4.
     */
    int orderBy;

    /**
     * The productType passed here travels as the "productType" extra that initData reads back.
     */
    public static void instance(Context context, int productType) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("productType", productType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchPresent newP() {
        return new SearchPresent();
    }

    @Override
    public void initData(Bundle bundle) {
        productType = getIntent().getIntExtra("productType", 1);

        fragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();//ViewPager控制的Fragment和一一对应的Fragment的标题数据源
        // Builds exactly two fragments, and the loop index becomes each one's "type" argument.
        // Fragment 0 is therefore the goods tab and fragment 1 the shop tab, matching the order of
        // the two titles added below.
        for (int i = 0; i < 2; i++) {
            SearchFragment fragment = new SearchFragment();
            Bundle bd = new Bundle();
            bd.putInt("type", i);
            bd.putInt("productType", productType);
            fragment.setArguments(bd);
            fragment.setOnSearchListener(onSearchListener);
            fragments.add(fragment);
        }
        // Picks the first tab's title: productType 2 gives project goods, 3 gives rent goods, and
        // any other value gives plain goods. The second title is always shop.
        if (productType == 2) {
            mTitles.add(getString(R.string.project_goods));
        } else if (productType == 3) {
            mTitles.add(getString(R.string.rent_goods));
        } else {
            mTitles.add(getString(R.string.goods));
        }
        mTitles.add(getString(R.string.shop));

        //viewpager
        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the fragment count, here 2, keeps both tab fragments alive
        // while the user switches between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tlMenus.setViewPager(viewPager);//将标记于view pager连接
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs clears the query and hides the result overlay, so results from
                // one tab never stay on screen under the other.
                changeType(position);
                llResult.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Runs for any editor action id. An empty box shows its hint as a toast instead of
                // searching. Returning true consumes the action either way.
                if (etSearch.getText().toString().isEmpty()) {
                    toast(etSearch.getHint().toString());
                } else {
                    hideKeyboard(etSearch);
                    goSearch(etSearch.getText().toString());
                }
                return true;
            }
        });

        // Sets the default highlighted option in the goods, shop-scope and product menus before
        // any click.
        tvMultiple.setSelected(true);
        tvAll.setSelected(true);
        mTvBonus.setSelected(true);
        // Pull-to-refresh is off, so only load-more paging through onLoadMoreListener fetches
        // further pages.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        goodsAdapter = new GoodsAdapter();
        shopAdapter = new MarketShopAdapter();
    }

    /**
     * Resets the search box for the given tab position. It clears the text and puts the operate
     * label back to "search", which is the state goBack and operate test. The hint is the shop
     * hint for position 1 and the goods hint for any other position.
     */
    private void changeType(int position) {
        etSearch.setText("");//清除上次内容
        tvOperate.setText(R.string.search);
        if (position == 1) {
            etSearch.setHint(R.string.hint_shop_name_or_file_slogan);
        } else {
            etSearch.setHint(R.string.hint_goods_or_no);
        }
    }

    /**
     * Handed to each fragment in initData so the fragment can start a search through goSearch with
     * its own keywords.
     */
    OnSearchListener onSearchListener = keywords -> goSearch(keywords);

    public interface OnSearchListener {
        void goSearch(String keywords);
    }

    private void goSearch(String keywords) {
        this.etSearch.setText(keywords);
        etSearch.setSelection(etSearch.getText().toString().length());//移动光标到最后
        tvOperate.setText(R.string.cancel);
        // The cast holds because initData only ever adds SearchFragment instances.
        SearchFragment fragment = (SearchFragment) fragments.get(viewPager.getCurrentItem());
        fragment.requestSearch(keywords);

        // A new search always starts at page 1, so the next result replaces the adapter's data
        // instead of appending to it.
        page = 1;
        this.keywords = keywords;
        if (viewPager.getCurrentItem() == 1) {
            llGoodsMenu.setVisibility(View.GONE);
            llShopMenu.setVisibility(View.VISIBLE);
            mLlProductMenu.setVisibility(View.GONE);
            // Shops use a vertical list and goods use a two-column grid. Layout and adapter are
            // set again on every search because the tab may have changed since the last one.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(shopAdapter);
        } else {
            // productType 2 swaps the goods sort menu for the product menu, whose buttons are the
            // ones that set orderBy.
            if (productType == 2) {
                llGoodsMenu.setVisibility(View.GONE);
                llShopMenu.setVisibility(View.GONE);
                mLlProductMenu.setVisibility(View.VISIBLE);
            } else {
                llGoodsMenu.setVisibility(View.VISIBLE);
                llShopMenu.setVisibility(View.GONE);
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(goodsAdapter);
        }
        requestData();
    }

    /**
     * Requests one page of 20 items using the shared fields, so page, keywords and orderBy must
     * already be set before it is called. The current tab, not the tab of the last search, decides
     * between shopList and goodsList. The result area is shown and the empty view hidden until
     * data comes back.
     */
    private void requestData() {
        showLoadDialog();
        llEmpty.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("keywords", keywords);
        map.put("type", productType);
        map.put("orderBy", orderBy);
        if (viewPager.getCurrentItem() == 1) {
            getP().shopList(map);
        } else {
            getP().goodsList(map);
        }
    }

    /**
     * While results are showing, back only closes them (through operate) instead of leaving the
     * screen.
     */
    @OnClick(R.id.iv_back)
    public void goBack() {
        //取消
        if (getString(R.string.cancel).equals(tvOperate.getText().toString())) {
            operate();
        } else {
            onBackPressed();
        }
    }

    @OnClick(R.id.tv_operate)
    public void operate() {
        // With the "cancel" label, it resets the current tab and hides the results. Otherwise it
        // searches the box's text, or toasts the hint if the box is empty.
        if (getString(R.string.cancel).equals(tvOperate.getText().toString())) {
            changeType(viewPager.getCurrentItem());
            llResult.setVisibility(View.GONE);
        } else {
            if (etSearch.getText().toString().isEmpty()) {
                toast(etSearch.getHint().toString());
            } else {
                goSearch(etSearch.getText().toString());
            }
        }
    }

    @OnClick({R.id.tv_multiple, R.id.tv_sale, R.id.tv_score, R.id.tv_time})
    public void filterGoods(View view) {
        // Exactly one of the four goods buttons ends up selected. page goes back to 1 and the
        // current keywords are requested again.
        tvMultiple.setSelected(view.getId() == R.id.tv_multiple);
        tvSale.setSelected(view.getId() == R.id.tv_sale);
        tvScore.setSelected(view.getId() == R.id.tv_score);
        tvTime.setSelected(view.getId() == R.id.tv_time);
        page = 1;
        requestData();
    }

    @OnClick({R.id.tv_all, R.id.tv_local})
    public void shopScoped(View view) {
        // Exactly one of the two scope buttons ends up selected, and the list reloads from page 1.
        tvAll.setSelected(view.getId() == R.id.tv_all);
        tvLocal.setSelected(view.getId() == R.id.tv_local);
        page = 1;
        requestData();
    }

    @OnClick({R.id.tv_goods_count, R.id.tv_sale_count, R.id.tv_new_number})
    public void filterShop(View view) {
        // Same one-of-three selection for the shop sort buttons, followed by a reload from page 1.
        tvGoodsCount.setSelected(view.getId() == R.id.tv_goods_count);
        tvSaleCount.setSelected(view.getId() == R.id.tv_sale_count);
        tvNewNumber.setSelected(view.getId() == R.id.tv_new_number);
        page = 1;
        requestData();
    }

    @OnClick({R.id.tv_bonus, R.id.tv_sale1, R.id.tv_time1})
    public void filterProduct(View view) {
        mTvBonus.setSelected(view.getId() == R.id.tv_bonus);
        mTvSale1.setSelected(view.getId() == R.id.tv_sale1);
        mTvTime1.setSelected(view.getId() == R.id.tv_time1);
        // Maps the tapped button to a sort code: bonus gives 3, sale gives 1 and time gives 4.
        // There is no default branch, so any other id would leave orderBy unchanged.
        switch (view.getId()) {
            case R.id.tv_bonus:
                orderBy = 3;
                break;
            case R.id.tv_sale1:
                orderBy = 1;
                break;
            case R.id.tv_time1:
                orderBy = 4;
                break;
        }
        page = 1;
        requestData();
    }

    /**
     * Requests the current value of page, which the show methods already moved forward after the
     * previous page arrived.
     */
    OnLoadMoreListener onLoadMoreListener = refreshLayout -> {
        requestData();
    };

    /**
     * Ends both the loading dialog and the load-more animation.
     */
    public void finishLoad() {
        closeLoadDialog();
        srlRefresh.finishLoadMore();
    }

    /**
     * Page 1 replaces the items and later pages append. Example with total 45: page 1 holds 20
     * items, 20 < 45, so page becomes 2. Page 2 brings the count to 40, still below 45, so page
     * becomes 3. Page 3 brings it to 45, which is not below 45, so load-more is closed with no
     * more data.
     */
    public void showGoodsResult(BasePageModel<GoodsModel> model) {
        if (page == 1) {
            goodsAdapter.setData(model.getList());
        } else {
            goodsAdapter.appendData(model.getList());
        }
        llEmpty.setVisibility(goodsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (goodsAdapter.getItemCount() < model.getTotal()) {
            page++;
            srlRefresh.setNoMoreData(false);
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Same paging rule as showGoodsResult, applied to the shop adapter.
     */
    public void showShopList(BasePageModel<ShopModel> model) {
        if (page == 1) {
            shopAdapter.setData(model.getList());
        } else {
            shopAdapter.appendData(model.getList());
        }
        llEmpty.setVisibility(shopAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (shopAdapter.getItemCount() < model.getTotal()) {
            page++;
            srlRefresh.setNoMoreData(false);
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

}
