/*
 * Shows the current anchor's recorded lives page by page, with refresh and load-more. The anchor
 * id is read from shared preferences on every request. Clicking a list item asks the presenter to
 * delete that record, and deleteSuccess reloads from page 1.
 */
package com.mivivan.easyrent.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.LiveRecordModel;
import com.mivivan.easyrent.ui.adapter.MyLiveAdapter;
import com.mivivan.easyrent.ui.live.present.MyLivePresent;

public class MyLiveActivity extends BaseReturnRefreshActivity<MyLivePresent> {

    public static void instance(Context context) {
        context.startActivity(new Intent(context, MyLiveActivity.class));
    }

    MyLiveAdapter adapter;


    @Override
    public MyLivePresent newP() {
        return new MyLivePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.live_playback);

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyLiveAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter's item click is used for deletion: the record at the clicked position is
        // deleted by its id.
        adapter.setOnItemClickListener(position -> {
            LiveRecordModel item = adapter.getItem(position);
            showLoadDialog();
            getP().deleteLive(item.getId());
        });

        // The first load happens here, starting at page 1 with a loading dialog.
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // The anchor id comes from the shared-preferences key "id" and is read again on every page
        // request.
        getP().anchorLiveList(page, SharePreferenceUtil.getLong(context, "id"));
    }

    public void showList(BasePageModel<LiveRecordModel> model) {
        if (page == 1) {
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        // Stops loading once the shown count reaches the server total. For example, with 30
        // records, page 1 shows 20 and moves to page 2, and page 2 brings the count to 30 and ends
        // loading.
        if (adapter.getItemCount() < model.getTotal()) page++;
        else srlRefresh.finishLoadMoreWithNoMoreData();
    }

    public void deleteSuccess() {
        // After a delete the list restarts at page 1 and load-more is reset, so later pages can
        // be loaded again.
        srlRefresh.setNoMoreData(false);
        page = 1;
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_live;
    }
}
