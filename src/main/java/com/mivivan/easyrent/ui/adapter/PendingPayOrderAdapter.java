/*
 * Lists unpaid combined orders. Each row shows the creation date, the number of kinds and total
 * quantity, the total amount, and an inner list of sub-orders filled by PendingPayShopAdapter. A
 * tap on the row opens the order's detail screen. The pay button opens payment for the combined
 * order id and total. Cancelling is passed to the host through OnOrderListener with the row
 * position. Each tap is ignored when ButtonUtils reports it as a fast repeat.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.PendingPayOrderModel;
import com.mivivan.easyrent.ui.callback.OnOrderListener;
import com.mivivan.easyrent.ui.order.PaymentActivity;
import com.mivivan.easyrent.ui.order.PendingPayOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PendingPayOrderAdapter extends RecyclerView.Adapter<PendingPayOrderAdapter.PendingPayOrderViewHolder> {
    private List<PendingPayOrderModel> mData;

    private OnOrderListener onOrderListener;

    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }

    public void setData(List<PendingPayOrderModel> data) {
        // A null list is replaced by an empty one, so later count and add calls work on a real
        // list.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void appendData(List<PendingPayOrderModel> data) {
        if (data == null) {
            return;
        }

        // Insertion starts at the old count. For example, 8 rows plus 2 new items are reported as
        // rows 8 and 9.
        int startPos = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(startPos, data.size());
    }

    public void addItem(PendingPayOrderModel model) {
        // Adds the order at the end of the list, then refreshes the whole list rather than only
        // the new row.
        mData.add(model);
        notifyDataSetChanged();
    }

    public PendingPayOrderModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public PendingPayOrderAdapter.PendingPayOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_pay_order, parent, false);
        return new PendingPayOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PendingPayOrderAdapter.PendingPayOrderViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        PendingPayOrderModel model = getItem(position);

        holder.tvTime.setText(model.getCreateDate());
        holder.tvTotalNumber.setText(context.getString(R.string.show_order_goods_number, model.getSpecies(), model.getTotalQuantity()));
        holder.tvTotalPrice.setText(context.getString(R.string.show_money,model.getTotalAmount()));

        // Each bind passes the row's sub-orders and combined order id to the inner adapter.
        // Setting the adapter again makes the inner list lay out the new sub-orders.
        holder.adapter.setData(model.getSubOrderListVos());
        holder.adapter.setCombineOrderId(model.getCombineOrderId());
        holder.recyclerView.setAdapter(holder.adapter);

        holder.itemView.setOnClickListener(view -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            PendingPayOrderDetailActivity.instance(view.getContext(), model.getCombineOrderId());
        });

        holder.btnPay.setOnClickListener(view -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // Payment gets the combined id and total straight from the model, with the constant 1
            // as the third argument.
            PaymentActivity.instance(view.getContext(), model.getCombineOrderId(),model.getTotalAmount(), 1);
        });

        holder.btnCancel.setOnClickListener(view -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // Nothing changes here on cancel. What cancelling does is up to the listener, which
            // receives the position captured at bind time.
            if (onOrderListener != null)
                onOrderListener.onOperateClick(position, OnOrderListener.OperateType.CANCEL);
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class PendingPayOrderViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvTotalNumber;
        TextView tvTotalPrice;
        Button btnCancel;
        Button btnPay;
        RecyclerView recyclerView;

        /**
         * Created once per holder and reused on every bind. Nested scrolling is turned off so the
         * inner list moves with the outer one.
         */
        PendingPayShopAdapter adapter;

        public PendingPayOrderViewHolder(View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tv_time);
            tvTotalNumber = itemView.findViewById(R.id.tv_total_number);
            tvTotalPrice = itemView.findViewById(R.id.tv_total_price);
            btnCancel = itemView.findViewById(R.id.btn_cancel);
            btnPay = itemView.findViewById(R.id.btn_pay);
            recyclerView = itemView.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

            adapter = new PendingPayShopAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

}
