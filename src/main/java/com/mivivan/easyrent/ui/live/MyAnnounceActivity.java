/*
 * Lists the user's own live announcements page by page, with pull-to-refresh and load-more. The
 * adapter's callbacks send delete and start-now requests to the presenter. deleteSuccess and
 * goLive are public entry points for the outcomes. onResume reloads from page 1 each time the
 * screen becomes visible, so initData never requests data itself.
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
import com.mivivan.easyrent.model.LiveRoomModel;
import com.mivivan.easyrent.model.PushLivingInfoModel;
import com.mivivan.easyrent.ui.adapter.MyAnnounceAdapter;
import com.mivivan.easyrent.ui.callback.OnAnnounceListener;
import com.mivivan.easyrent.ui.live.present.MyAnnouncePresent;

public class MyAnnounceActivity extends BaseReturnRefreshActivity<MyAnnouncePresent> {

    public static void instance(Context context) {
        context.startActivity(new Intent(context, MyAnnounceActivity.class));
    }

    MyAnnounceAdapter adapter;

    @Override
    public MyAnnouncePresent newP() {
        return new MyAnnouncePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.my_announce);

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyAnnounceAdapter();
        recyclerView.setAdapter(adapter);

        // Each action shows the loading dialog first, then passes the announcement id to the
        // presenter.
        adapter.setOnAnnounceListener(new OnAnnounceListener() {
            @Override
            public void deleteAnnounce(long id) {
                showLoadDialog();
                getP().deleteAnnounce(id);
            }

            @Override
            public void nowBroadcast(long id) {
                showLoadDialog();
                getP().nowBroadcast(id);
            }
        });
    }

    @Override
    protected void requestData() {
        // Only the page number is sent; the filtering is left to the presenter.
        getP().myAnnounce(page);
    }

    public void showList(BasePageModel<AnnounceModel> model) {
        if (page == 1) {
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        // page advances only while fewer items are shown than the server total. Otherwise
        // load-more is closed.
        if (adapter.getItemCount() < model.getTotal()) page++;
        else srlRefresh.finishLoadMoreWithNoMoreData();
    }

    public void deleteSuccess() {
        toast(R.string.delete_success);
        // Triggers the refresh layout's refresh after a delete, so the removed item disappears
        // from the list.
        srlRefresh.autoRefresh();
    }

    public void goLive(LiveRoomModel model) {
        // Copies the room id, chatroom id and push URL into the model the anchor camera screen
        // needs. The id is narrowed from long to int.
        PushLivingInfoModel push = new PushLivingInfoModel();
        push.id = (int) model.getId();
        push.chatroomId = model.getChatroomId();
        push.pushUrl = model.getPushUrl();
        HZBCameraAnchorActivity.instance(context, push);
    }

    @Override
    protected void onResume() {
        // Also runs on first display, which supplies the initial load. Coming back from another
        // screen always restarts at page 1.
        super.onResume();
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_announce;
    }
}
