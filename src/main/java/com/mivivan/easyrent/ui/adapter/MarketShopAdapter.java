/*
 * Renders market shop cards: logo, name, main business category, goods count, this month's new
 * rental goods count, and a three-column grid of shop images drawn by a nested GridImageAdapter.
 * setData replaces the list in mData, appendData and addItem extend it, and getItem reads from it.
 * Unless it follows a fast double tap, tapping a card opens the shop page for that shop's id.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.adapter.GridImageAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.shop.ShopActivity;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketShopAdapter extends RecyclerView.Adapter<MarketShopAdapter.MarketShopViewHolder> {

    /**
     * Stays null until setData runs; getItemCount treats that as an empty list.
     */
    private List<ShopModel> mData;

    public void setData(List<ShopModel> data) {
        // A null argument becomes an empty list, so later reads find a list, and every row is
        // redrawn.
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void appendData(List<ShopModel> data) {
        if (data == null) {
            return;
        }
        // The old count is the insert position: 6 shops plus 3 appended notifies rows 6 to 8.
        int startPosition = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(startPosition, data.size());
    }

    public void addItem(ShopModel item) {
        mData.add(item);
        // Redraws every row rather than only the new last one.
        notifyDataSetChanged();
    }

    public ShopModel getItem(int position) {
        return mData.get(position);
    }

    @NonNull
    @Override
    public MarketShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_shop, parent, false);
        return new MarketShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketShopViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ShopModel item = getItem(position);
        ImageUtil.showImage(context, item.getLogo(), holder.ivLogo);
        holder.tvName.setText(item.getShopName());
        holder.tvMainBusiness.setText(context.getString(R.string.show_main_business, item.getMarketingCategoryName()));
        // Both count strings go through Html.fromHtml, so their format strings may carry inline
        // markup for styling the number.
        holder.tvGoodsNumber.setText(Html.fromHtml(context.getString(R.string.show_goods_number, item.getGoodsNum())));
        holder.tvNewNumber.setText(Html.fromHtml(context.getString(R.string.show_month_up_number, item.getRentGoodsNumThisMonth())));
        // The holder's own image adapter receives this shop's images, and setAdapter makes the
        // grid rebind.
        holder.adapter.setData(item.getImages());
        holder.recyclerView.setAdapter(holder.adapter);
        holder.itemView.setOnClickListener(view -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                ShopActivity.instance(view.getContext(), item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MarketShopViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;
        TextView tvDistance;
        TextView tvMainBusiness;
        TextView tvGoodsNumber;
        TextView tvNewNumber;
        RecyclerView recyclerView;
        GridImageAdapter adapter;

        public MarketShopViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            tvMainBusiness = itemView.findViewById(R.id.tv_main_business);
            tvGoodsNumber = itemView.findViewById(R.id.tv_goods_number);
            tvNewNumber = itemView.findViewById(R.id.tv_new_number);
            recyclerView = itemView.findViewById(R.id.rv_list);
            // Shop images are laid out three per grid row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new GridImageAdapter();
            recyclerView.setAdapter(adapter);
        }
    }
}
