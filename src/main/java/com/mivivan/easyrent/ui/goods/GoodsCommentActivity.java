/*
 * Shows a paged list of buyer comments for one goods item, whose id arrives in the launching
 * intent. initData connects the base class's refresh and load-more listeners and requests page 1.
 * The presenter answers through showList, which fills or extends the adapter and moves page
 * forward.
 */
package com.mivivan.easyrent.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsCommentModel;
import com.mivivan.easyrent.ui.adapter.GoodsCommentAdapter;
import com.mivivan.easyrent.ui.goods.present.GoodsCommentPresent;

public class GoodsCommentActivity extends BaseReturnRefreshActivity<GoodsCommentPresent> {
    GoodsCommentAdapter adapter;
    long goodsId;

    /**
     * Starts this screen with the goods id stored under the "id" extra, which initData reads back.
     */
    public static void instance(Context context, long id) {
        Intent intent = new Intent(context, GoodsCommentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public GoodsCommentPresent newP() {
        return new GoodsCommentPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.buyer_comment);
        // A missing extra yields 0, and that value is still sent as the goods id.
        goodsId = getIntent().getLongExtra("id", 0);
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GoodsCommentAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        // page must be 1 before the first request so that showList replaces the rows rather than
        // appending to them.
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().commentList(page, goodsId);
    }

    public void showList(BasePageModel<GoodsCommentModel> data) {
        if (page == 1) {
            adapter.setData(data.getList());
        } else {
            adapter.appendData(data.getList());
        }
        // Example: with a total of 12, a 10-row reply moves page to 2 because 10 < 12; a later
        // 2-row reply makes 12, which is not below 12, so load-more is closed.
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_comment;
    }
}
