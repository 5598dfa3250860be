/*
 * Lists the user's collected goods in a paged two-column grid that can be filtered by a search
 * term. The keyboard action and the tv_operate button both lead to search, which stores the term
 * in query and reloads from page 1. Tapping an item asks the presenter to cancel that collection,
 * and cancelSuccess then reloads page 1.
 */
package com.mivivan.easyrent.ui.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.CollectionModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.adapter.CollectionGoodsAdapter;
import com.mivivan.easyrent.ui.collection.present.GoodsCollectionPresent;

public class GoodsCollectionFragment extends BaseRefreshFragment<GoodsCollectionPresent> {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    CollectionGoodsAdapter adapter;
    /**
     * Holds the last submitted search term; it keeps its initial value until search first runs.
     */
    private String query = "";

    @Override
    public GoodsCollectionPresent newP() {
        return new GoodsCollectionPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        adapter = new CollectionGoodsAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Every item tap cancels that item's collection by its goods id; the grid is refreshed
        // through cancelSuccess rather than by removing the item locally.
        adapter.setOnItemClickListener(position -> {
            GoodsModel model = adapter.getItem(position);
            showLoadDialog();
            getP().cancelCollect(model.getId());
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Any editor action, whatever its actionId, lands here; blank text shows the
                // field's hint as a toast instead of searching.
                if (etSearch.getText().toString().isEmpty()) {
                    toast(etSearch.getHint().toString());
                } else {
                    search();
                }
                return true;
            }
        });
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // Each page, load-more included, is filtered by the last submitted query, so editing
        // without searching does not change what later pages match.
        getP().collectionList(page, query);
    }

    @OnClick(R.id.tv_operate)
    public void search() {
        hideKeyboard(etSearch);
        showLoadDialog();
        query = etSearch.getText().toString();
        // Resetting page to 1 makes showList replace the grid with the search results instead of
        // appending them.
        page = 1;
        requestData();
    }

    public void showList(CollectionModel collectionModel) {
        if (page == 1) {
            adapter.setData(collectionModel.getPmsProducts().getList());
        } else {
            adapter.appendData(collectionModel.getPmsProducts().getList());
        }
        llEmpty.setVisibility(adapter.getItemCount() == 0 ?
                View.VISIBLE : View.GONE);
        // page advances while the grid holds fewer items than getTotal, e.g. 20 of 25, and
        // load-more ends once the total is reached.
        if (adapter.getItemCount() < collectionModel.getPmsProducts().getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void cancelSuccess() {
        // Reloads page 1 with the stored query, so a cancel made during a search keeps the list
        // filtered.
        page = 1;
        requestData();
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is only hidden when a manager is
        // found.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_collection;
    }
}
