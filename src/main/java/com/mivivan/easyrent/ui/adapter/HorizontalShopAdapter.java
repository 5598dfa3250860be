/*
 * Plain RecyclerView adapter for shops in the item_horizontal_shop layout. It owns its list, which
 * is replaced, appended to or grown one item at a time. Each shop row holds its own horizontal
 * RecyclerView of category tags, built once per view holder and refilled on each bind. Tapping a
 * shop opens the shop screen for that shop's id.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.shop.ShopActivity;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HorizontalShopAdapter extends RecyclerView.Adapter<HorizontalShopAdapter.HorizontalShopViewHolder>{

    /**
     * Null until setData is called. getItemCount treats null as zero items.
     */
    private List<ShopModel> mData;

    public void setData(List<ShopModel> data){
        // A null list is stored as a new empty list. A non-null list is kept as given, not copied,
        // so later appends change the caller's list.
        mData = data==null?new ArrayList<>():data;
        notifyDataSetChanged();
    }

    public void appendData(List<ShopModel> data){
        if (data==null)return;
        // The insert starts at the old item count. For example, 5 existing shops plus 3 new ones
        // gives an insert at positions 5 to 7.
        int positionStart = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(positionStart,data.size());
    }

    public void addItem(ShopModel item){
        // A single added item triggers a full refresh, not a single-item insert notice.
        mData.add(item);
        notifyDataSetChanged();
    }

    public ShopModel getItem(int position){
        return mData.get(position);
    }

    @NonNull
    @Override
    public HorizontalShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HorizontalShopViewHolder( LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_horizontal_shop,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalShopViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ShopModel data = getItem(position);

        ImageUtil.showImage(context,data.getLogo(),holder.ivLogo);
        holder.tvName.setText(data.getShopName());
        holder.tvGoodsNumber.setText(Html.fromHtml(context.getString(R.string.show_goods_number,data.getGoodsNum())));
        holder.tvNewNumber.setText(Html.fromHtml(context.getString(R.string.show_month_up_number,data.getRentGoodsNumThisMonth())));

        // The shop's category names are wrapped in a fixed-size list for the row's tag adapter.
        // Resetting the adapter makes the tag list rebind with the new data.
        holder.adapter.setData(Arrays.asList(data.getMarketingCategoryName()));
        holder.recyclerView.setAdapter(holder.adapter);

        holder.itemView.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()){
                // The context is the one captured when the row was bound, taken from the row's own
                // view.
                ShopActivity.instance(context,data.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData ==null?0:mData.size();
    }

    class HorizontalShopViewHolder extends RecyclerView.ViewHolder{
        ImageView ivLogo;
        TextView tvName;
        TextView tvGoodsNumber;
        TextView tvNewNumber;
        RecyclerView recyclerView;
        CategoryTagAdapter adapter;
        /**
         * Builds the nested tag list once per holder: a horizontal LinearLayoutManager with a
         * CategoryTagAdapter. onBindViewHolder only swaps that adapter's data.
         */
        public HorizontalShopViewHolder(@NonNull View itemView) {
            super(itemView);

            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvGoodsNumber = itemView.findViewById(R.id.tv_goods_number);
            tvNewNumber = itemView.findViewById(R.id.tv_new_number);
            recyclerView = itemView.findViewById(R.id.rv_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new CategoryTagAdapter();
            recyclerView.setAdapter(adapter);
        }
    }
}
