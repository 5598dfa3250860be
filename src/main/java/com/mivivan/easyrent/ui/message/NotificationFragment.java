/*
 * Paged notification list built on the base refresh fragment. requestData asks the presenter for
 * the current page. showList replaces the rows on page 1, appends them on later pages, and either
 * advances the page or marks load-more finished.
 */
package com.mivivan.easyrent.ui.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.NotificationModel;
import com.mivivan.easyrent.ui.adapter.NotificationAdapter;
import com.mivivan.easyrent.ui.message.present.NotificationPresent;

/**
 * The member's notifications, 20 a page.
 */
public class NotificationFragment extends BaseRefreshFragment<NotificationPresent> {
    NotificationAdapter adapter;

    @Override
    public NotificationPresent newP() {
        return new NotificationPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NotificationAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        // Set before requestData, which reads it.
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().notificationList(page);
    }

    public void showList(BasePageModel<NotificationModel> model) {
        if (page == 1) {
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        // page advances only while fewer rows are shown than the total. With a total of 25, a
        // first page of 20 rows moves page to 2; once all 25 are shown, load-more is marked
        // finished.
        if (adapter.getItemCount() < model.getTotal()) page++;
        else srlRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification;
    }
}
