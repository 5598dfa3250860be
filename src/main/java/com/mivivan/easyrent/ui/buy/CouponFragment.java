/*
 * Shows a paged list of coupons and lets the user either claim one or go use one already claimed.
 * initData wires the refresh and load-more listeners, builds the adapter and asks for page 1.
 * CouponPresent calls back into showList with each page and into receiveSuccess after a claim. The
 * page counter from the base class is shared state: showList moves it forward after each page, and
 * a successful claim resets it to 1 so the whole list is replaced.
 */
package com.mivivan.easyrent.ui.buy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.ui.adapter.CouponAdapter;
import com.mivivan.easyrent.ui.buy.present.CouponPresent;
import com.mivivan.easyrent.ui.shop.ShopActivity;

/**
 * 商城-优惠券
 */
public class CouponFragment extends BaseRefreshFragment<CouponPresent> {

    /**
     * Created in initData, so showList and the click handler both depend on initData running
     * before any reply arrives.
     */
    CouponAdapter adapter;

    @Override
    public CouponPresent newP() {
        return new CouponPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CouponAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            CouponModel model = adapter.getItem(position);
            // An isReceive of 1 marks a coupon that is already claimed, so the click leads to
            // where it can be used; any other value claims it.
            if (model.getIsReceive()==1) {
                //查看使用
                if (model.getMchtId()==0) {
                    getActivity().finish();
                } else {
                    //取优惠券对应的商家
                    ShopActivity.instance(context,model.getMchtId());
                }
            } else {
                //立即领取
                showLoadDialog();
                // The reply comes back through receiveSuccess, which reloads the list.
                getP().receiveCoupon(model.getId());
            }
        });
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().couponList(page);
    }

    /**
     * Page 1 replaces the rows and later pages append. With a total of 45 and 20 per page, the
     * list grows to 20, then 40 and then 45, and load-more closes once the row count is no longer
     * below the total.
     */
    public void showList(BasePageModel<CouponModel> model) {
        if (page == 1) {
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        if (adapter.getItemCount() < model.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void receiveSuccess() {
        toast(context.getString(R.string.receive_success));
        // Reloading from page 1 replaces the list, so the claimed coupon shows its new state.
        page = 1;
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }
}
