/*
 * Shows the user's browsing footprint as a two-column paged grid with pull-to-refresh and
 * load-more. initData wires the refresh listeners and adapter and loads page 1. requestData asks
 * the presenter for the current page, and showList replaces or appends the items and advances
 * page.
 */
package com.mivivan.easyrent.ui.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.adapter.CollectionGoodsAdapter;
import com.mivivan.easyrent.ui.collection.present.FootprintPresent;

public class FootprintFragment extends BaseRefreshFragment<FootprintPresent> {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    CollectionGoodsAdapter adapter;

    @Override
    public FootprintPresent newP() {
        return new FootprintPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CollectionGoodsAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().myFootprint(page);
    }

    /**
     * page is the next page to fetch: on 1 the grid is replaced, otherwise appended, and page only
     * advances while fewer items are shown than the total. E.g. total 25 at 10 per response: 10
     * items gives page 2, 20 gives page 3, 25 ends load-more. An empty result with total 0 shows
     * llEmpty and ends load-more at once.
     */
    public void showList(BasePageModel<GoodsModel> basePageModel) {
        if (page == 1) {
            adapter.setData(basePageModel.getList());
        } else {
            adapter.appendData(basePageModel.getList());
        }
        llEmpty.setVisibility(adapter.getItemCount() == 0 ?
                View.VISIBLE : View.GONE);
        if (adapter.getItemCount() < basePageModel.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_footprint;
    }
}
