/*
 * Shows one paged list of coupons for a merchant and an amount, where the tab type decides both a
 * request field and whether the confirm button appears. initData reads the arguments, sets up the
 * list and issues the first request. requestData sends the current page, and showList merges each
 * page it is given and moves the page counter on. Confirming hands the adapter's selected item to
 * the host activity as its result and closes that activity.
 */
package com.mivivan.easyrent.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.ui.adapter.SelectCouponAdapter;
import com.mivivan.easyrent.ui.order.present.SelectCouponPresent;

import java.util.HashMap;
import java.util.Map;

public class SelectCouponFragment extends
    BaseRefreshFragment<SelectCouponPresent> {
    @BindView(R.id.btn_sure)
    Button btnSure;
    SelectCouponAdapter adapter;
    int type;
    long mchtId;
    float amount;

    @Override
    public SelectCouponPresent newP() {
        return new SelectCouponPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These arguments are set by the hosting activity before the fragment is added; without
        // them getArguments() would be null here.
        type = getArguments().getInt("type");
        mchtId = getArguments().getLong("mchtId");
        amount = getArguments().getFloat("amount");
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectCouponAdapter();
        recyclerView.setAdapter(adapter);

        // Only type 0, the first tab, offers the confirm button.
        btnSure.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        showLoadDialog();
        // Starting at page 1 makes showList replace the list rather than append to it.
        page = 1;
        requestData();
    }

    @OnClick(R.id.btn_sure)
    public void sure() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_sure)) {
            return;
        }
        // With an empty list nothing is returned: a toast is shown and the activity stays open.
        if (adapter.getItemCount() > 0) {
            Intent intent = new Intent();
            // The selected coupon travels back under the "data" key together with RESULT_OK.
            intent.putExtra("data", adapter.getSelectItem());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            toast(getString(R.string.no_coupons_available));
        }
    }


    @Override
    protected void requestData() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", page);
        // Each request asks for a fixed page of 20 items.
        param.put("pageSize", 20);
        param.put("mchtId", mchtId);
        param.put("amount", amount);
        param.put("type", type);
        getP().couponList(param);
    }

    /**
     * Page 1 replaces the list and later pages append. The counter advances only while fewer items
     * are shown than the reported total. For example, with a total of 45, pages of 20, 20 and 5
     * bring the count to 20, 40 and then 45. After the third page, loading ends with no-more-data
     * instead of moving to page 4.
     */
    public void showList(BasePageModel<CouponModel> data) {
        if (page == 1) {
            adapter.setData(data.getList());
        } else {
            adapter.appendData(data.getList());
        }
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_coupon;
    }
}
