/*
 * Shows recommended goods as rows with a picture, a name, a market price and a sale price. Tapping
 * a row opens the goods detail screen with the fixed value 2 and the goods id. setData replaces
 * the rows, treating null as empty. appendData inserts a range after the current rows, and addItem
 * adds one item and refreshes the whole list.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.widget.SquareImageView;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectRecommendAdapter extends RecyclerView.Adapter<ProjectRecommendAdapter.MarketShopViewHolder> {


    private List<GoodsModel> mData;


    /**
     * A null argument becomes an empty list, so later appends and adds do not meet a missing list.
     * The given list is kept by reference.
     */
    public void setData(@Nullable List<GoodsModel> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * The inserted range begins at the old count: with 4 rows present, appending 3 notifies
     * positions 4 to 6. A null argument is ignored.
     */
    public void appendData(@Nullable List<GoodsModel> data) {
        if (data == null) {
            return;
        }
        int index = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(index, data.size());
    }

    /**
     * Adds a single item but refreshes the whole list instead of notifying one insertion.
     */
    public void addItem(GoodsModel data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public GoodsModel getItem(int index) {
        return mData.get(index);
    }

    public ProjectRecommendAdapter() {

    }

    @NonNull
    @Override
    public MarketShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MarketShopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MarketShopViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        GoodsModel goods = getItem(position);
        ImageUtil.showImage(context, goods.getProductPic(), holder.ivLogo);
        holder.tvName.setText(goods.getProductName());
        // The reward label is hidden for every row in this list.
        holder.tv_reward.setVisibility(View.GONE);
        // The market price and the sale price use two different string formats, how_much_money and
        // show_money.
        holder.tv_old_price.setText(context.getString(R.string.how_much_money, goods.getMarketPrice()));
        holder.tv_price.setText(context.getString(R.string.show_money, goods.getSalePrice()));

        holder.itemView.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            GoodsDetailActivity.instance(v.getContext(), 2,goods.getId());
        });


    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has been called.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    class MarketShopViewHolder extends RecyclerView.ViewHolder {
        SquareImageView ivLogo;
        TextView tvName;
        TextView tv_price;
        TextView tv_old_price;
        TextView tv_share;
        TextView tv_reward;


        public MarketShopViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            tv_share = itemView.findViewById(R.id.tv_share);
            tv_reward = itemView.findViewById(R.id.tv_reward);
        }
    }
}
