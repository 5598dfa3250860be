/*
 * Shows a two-column grid of goods on a group-buy detail screen, which can load more pages but
 * cannot be refreshed. initData sets up the grid and requests page 1. requestData sends a fixed
 * filter (type 1, recommended, 20 per page) plus the current page to the presenter. The presenter
 * replies through showList, which fills or extends the adapter.
 */
package com.mivivan.easyrent.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.adapter.GoodsAdapter;
import com.mivivan.easyrent.ui.goods.present.GroupBuyDetailPresent;

import java.util.HashMap;
import java.util.Map;

/**
 * 团购详情
 */
public class GroupBuyDetailActivity extends BaseReturnRefreshActivity<GroupBuyDetailPresent> {
    /**
     * Header views bound by ButterKnife through these ids; nothing in this class writes to them.
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_less)
    TextView tvLess;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_group_number)
    TextView tvGroupNumber;
    @BindView(R.id.rv_buyer)
    RecyclerView rvBuyer;
    /**
     * Backs the grid in recyclerView; it is replaced on page 1 and appended to on later pages.
     */
    GoodsAdapter goodsAdapter;

    /**
     * Takes no id, so the launched screen carries no item-specific extra.
     */
    public static void instance(Context context) {
        context.startActivity(new Intent(context, GroupBuyDetailActivity.class));
    }

    @Override
    public GroupBuyDetailPresent newP() {
        return new GroupBuyDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.group_buy_detail);
        // Pull-to-refresh is switched off; only load-more can trigger later requests.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        goodsAdapter = new GoodsAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(goodsAdapter);
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // page is read when the request is built, so the increment in showList decides which page
        // the next load-more asks for.
        Map<String, Object> parm = new HashMap<>();
        parm.put("pageNum", page);
        parm.put("pageSize", 20);
        parm.put("type", 1);
        parm.put("isRecommend", 1);
        getP().productList(parm);
    }

    public void showList(BasePageModel<GoodsModel> data) {
        if (page == 1) {
            goodsAdapter.setData(data.getList());
        } else {
            goodsAdapter.appendData(data.getList());
        }
        // Example: a total of 45 gives 20 and then 40 rows, moving page to 2 and then 3. The third
        // reply of 5 rows makes 45, which is not below 45, so load-more is closed.
        if (goodsAdapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_buy_detail;
    }
}
