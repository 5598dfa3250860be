/*
 * Lists the user's purchase orders for one status, page by page, and routes row actions to the
 * presenter. The status decides the adapter: PendingPayOrderAdapter when it is 1, BuyOrderAdapter
 * otherwise. It also decides which presenter list request runs. Results come back through
 * showPendingList or showList, which fill the adapter, toggle the empty view and advance page. The
 * success callbacks toast, and all except remind trigger a refresh.
 */
package com.mivivan.easyrent.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.model.PendingPayOrderModel;
import com.mivivan.easyrent.ui.adapter.BuyOrderAdapter;
import com.mivivan.easyrent.ui.adapter.PendingPayOrderAdapter;
import com.mivivan.easyrent.ui.callback.OnOrderListener;
import com.mivivan.easyrent.ui.order.present.GoodsOrderPresent;

import java.util.HashMap;
import java.util.Map;

public class GoodsOrderFragment extends BaseRefreshFragment<GoodsOrderPresent> {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Fixed once initData reads it, and only one adapter is created from it, so showList needs a
     * status other than 1 and showPendingList needs status 1.
     */
    int status; // 1-待付款
    BuyOrderAdapter adapter;
    PendingPayOrderAdapter payOrderAdapter;

    @Override
    public GoodsOrderPresent newP() {
        return new GoodsOrderPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments must be set; a missing "status" key reads as 0 and takes the BuyOrderAdapter
        // branch.
        status = getArguments().getInt("status");
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (status == 1) {
            payOrderAdapter = new PendingPayOrderAdapter();
            recyclerView.setAdapter(payOrderAdapter);
            // Pending-payment rows react only to cancel and ignore other types. Cancel sends the
            // combined order id, while delete, receipt and remind below send the sub-order id.
            payOrderAdapter.setOnOrderListener((position, type) -> {
                PendingPayOrderModel model = payOrderAdapter.getItem(position);
                if (type == OnOrderListener.OperateType.CANCEL) { // 取消
                    showLoadDialog();
                    getP().cancelOrder(model.getCombineOrderId());
                }
            });
        } else {
            adapter = new BuyOrderAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnOrderListener((position, type) -> {
                BuyOrderModel model = adapter.getItem(position);
                if (type == OnOrderListener.OperateType.CANCEL) { // 取消
                    showLoadDialog();
                    getP().cancelOrder(model.getCombineOrderId());
                } else if (type == OnOrderListener.OperateType.DELETE) { // 删除
                    // The loading dialog and the delete request start only when the user confirms.
                    showDeleteDialog(model.getSubOrderId());
                } else if (type == OnOrderListener.OperateType.RECEIPT) { // 确认收货
                    showLoadDialog();
                    getP().confirmReceipt(model.getSubOrderId());
                } else if (type == OnOrderListener.OperateType.REMIND) { // 提醒发货
                    showLoadDialog();
                    getP().remindShipment(model.getSubOrderId());
                }
            });
        }
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // pageSize 20 and identity 0 are fixed; pageNum comes from page, which the show methods
        // advance.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 20);
        params.put("identity", 0);
        params.put("status", status);
        if (status == 1) {
            getP().pendingPayOrderList(params);
        } else {
            getP().orderList(params);
        }
    }

    /**
     * page is the number just requested: page 1 replaces the rows and later pages append. page
     * moves on only while fewer rows are held than the total. For example, with a total of 45, 20
     * rows move page to 2 and 40 rows move it to 3; at 45 rows page stays 3 and the refresh layout
     * is told no more data remains.
     */
    public void showList(BasePageModel<BuyOrderModel> model) {
        if (page == 1) {
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        // Judged after the merge, so an empty first page shows the empty view, while an empty
        // later page keeps the loaded rows visible.
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (adapter.getItemCount() < model.getTotal()) {
            page++;
        } else {
            srlRefresh.finishRefreshWithNoMoreData();
        }
    }

    /**
     * Same paging rules as showList, applied to the pending-payment adapter.
     */
    public void showPendingList(BasePageModel<PendingPayOrderModel> model) {
        if (page == 1) {
            payOrderAdapter.setData(model.getList());
        } else {
            payOrderAdapter.appendData(model.getList());
        }
        llEmpty.setVisibility(payOrderAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (payOrderAdapter.getItemCount() < model.getTotal()) {
            page++;
        } else {
            srlRefresh.finishRefreshWithNoMoreData();
        }
    }

    /**
     * Only the positive button starts the loading dialog and the delete request; the negative
     * button has no action attached.
     */
    private void showDeleteDialog(long orderId) {
        new CommonAlertDialogFragment.Builder(context)
                .setTitle(R.string.delete_order)
                .setMessage(R.string.tip_delete_order)
                .setPositiveButtonText(R.string.sure, dialog -> {
                    showLoadDialog();
                    getP().deleteOrder(orderId);
                })
                .setNegativeButtonText(R.string.cancel, null)
                .setCancelable(false)
                .create()
                .show(getChildFragmentManager(), GoodsOrderFragment.class.getSimpleName());
    }

    public void cancelSuccess() {
        toast(getString(R.string.cancel_order_success));
        srlRefresh.autoRefresh();
    }

    public void deleteSuccess() {
        toast(getString(R.string.delete_order_success));
        srlRefresh.autoRefresh();
    }

    public void receiptSuccess() {
        toast(getString(R.string.confirm_receipt_success));
        srlRefresh.autoRefresh();
    }

    /**
     * Unlike the other success callbacks, this one leaves the list as it is, with no refresh.
     */
    public void remindSuccess() {
        toast(getString(R.string.remind_shipment_success));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_order;
    }
}
