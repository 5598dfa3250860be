/*
 * Shows a list of integral entries, with pull-to-refresh turned off and only load-more left
 * active. initData wires the refresh layout and a vertical list with an IntegralAdapter, then asks
 * for the first data through requestData.
 */
package com.mivivan.easyrent.ui.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.IntegralHomeModel;
import com.mivivan.easyrent.ui.adapter.IntegralAdapter;
import com.mivivan.easyrent.ui.mine.present.IntegralDetailsPresent;

import java.util.HashMap;
import java.util.Map;

public class IntegralDetailsFragment extends BaseRefreshFragment<IntegralDetailsPresent> {
    IntegralAdapter adapter;

    /**
     * The kind of points of this tab (the "integralType" argument: 1 activation, 2 personal
     * performance, 4 consumption).
     */
    @Override
    protected void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 20);
        params.put("integralType", getArguments().getInt("integralType"));
        getP().integralList(params);
    }

    @Override
    public IntegralDetailsPresent newP() {
        return new IntegralDetailsPresent();
    }

    public void showData(IntegralHomeModel model) {
        if (page == 1) {
            adapter.setData(model.getMemberIntegralDetailCommonPage().getList());
        } else {
            adapter.appendData(model.getMemberIntegralDetailCommonPage().getList());
        }
        if (adapter.getItemCount() < model.getMemberIntegralDetailCommonPage().getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Refresh is off, so the list can only grow through the load-more listener inherited from
        // the base fragment.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new IntegralAdapter();
        recyclerView.setAdapter(adapter);

        page = 1;
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral_details;
    }
}
