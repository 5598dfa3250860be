/*
 * Lists the user's goods promotion tasks in a list with pull-to-refresh and load-more. initData
 * wires the refresh controls and the adapter, then loads page 1. requestData asks the presenter
 * for the current page. showList replaces or extends the adapter's data, toggles the empty view,
 * and decides whether another page exists.
 */
package com.mivivan.easyrent.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.adapter.GoodsSpreadAdapter;
import com.mivivan.easyrent.ui.task.present.GoodsSpreadPresent;

public class GoodsSpreadFragment extends BaseRefreshFragment<GoodsSpreadPresent> {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    GoodsSpreadAdapter adapter;

    @Override
    public GoodsSpreadPresent newP() {
        return new GoodsSpreadPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GoodsSpreadAdapter();
        recyclerView.setAdapter(adapter);
        // The cast requires this fragment to be hosted by MyTaskActivity, and the null check
        // covers a fragment that has been detached.
        adapter.setOnItemClickListener(position -> {
            TaskModel model = adapter.getItem(position);
            if (getActivity() != null) {
                ((MyTaskActivity) getActivity()).detailsLook(model.getProductName());
            }
        });

        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().myTaskList(page);
    }

    public void showList(BasePageModel<TaskModel> model) {
        if (page == 1) {
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Paging stops once the adapter holds the reported total. For example, with 20 items and a
        // total of 45, page advances; at 45 of 45, load-more is marked finished.
        if (adapter.getItemCount() < model.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_spread;
    }
}
