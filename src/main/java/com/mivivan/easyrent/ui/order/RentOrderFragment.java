/*
 * Shows a paged list of rent orders filtered by a status taken from the fragment's arguments, and
 * runs the actions each order row offers. initData wires refresh and load-more, installs the
 * adapter and its action callback, then requests the first page. requestData builds the query from
 * the shared page counter. showList and the success methods are the public entry points for
 * results.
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
import com.mivivan.easyrent.model.RentOrderModel;
import com.mivivan.easyrent.ui.adapter.RentOrderAdapter;
import com.mivivan.easyrent.ui.callback.OnOrderListener;
import com.mivivan.easyrent.ui.order.present.RentOrderPresent;

import java.util.HashMap;
import java.util.Map;

/**
 * 租赁订单
 */
public class RentOrderFragment extends BaseRefreshFragment<RentOrderPresent> {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Sent as leaseOrderStatus on every list request; it is read once from the arguments.
     */
    int status;
    RentOrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent_order;
    }

    @Override
    public RentOrderPresent newP() {
        return new RentOrderPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An arguments Bundle is required, because a null one makes this line throw. A Bundle
        // without the key yields 0.
        status = getArguments().getInt("status");

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RentOrderAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter reports a row position and an action type. Every action sends that row's
        // lease order ID to the presenter after showing the loading dialog. Any other type is
        // ignored.
        adapter.setOnOrderListener((position, type) -> {
            RentOrderModel model = adapter.getItem(position);
            if (type == OnOrderListener.OperateType.CANCEL) {
                showLoadDialog();
                getP().cancelOrder(model.getLeaseOrder().getId());

            } else if (type == OnOrderListener.OperateType.DELETE) {
                showDeleteDialog(model.getLeaseOrder().getId());

            } else if (type == OnOrderListener.OperateType.RECEIPT) {
                showLoadDialog();
                getP().confirmReceipt(model.getLeaseOrder().getId());

            } else if (type == OnOrderListener.OperateType.DEPOSIT) {
                showLoadDialog();
                getP().confirmDeposit(model.getLeaseOrder().getId());

            } else if (type == OnOrderListener.OperateType.REMIND) {
                showLoadDialog();
                getP().remindShipment(model.getLeaseOrder().getId());
            }
        });

        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // pageSize is fixed at 20 and identityType at 0. page comes from the base fragment's
        // counter, which showList advances.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("identityType", 0);
        map.put("leaseOrderStatus", status);
        getP().orderList(map);
    }

    public void showList(BasePageModel<RentOrderModel> model) {
        if (page == 1) {
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        // Based on the adapter's count after merging, so the empty view appears only when the
        // whole list is empty, not when a later page returns nothing.
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // With a total of 45, page 1 gives 20 items and page becomes 2. Page 2 brings the count to
        // 40 and page becomes 3. Page 3 reaches 45, which is not below 45, so load-more is closed.
        if (adapter.getItemCount() < model.getTotal()) {
            page++;
        } else {
            srlRefresh.finishRefreshWithNoMoreData();
        }
    }

    /**
     * Asks for confirmation first; only the positive button sends the delete request.
     */
    private void showDeleteDialog(long id) {
        new CommonAlertDialogFragment.Builder(context)
                .setTitle(R.string.delete_order)
                .setMessage(R.string.tip_delete_order)
                .setPositiveButtonText(R.string.sure, v -> {
                    showLoadDialog();
                    getP().deleteOrder(id);
                })
                .setNegativeButtonText(R.string.cancel, null)
                .setCancelable(false)
                .create()
                .show(getChildFragmentManager(), GoodsOrderFragment.class.getSimpleName());
    }

    /**
     * Cancel, delete, receipt and deposit results each show a message and then trigger a refresh,
     * so the list shows the order's new state.
     */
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

    public void confirmSuccess() {
        toast(getString(R.string.return_deposit_success));
        srlRefresh.autoRefresh();
    }

    /**
     * Reminding does not trigger a refresh, so the list stays as shown.
     */
    public void remindSuccess() {
        toast(getString(R.string.remind_shipment_success));
    }
}
