/*
 * Lists recommended shops page by page under a fixed title. initData sets up the list and asks for
 * page 1. requestData builds the query from the base class's page counter and sends it through
 * GoodShopPresent. The reply comes back in showList, which either replaces or appends the rows,
 * then either moves the page forward or closes load-more.
 */
package com.mivivan.easyrent.ui.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.adapter.MarketShopAdapter;
import com.mivivan.easyrent.ui.buy.present.GoodShopPresent;

import java.util.HashMap;
import java.util.Map;

/**
 * 商城-优品店
 */
public class GoodShopActivity extends BaseReturnRefreshActivity<GoodShopPresent> {

    MarketShopAdapter adapter;

    /**
     * Static entry point; the screen needs no extras.
     */
    public static void instance(Context context) {
        context.startActivity(new Intent(context, GoodShopActivity.class));
    }

    @Override
    public GoodShopPresent newP() {
        return new GoodShopPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.good_shop);
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MarketShopAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // Every request asks for 20 rows filtered to shopType 1 and isRecommend 1, and only
        // pageNum changes between calls.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("shopType", 1);
        map.put("isRecommend", 1);
        getP().shopList(map);
    }

    /**
     * With a total of 30, the first page gives 20 rows, so 20 < 30 moves page to 2. The second
     * page brings the count to 30 and closes load-more.
     */
    public void showList(BasePageModel<ShopModel> model) {
        if (page == 1) {
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        if (adapter.getItemCount() < model.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_shop;
    }
}
