/*
 * Lists goods for one category in a two-column grid, loading 20 items per page as the user
 * scrolls. The hosting activity supplies category id, level and type as arguments. requestData
 * turns the level into the matching category key for productList, and showList receives each page
 * back. Tapping one of the four sort labels selects it and restarts at page 1. The inherited page
 * counter advances only while more items remain, so the next load-more asks for the following
 * page.
 */
package com.mivivan.easyrent.ui.classify;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.adapter.GoodsAdapter;
import com.mivivan.easyrent.ui.classify.present.ClassifyGoodsListPresent;

import java.util.HashMap;
import java.util.Map;

public class ClassifyGoodsFragment extends BaseRefreshFragment<ClassifyGoodsListPresent> {


    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_multiple)
    TextView tvMultiple;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    GoodsAdapter adapter;

    long classifyId;
    int level;
    int type;
    /**
     * Sort code sent as orderBy: 1 for hot sales (the label selected at start), 0 for the mixed
     * order, 2 for price and 4 for time.
     */
    int orderBy = 1;

    @Override
    public ClassifyGoodsListPresent newP() {
        return new ClassifyGoodsListPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments must be set before the fragment starts, as ClassifyGoodsActivity does, and
        // missing keys read as 0.
        classifyId = getArguments().getLong("id");
        type = getArguments().getInt("type");
        level = getArguments().getInt("level");
        tvHot.setSelected(true);
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        adapter = new GoodsAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("type", type);
        map.put("orderBy", orderBy);
        // Level picks the query key: 3 uses categoryIdIii, 2 uses categoryIdIi, and any other
        // value, including 1 or 0, uses categoryIdI.
        if(level == 3){
            map.put("categoryIdIii", classifyId);
        }else if(level == 2){
            map.put("categoryIdIi", classifyId);
        }else {
            map.put("categoryIdI", classifyId);
        }
        getP().productList(map);
    }

    @OnClick({R.id.tv_hot, R.id.tv_multiple, R.id.tv_price, R.id.tv_time})
    public void filter(View view){
        // Exactly one of the four labels ends up selected, the one that was clicked.
        tvHot.setSelected(view.getId() == R.id.tv_hot);
        tvMultiple.setSelected(view.getId() == R.id.tv_multiple);
        tvPrice.setSelected(view.getId() == R.id.tv_price);
        tvTime.setSelected(view.getId() == R.id.tv_time);
        if (view.getId() == R.id.tv_hot) {
            orderBy = 1;
        } else if (view.getId() == R.id.tv_multiple) {
            orderBy = 0;
        } else if (view.getId() == R.id.tv_price) {
            orderBy = 2;
        } else {
            orderBy = 4;
        }
        showLoadDialog();
        // Resetting page to 1 makes showList replace the grid instead of appending to it.
        page = 1;
        requestData();
    }

    public void showList(BasePageModel<GoodsModel> basePageModel){
        if(page == 1){
            adapter.setData(basePageModel.getList());
        }else {
            adapter.appendData(basePageModel.getList());
        }
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // For example, with a total of 45: after page 1 the grid holds 20 items, so page becomes
        // 2. After page 3 it holds 45, so no-more-data is signalled and page stays 3.
        if(adapter.getItemCount() < basePageModel.getTotal()){
            page++;
        }else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

}
