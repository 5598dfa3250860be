/*
 * Lists the user's collected shops in a single-column paged list with pull-to-refresh and
 * load-more. Tapping a row asks the presenter to cancel that shop's collection, and cancelSuccess
 * reloads from page 1. Paging data comes from the getMchtInfoCollectVOs part of the
 * CollectionModel response.
 */
package com.mivivan.easyrent.ui.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.CollectionModel;
import com.mivivan.easyrent.model.CollectionShopModel;
import com.mivivan.easyrent.ui.adapter.CollectionShopAdapter;
import com.mivivan.easyrent.ui.collection.present.ShopCollectionPresent;

public class ShopCollectionFragment extends BaseRefreshFragment<ShopCollectionPresent> {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    CollectionShopAdapter adapter;

    @Override
    public ShopCollectionPresent newP() {
        return new ShopCollectionPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CollectionShopAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            CollectionShopModel model = adapter.getItem(position);
            showLoadDialog();
            // The id sent is read from the row's nested getMchtInfo() object.
            getP().cancelCollect(model.getMchtInfo().getId());
        });
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().collectionList(page);
    }

    /**
     * On page 1 the rows are replaced, on later pages appended; page then advances while the row
     * count is below getTotal. E.g. 15 rows out of a total of 15 ends load-more with no more data,
     * and 0 of 0 also shows llEmpty.
     */
    public void showList(CollectionModel collectionModel) {
        if (page == 1) {
            adapter.setData(collectionModel.getMchtInfoCollectVOs().getList());
        } else {
            adapter.appendData(collectionModel.getMchtInfoCollectVOs().getList());
        }
        llEmpty.setVisibility(adapter.getItemCount() == 0 ?
                View.VISIBLE : View.GONE);
        if (adapter.getItemCount() < collectionModel.getMchtInfoCollectVOs().getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void cancelSuccess() {
        // Resetting to page 1 makes the reload replace the list, so the cancelled shop disappears
        // once the response no longer includes it.
        page = 1;
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_collection;
    }
}
