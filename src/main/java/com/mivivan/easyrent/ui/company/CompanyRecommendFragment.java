/*
 * Lists a merchant's recommended projects in a two-column grid with pull-to-refresh and load-more,
 * using listeners inherited from the base class. The merchant id arrives through the arguments.
 * requestData sends the current page and fixed query parameters to the presenter. setDataList
 * receives each page, replaces or appends the grid data, and advances the shared page counter.
 */
package com.mivivan.easyrent.ui.company;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.adapter.ProjectRecommendAdapter;
import com.mivivan.easyrent.ui.company.present.CompanyRecommendPresent;

import java.util.HashMap;
import java.util.Map;

public class CompanyRecommendFragment extends BaseRefreshFragment<CompanyRecommendPresent> {

    private ProjectRecommendAdapter mAdapter;
    private long id;

    public static CompanyRecommendFragment newInstance(long id) {
        CompanyRecommendFragment fragment = new CompanyRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CompanyRecommendPresent newP() {
        return new CompanyRecommendPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments id stays 0, and that value is sent as mchtId.
            id = getArguments().getLong("id");
        }
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        GridLayoutManager manager = new GridLayoutManager(context,2);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ProjectRecommendAdapter();
        recyclerView.setAdapter(mAdapter);

        showLoadDialog();
        // Starting from page 1 makes setDataList replace the grid contents rather than append to
        // them.
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        // Pages hold 20 items. pageType and isRecommend are fixed filter values sent with every
        // request.
        map.put("pageSize", 20);
        map.put("pageType", 2);
        map.put("isRecommend", 1);
        map.put("mchtId", id);
        getP().getList(map);
    }

    /**
     * page advances only while the adapter holds fewer items than the server total. For example,
     * with a total of 45, the first page of 20 gives 20 < 45, so page becomes 2. After pages 2 and
     * 3 the adapter holds 45, which is not less than 45, so load-more is marked finished.
     */
    public void setDataList(BasePageModel<GoodsModel> basePageModel) {
        // Page 1 replaces the existing items; later pages append to them.
        if (page == 1) {
            mAdapter.setData(basePageModel.getList());
        } else {
            mAdapter.appendData(basePageModel.getList());
        }
        if (mAdapter.getItemCount() < basePageModel.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_recommend;
    }

}
