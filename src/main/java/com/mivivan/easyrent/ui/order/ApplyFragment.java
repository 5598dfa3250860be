/*
 * Pages through orders from the presenter, 20 at a time. It reloads from the first page whenever a
 * local broadcast with action "action_after_sale_apply_success" arrives, which ApplyRefundActivity
 * sends after a successful application. The receiver is registered in initData and unregistered in
 * onDestroy. showList replaces the rows for page 1 and appends them for later pages, toggles the
 * empty view, and advances the page only while the rows stay below the total.
 */
package com.mivivan.easyrent.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.ui.adapter.AfterSaleApplyAdapter;
import com.mivivan.easyrent.ui.order.present.ApplyPresent;

import java.util.HashMap;
import java.util.Map;

/**
 * 售后申请：可申请售后的订单列表
 */
public class ApplyFragment extends BaseRefreshFragment<ApplyPresent> {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    AfterSaleApplyAdapter adapter;
    LocalReceiver receiver;

    @Override
    public ApplyPresent newP() {
        return new ApplyPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        receiver = new LocalReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("action_after_sale_apply_success"));
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AfterSaleApplyAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 20);
        getP().afterSaleApplyList(params);
    }

    public void showList(BasePageModel<BuyOrderModel> data) {
        if (page == 1) {
            adapter.setData(data.getList());
        } else {
            adapter.appendData(data.getList());
        }
        // The empty view is judged after the merge, so it shows only when the adapter holds no
        // rows at all.
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            // When every row is loaded, the page counter is left unchanged and the refresh layout
            // is finished in its no-more-data state.
            srlRefresh.finishRefreshWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply;
    }

    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The page is reset before the request, so showList treats the reply as page 1 and
            // replaces the list rather than appending to it.
            page = 1;
            requestData();
        }
    }
}
