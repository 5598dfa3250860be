/*
 * Shows a paged list of live-stream announcements; tapping an item toggles a broadcast reminder
 * for it. The page number, refresh layout and list view come from BaseReturnRefreshActivity.
 * requestData asks the presenter for the current page, and the presenter replies through showList,
 * remindSuccess or cancelSuccess.
 */
package com.mivivan.easyrent.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.AnnounceModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.ui.adapter.LiveAnnounceAdapter;
import com.mivivan.easyrent.ui.live.present.LiveAnnouncePresent;

public class LiveAnnounceActivity extends BaseReturnRefreshActivity<LiveAnnouncePresent> {

    LiveAnnounceAdapter adapter;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, LiveAnnounceActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_announce;
    }

    @Override
    public LiveAnnouncePresent newP() {
        return new LiveAnnouncePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.live_announce);

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LiveAnnounceAdapter();
        recyclerView.setAdapter(adapter);
        // The tap uses the item's current subscription flag: a subscribed item cancels its
        // reminder, any other sets one. The load dialog covers the request.
        adapter.setOnItemClickListener((position) -> {
            AnnounceModel model = adapter.getItem(position);
            showLoadDialog();
            if (model.isSubscription()) {
                getP().cancelRemind(model.getId());
            } else {
                getP().broadcastRemind(model.getId());
            }
        });

        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().announceList(page);
    }

    /**
     * Page 1 replaces the list and later pages append to it. The page number only moves on while
     * fewer items are shown than the reported total. For example, a total of 25 with 10 items
     * after page 1 moves to page 2. Once all items are loaded, load-more is marked as finished.
     */
    public void showList(BasePageModel<AnnounceModel> announceList) {
        if (page == 1) {
            adapter.setData(announceList.getList());
        } else {
            adapter.appendData(announceList.getList());
        }
        if (adapter.getItemCount() < announceList.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void remindSuccess() {
        toast(R.string.remind_success);
        // Refreshing reloads the list, so the tapped item shows its new subscription state.
        srlRefresh.autoRefresh();
    }

    public void cancelSuccess() {
        toast(R.string.cancel_remind_success);
        srlRefresh.autoRefresh();
    }

}
