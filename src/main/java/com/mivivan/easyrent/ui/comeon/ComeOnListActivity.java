/*
 * Shows a paged list of cheer entries under today, yesterday and total counters, and lets the user
 * cheer a member by tapping an entry. Requests go through ComeOnListPresent, and showData renders
 * a CheerUpModel result. The inherited page field drives paging: onResume resets it to 1, and
 * showData advances it while items remain.
 */
package com.mivivan.easyrent.ui.comeon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.CheerUpModel;
import com.mivivan.easyrent.ui.adapter.CheerUpAdapter;
import com.mivivan.easyrent.ui.comeon.present.ComeOnListPresent;

public class ComeOnListActivity extends BaseReturnRefreshActivity<ComeOnListPresent> {

    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_yesterday)
    TextView mTvYesterday;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    CheerUpAdapter adapter;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, ComeOnListActivity.class));
    }

    @Override
    protected void requestData() {
        getP().getList(page, 20);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_come_on_list;
    }

    @Override
    public ComeOnListPresent newP() {
        return new ComeOnListPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setNavTitle(R.string.who_cheer);

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CheerUpAdapter();
        recyclerView.setAdapter(adapter);

        // A tap shows the load dialog, then cheers the tapped entry's member by id.
        adapter.setOnItemClickListener(position -> {
            showLoadDialog();
            getP().cheerUp(adapter.getItem(position).getMemberId());
        });

        // The dialog is shown here, but the first request is sent from onResume.
        showLoadDialog();
    }

    public void showData(CheerUpModel data) {
        if (data != null) {
            mTvToday.setText(getString(R.string.come_on_today, data.getTodayCheer()));
            mTvYesterday.setText(getString(R.string.come_on_yesterday, data.getYesterdayCheer()));
            mTvTotal.setText(getString(R.string.come_on_total, data.getTotalCheer()));
            if (page == 1) {
                adapter.setData(data.getCheerVos().getList());
            } else {
                adapter.appendData(data.getCheerVos().getList());
            }
            // Example: with a total of 45, page 1 brings 20 items (20 < 45, page becomes 2), page
            // 2 brings 40 (page 3), and page 3 brings 45, which is not below 45, so load-more is
            // marked as exhausted.
            if (adapter.getItemCount() < data.getCheerVos().getTotal()) {
                page++;
            } else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground restarts from page 1, so the list is reloaded whenever the
        // screen comes back.
        page = 1;
        requestData();
    }

    public void reloadData(){
        srlRefresh.autoRefresh();
    }

}
