/*
 * Shows the list of shops in a pending-payment order, and inside each shop row a nested list of
 * that shop's goods. Each row shows the shop logo and name, the goods count and the amount to pay.
 * Rows come from setData, which replaces the list, or from appendData and addItem, which extend
 * it. The enabledClick flag and combineOrderId are shared by the adapter and passed down to each
 * row's nested goods adapter when the row is bound. With clicks enabled, a row tap opens the
 * detail screen for combineOrderId; with clicks disabled, a contact-service area appears that
 * reports the row position to the listener.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.ui.order.PendingPayOrderDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class PendingPayShopAdapter extends RecyclerView.Adapter<PendingPayShopAdapter.PendingPayShopViewHolder> {


    private List<BuyOrderModel> mData;


    private OnItemClickListener onItemClickListener;

    /**
     * Defaults to true, which means rows open the detail screen and the service link is hidden.
     * Changing it does not notify the adapter, so only rows bound afterwards pick up the new
     * value.
     */
    private boolean enabledClick = true;

    public void setEnabledClick(boolean enabledClick) {
        this.enabledClick = enabledClick;
    }

    /**
     * One id is shared by every row, not one per shop order; until setCombineOrderId is called it
     * is 0, and that 0 is what the detail screen would receive.
     */
    private long combineOrderId;

    public void setCombineOrderId(long combineOrderId) {
        this.combineOrderId = combineOrderId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null argument becomes an empty list, so getItemCount and later appends have a list to work
     * on. The given list is kept by reference, not copied.
     */
    public void setData(@Nullable List<BuyOrderModel> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the old count: with 3 rows already present, appending 2
     * notifies positions 3 and 4. A null argument is ignored.
     */
    public void appendData(@Nullable List<BuyOrderModel> data) {
        if (data == null) {
            return;
        }
        int index = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(index, data.size());
    }

    /**
     * Unlike appendData, this refreshes the whole list instead of announcing a single insertion.
     */
    public void addItem(BuyOrderModel data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public BuyOrderModel getItem(int index) {
        return mData.get(index);
    }

    public PendingPayShopAdapter() {

    }

    @NonNull
    @Override
    public PendingPayShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PendingPayShopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_pay_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PendingPayShopViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        BuyOrderModel buyOrder = getItem(position);
        ImageUtil.showImage(context, buyOrder.getLogo(), holder.ivLogo);
        holder.tvShopName.setText(buyOrder.getMchtName());
        holder.tvTotalNumber.setText(context.getString(R.string.show_order_goods_number, buyOrder.getSpecies(), buyOrder.getTotalQuantity()));
        holder.tvTotalPrice.setText(context.getString(R.string.show_money, buyOrder.getPayAmount()));
        // The nested goods adapter gets this shop's order details along with the adapter-wide
        // click flag and combined order id, so the inner rows follow the same rules as the outer
        // row.
        holder.adapter.setData(buyOrder.getOrderDtls());
        holder.adapter.setEnabledClick(enabledClick);
        holder.adapter.setCombineOrderId(combineOrderId);
        holder.recyclerView.setAdapter(holder.adapter);

        // The service link and the row tap exclude each other: with clicks enabled the link is
        // hidden and a row tap opens the detail screen; with clicks disabled the link is shown and
        // a row tap does nothing.
        holder.llLinkServer.setVisibility(enabledClick ? View.GONE : View.VISIBLE);
        // Taps that ButtonUtils reports as fast double clicks are dropped. The position passed to
        // the listener is the one captured at bind time. Nothing happens if no listener is set.
        holder.llLinkServer.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            if (enabledClick) {
                // Every row opens the same combined order, not an order specific to this shop.
                PendingPayOrderDetailActivity.instance(v.getContext(), combineOrderId);
            }
        });


    }


    @Override
    public int getItemCount() {
        // Returns 0 until setData has been called.
        return mData == null ? 0 : mData.size();
    }


    /**
     * Finds the row's views once. Each holder also creates its own goods adapter and a vertical
     * LinearLayoutManager, and both are reused each time the holder is rebound.
     */
    class PendingPayShopViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvShopName;
        TextView tvTime;
        TextView tvStatus;
        ImageView ivImg;
        TextView tvTotalNumber;
        TextView tvTotalPrice;
        RecyclerView recyclerView;
        LinearLayout llLinkServer;

        BuyOrderGoodsAdapter adapter;


        public PendingPayShopViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTotalNumber = itemView.findViewById(R.id.tv_total_number);
            tvTotalPrice = itemView.findViewById(R.id.tv_total_price);
            recyclerView = itemView.findViewById(R.id.rv_list);
            llLinkServer = itemView.findViewById(R.id.ll_link_service);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new BuyOrderGoodsAdapter();
            recyclerView.setAdapter(adapter);
            // With nested scrolling off, the inner goods list does not scroll on its own inside
            // the outer list.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

}
