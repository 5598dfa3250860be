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
import com.mivivan.easyrent.ui.adapter.IntegralAdapter;

public class IntegralDetailsFragment extends BaseRefreshFragment {
    IntegralAdapter adapter;

    @Override
    protected void requestData() {

    }

    @Override
    public Object newP() {
        return null;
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

        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral_details;
    }
}
