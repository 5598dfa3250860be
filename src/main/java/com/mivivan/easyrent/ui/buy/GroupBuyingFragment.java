/*
 * Shows the group-buying goods in a paged list. It uses the same refresh and load-more pattern as
 * the other lists. requestData sends the current page to GroupBuyingPresent, and showList replaces
 * or appends the rows, then either advances the page or stops further loading.
 */
package com.mivivan.easyrent.ui.buy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GroupGoodsModel;
import com.mivivan.easyrent.ui.adapter.GroupBuyingAdapter;
import com.mivivan.easyrent.ui.buy.present.GroupBuyingPresent;

import java.util.HashMap;
import java.util.Map;

/**
 * 商城-拼团列表
 */
public class GroupBuyingFragment extends BaseRefreshFragment<GroupBuyingPresent> {

    GroupBuyingAdapter adapter;

    @Override
    public GroupBuyingPresent newP() {
        return new GroupBuyingPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GroupBuyingAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // Fixed 20 rows per request; page is the counter held by the base class.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        getP().groupBuyingList(map);
    }

    /**
     * With a total of exactly 20, one page leaves the row count not below the total, so load-more
     * closes without a second request.
     */
    public void showList(BasePageModel<GroupGoodsModel> model) {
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
        return R.layout.fragment_group_buying;
    }
}
