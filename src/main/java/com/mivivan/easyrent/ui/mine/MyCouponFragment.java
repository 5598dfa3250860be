/*
 * Lists one category of the user's coupons in pages of 20, with pull-to-refresh, load-more and an
 * empty-state panel. requestData sends the current page, page size and type to the presenter,
 * which calls showData with the result. showData replaces or appends rows depending on page, then
 * either advances page for the next load-more or marks the list as complete.
 */
package com.mivivan.easyrent.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.ui.adapter.MyCouponAdapter;
import com.mivivan.easyrent.ui.mine.present.MyCouponPresent;

import java.util.HashMap;
import java.util.Map;

public class MyCouponFragment extends BaseRefreshFragment<MyCouponPresent> {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    MyCouponAdapter adapter;
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    public MyCouponPresent newP() {
        return new MyCouponPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // type comes from the arguments set by MyCouponActivity. getArguments must not be null, so
        // the fragment has to be created with a bundle.
        type = getArguments().getInt("type");
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyCouponAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        // page must be 1 before the first request so that showData replaces the rows instead of
        // appending them.
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("type", type);
        getP().myCouponList(map);
    }

    public void showData(BasePageModel<CouponModel> rows) {
        if (page==1) {
            adapter.setData(rows.getList());
        } else {
            adapter.appendData(rows.getList());
        }
        // Checked after the rows are applied, so it reflects the whole list, not just this page.
        llEmpty.setVisibility(adapter.getItemCount()==0 ? View.VISIBLE : View.GONE);
        // Example: with a total of 45 and pages of 20, 20 < 45 moves to page 2, 40 < 45 moves to
        // page 3, and 45 ends load-more.
        if (adapter.getItemCount()<rows.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }
}
