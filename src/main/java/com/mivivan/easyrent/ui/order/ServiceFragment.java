/*
 * Shows a paged list of after-sale service records filtered by the "status" argument, and lets a
 * tap on a row cancel that record. initData registers a local receiver, wires the list and loads
 * page 1 through the ServicePresent. showList and cancelSuccess are the public entry points that
 * take results back into the fragment. Pages are numbered from 1, 20 per request, and `page`
 * always holds the next page to ask for. A successful cancel sends the local broadcast
 * "action_after_sale_apply_success", which every registered instance of this fragment (this one
 * included) answers by reloading from page 1.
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
import com.mivivan.easyrent.model.AfterSaleModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.ui.adapter.AfterSaleServiceAdapter;
import com.mivivan.easyrent.ui.order.present.ServicePresent;

import java.util.HashMap;
import java.util.Map;

/**
 * 售后服务列表页面
 */
public class ServiceFragment extends BaseRefreshFragment<ServicePresent> {
    AfterSaleServiceAdapter adapter;
    /**
     * Filter sent with every list request; read once from the fragment arguments, and
     * Bundle.getInt gives 0 when the key is absent.
     */
    int status;
    LocalReceiver receiver;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    public ServicePresent newP() {
        return new ServicePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        status = getArguments().getInt("status");
        IntentFilter intentFilter = new IntentFilter("action_after_sale_apply_success");
        receiver = new LocalReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives for the fragment's
        // whole lifetime.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AfterSaleServiceAdapter();
        recyclerView.setAdapter(adapter);
        // Tapping a row cancels that record by its id; the loading dialog stays up until the
        // presenter reports back.
        adapter.setOnItemClickListener(position -> {
            showLoadDialog();
            getP().cancelAfterSale(adapter.getItem(position).getId());
        });
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no reload can reach a fragment that is being torn
        // down.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);

        super.onDestroy();
    }

    @Override
    protected void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 20);
        params.put("status", status);
        getP().afterSaleList(params);
    }

    /**
     * Replaces the rows for page 1 and appends them otherwise, then advances page while rows
     * remain: with a total of 45, pages give 20, 40, 45 rows, page goes 2, 3 and then no more data
     * is signalled.
     */
    public void showList(BasePageModel<AfterSaleModel> data) {
        if (page == 1) {
            adapter.setData(data.getList());

        } else {
            adapter.appendData(data.getList());
        }
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            srlRefresh.finishRefreshWithNoMoreData();
        }
    }

    public void cancelSuccess() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_after_sale_apply_success"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    /**
     * Resets page to 1 before reloading, so showList replaces the rows instead of appending them.
     */
    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_after_sale_apply_success".equals(intent.getAction())) {
                page = 1;
                requestData();
            }
        }
    }
}
