/*
 * Lists a shop's coupons page by page and lets the user claim one. instance starts the screen with
 * the shop id under "mchtId". initData wires pull-to-refresh and load-more, then loads page 1.
 * Each result goes to showList, which replaces or appends rows and advances page. A successful
 * claim reaches receiveSuccess, which reloads from page 1.
 */
package com.mivivan.easyrent.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.ui.adapter.CouponAdapter;
import com.mivivan.easyrent.ui.shop.present.ShopEventPresent;

public class ShopEventActivity extends BaseReturnRefreshActivity<ShopEventPresent> {

    long shopId;

    CouponAdapter adapter;

    public static void instance(Context context, long shopId){
        Intent intent = new Intent(context, ShopEventActivity.class);
        intent.putExtra("mchtId", shopId);
        context.startActivity(intent);
    }

    @Override
    public ShopEventPresent newP() {
        return new ShopEventPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.shop_activity);

        // The key must match the one written by instance. Without the extra the id defaults to 0.
        shopId = getIntent().getLongExtra("mchtId", 0);

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CouponAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> {
            CouponModel couponModel = adapter.getItem(position);
            // An already received coupon (flag 1) just closes the screen. Any other value asks the
            // presenter to claim it by id.
            if (couponModel.getIsReceive() == 1){
                finish();
            } else {
                showLoadDialog();
                getP().receiveCoupon(couponModel.getId());
            }
        });

        showLoadDialog();
        // page is reset before a fresh load so that showList replaces the list rather than
        // appending to it.
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().couponList(shopId, page);
    }

    public void showList(BasePageModel<CouponModel> pageModel) {

        // Page 1 replaces the adapter's rows, and any later page appends to them.
        if (page == 1){
            adapter.setData(pageModel.getList());
        } else {
            adapter.appendData(pageModel.getList());
        }
        // page advances only while fewer rows are shown than the total. For example, with a total
        // of 25 and 10 rows after page 1, page becomes 2. Once 25 rows are shown, load-more is
        // closed with no more data.
        if (adapter.getItemCount() < pageModel.getTotal()){
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_event;
    }

    public void receiveSuccess(){
        toast(R.string.receive_success);

        // Reloads from page 1 so the whole list is replaced with fresh data after the claim.
        page = 1;
        requestData();
    }
}
