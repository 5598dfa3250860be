/*
 * Shows one category's goods as a two-column grid with load-more paging but no pull-to-refresh.
 * The category id comes from the "id" argument set by BuyFragment. requestData sends it with the
 * current page to BuyGoodsListPresent, and showList fills the grid and advances the page.
 */
package com.mivivan.easyrent.ui.buy;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.adapter.GoodsAdapter;
import com.mivivan.easyrent.ui.buy.present.BuyGoodsListPresent;

import java.util.HashMap;
import java.util.Map;

public class BuyGoodsListFragment extends BaseRefreshFragment<BuyGoodsListPresent> {

    GoodsAdapter adapter;
    long classifyId;

    @Override
    public BuyGoodsListPresent newP() {
        return new BuyGoodsListPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_goods_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are required here; the tab fragments built by BuyFragment always put the id
        // there.
        classifyId = getArguments().getLong("id");
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        adapter = new GoodsAdapter();

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("type", 1);
        map.put("categoryIdI", classifyId);
        getP().productList(map);
    }

    public void showList(BasePageModel<GoodsModel> model) {
        if (page == 1) adapter.setData(model.getList());
        else adapter.appendData(model.getList());
        // The page advances only while fewer items are shown than the total. For example, with a
        // total of 45 and 20 per page, 20 and then 40 items move on to pages 2 and 3, and 45 marks
        // no more data.
        if (adapter.getItemCount() < model.getTotal()) page++;
        else srlRefresh.finishLoadMoreWithNoMoreData();
    }

}
