/*
 * Lists orders for an after-sale application, one row per order, with the shop logo and name above
 * a nested list of that order's goods. Each row holder builds its own inner goods adapter once,
 * and each bind loads the current order's goods into it. setData replaces the whole list and
 * redraws every row, while appendData adds orders at the end and announces only the new range.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后 适配器
 *
 */
public class AfterSaleApplyAdapter extends RecyclerView.Adapter<AfterSaleApplyAdapter.AfterSaleApplyViewHolder> {

    private List<BuyOrderModel> mData;

    public void setData(List<BuyOrderModel> data) {
        // A null list becomes an empty one, so getItemCount and getItem work on a real list after
        // this call.
        mData = (data == null) ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<BuyOrderModel> getData() {
        return mData;
    }

    public void appendData(List<BuyOrderModel> data) {
        if (data == null) return;
        // The count is read before adding, so it is the index of the first new row; for example, 5
        // orders plus 3 more inserts 3 rows starting at index 5.
        int index = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(index, data.size());
    }

    public BuyOrderModel getItem(int position) {
        return mData.get(position);
    }

    @NonNull
    @Override
    public AfterSaleApplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_after_sale_apply, parent, false);
        return new AfterSaleApplyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AfterSaleApplyViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        BuyOrderModel item = getItem(position);
        ImageUtil.showImage(context, item.getLogo(), holder.ivLogo);
        holder.tvShopName.setText(item.getMchtName());
        // A reused holder keeps its inner adapter, so the goods of the order now shown must
        // replace those of the previous order.
        holder.adapter.setData(item.getOrderDtls());
        // Setting the same adapter again makes the inner list rebuild its rows from the new goods.
        holder.recyclerView.setAdapter(holder.adapter);
    }

    @Override
    public int getItemCount() {
        // Before the first setData call the list is null, and the count is 0.
        return mData == null ? 0 : mData.size();
    }

    class AfterSaleApplyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLogo;
        TextView tvShopName;
        RecyclerView recyclerView;
        AfterSaleGoodsAdapter adapter;

        public AfterSaleApplyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_list);

            // The inner list is set up once per holder, with a vertical layout and nested
            // scrolling turned off so that it lays out inside the outer list instead of scrolling
            // by itself.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new AfterSaleGoodsAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
