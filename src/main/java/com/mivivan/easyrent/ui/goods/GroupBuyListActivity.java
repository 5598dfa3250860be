package com.mivivan.easyrent.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.GroupBuyModel;
import com.mivivan.easyrent.ui.adapter.GroupBuyAdapter;
import com.mivivan.easyrent.ui.goods.present.GroupBuyListPresent;

import java.util.List;

public class GroupBuyListActivity extends BaseReturnRefreshActivity<GroupBuyListPresent> {
    long goodsId;
    GroupBuyAdapter adapter;
    /**
     * The goods id travels under the "id" extra; initData reads the same key. The group joined
     * comes back to the activity as the result.
     */
    public static void instance(Activity activity, long goodsId){
        Intent intent = new Intent(activity, GroupBuyListActivity.class);
        intent.putExtra("id", goodsId);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public GroupBuyListPresent newP() {
        return new GroupBuyListPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.they_grouping);
        // Without the extra the id falls back to 0 and that is what gets requested.
        goodsId = getIntent().getLongExtra("id", 0);

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GroupBuyAdapter();
        recyclerView.setAdapter(adapter);
        // 去参团 hands the chosen group back to the goods detail, which joins it as a tap on its own row does
        adapter.setOnItemClickListener(position -> {
            setResult(RESULT_OK, new Intent().putExtra("matchingGroupId", adapter.getItem(position).getId()));
            finish();
        });
        // The dialog is shown before the first request; the presenter's finishLoad path is
        // expected to close it.
        showLoadDialog();
        requestData();
    }

    @Override
    protected void requestData() {
        getP().groupBuyList(goodsId);
    }

    public void showList(List<GroupBuyModel> list){
        adapter.setData(list);
        // The whole list arrives in one response, so load-more is switched off after every result.
        srlRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_buy_list;
    }
}
