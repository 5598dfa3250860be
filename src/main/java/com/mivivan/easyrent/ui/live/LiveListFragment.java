/*
 * Shows one page-by-page list of live rooms, filtered by the type, status and category passed in
 * the fragment arguments. initData reads the filters, sets up the list and loads page 1. Each
 * load-more calls requestData with the current page, and the presenter's result comes back through
 * showList. Pull-to-refresh is turned off, so the list only grows.
 */
package com.mivivan.easyrent.ui.live;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.LiveRoomModel;
import com.mivivan.easyrent.ui.adapter.LiveAdapter;
import com.mivivan.easyrent.ui.live.present.LiveListPresent;

import java.util.HashMap;
import java.util.Map;

public class LiveListFragment extends BaseRefreshFragment<LiveListPresent> {

    int type;
    int status;
    long marketingCategoryId;

    LiveAdapter adapter;

    @Override
    public LiveListPresent newP() {
        return new LiveListPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must not be null: the fragment has to be created with a bundle that holds
        // "type", "status" and "marketingCategoryId".
        type = getArguments().getInt("type");
        status = getArguments().getInt("status");
        marketingCategoryId = getArguments().getLong("marketingCategoryId");

        // Only load-more is enabled, so the user cannot restart the list from the top.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LiveAdapter();
        recyclerView.setAdapter(adapter);
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        // The page size is fixed at 20. For example, with a total of 45, pages 1, 2 and 3 are
        // requested.
        map.put("pageSize", 20);
        map.put("type", type);
        map.put("status", status);
        map.put("marketingCategoryId", marketingCategoryId);
        getP().liveList(map);
    }

    public void showList(BasePageModel<LiveRoomModel> model) {
        if (page == 1) {
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        // With a total of 45: 20 < 45 moves to page 2, 40 < 45 moves to page 3, and at 45
        // load-more is marked as having no more data.
        if (adapter.getItemCount() < model.getTotal()) page++;
        else srlRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_list;
    }
}
