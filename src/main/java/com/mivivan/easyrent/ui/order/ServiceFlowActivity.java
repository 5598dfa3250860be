/*
 * Lists the steps of one after-sale service. initData reads the id passed by instance(), sets up a
 * vertical list and asks the presenter for the steps. showList then replaces the adapter's data
 * with whatever list it is given.
 */
package com.mivivan.easyrent.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.AfterSaleStepModel;
import com.mivivan.easyrent.ui.adapter.ServiceStepAdapter;
import com.mivivan.easyrent.ui.order.present.ServiceFlowPresent;

import java.util.List;

public class ServiceFlowActivity extends BaseReturnActivity<ServiceFlowPresent> {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    /**
     * Defaults to 0 when the "id" extra is missing, and the request is sent with that value
     * anyway.
     */
    long serviceId;
    ServiceStepAdapter adapter;

    public static void instance(Context context, long id) {
        Intent intent = new Intent(context, ServiceFlowActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public ServiceFlowPresent newP() {
        return new ServiceFlowPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.service_no_detail);
        serviceId = getIntent().getLongExtra("id", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ServiceStepAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        getP().afterSaleStep(serviceId);
    }

    /**
     * Each call replaces the whole list; this screen has no paging.
     */
    public void showList(List<AfterSaleStepModel> data) {
        adapter.setData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_flow;
    }
}
