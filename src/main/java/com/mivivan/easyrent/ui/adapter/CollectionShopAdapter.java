/*
 * Shows saved shops as rows with logo, name, product count, main business and a three-column grid
 * of product pictures. Data comes in through setData, appendData or addItem. Binding reads each
 * shop's merchant info; tapping a row opens ShopActivity for that merchant's id, and tapping the
 * close icon reports the row position to the OnItemClickListener.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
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
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CollectionShopModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.ui.shop.ShopActivity;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionShopAdapter extends RecyclerView.Adapter<CollectionShopAdapter.CollectionShopViewHolder> {

    /**
     * Receives the position of the row whose close icon was tapped. If it is null, the tap is
     * ignored.
     */
    private OnItemClickListener onItemClickListener;

    private List<CollectionShopModel> mData;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list becomes an empty one. The given list is kept by reference and every row is
     * redrawn.
     */
    public void setData(List<CollectionShopModel> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Requires a prior setData, since mData starts null. For example, 20 rows plus a page of 10
     * notifies an insert of 10 at index 20.
     */
    public void appendData(List<CollectionShopModel> data) {
        if (data == null) {
            return;
        }
        int size = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(size, data.size());
    }

    /**
     * Adds to the end but refreshes every row instead of notifying a single insert.
     */
    public void addItem(CollectionShopModel shop) {
        mData.add(shop);
        notifyDataSetChanged();
    }

    public CollectionShopModel getItem(int index) {
        return mData.get(index);
    }

    @NonNull
    @Override
    public CollectionShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectionShopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionShopViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // getMchtInfo must be non-null for every shown item, because it is dereferenced several
        // times below.
        CollectionShopModel data = getItem(position);
        ImageUtil.showImage(context, data.getMchtInfo().getLogo(), holder.ivLogo);
        // Falls back to the enterprise name when the shop name is empty.
        holder.tvName.setText(StringUtils.isEmpty(data.getMchtInfo().getShopName()) ? data.getMchtInfo().getEnterpriseName() : data.getMchtInfo().getShopName());
        holder.tvGoodsNumber.setText(String.valueOf(data.getProductNum()));
        holder.tvMainBusiness.setText(context.getString(R.string.show_main_business, data.getMchtInfo().getMarketingCategoryName()));
        // The picture adapter belongs to the holder and gets this shop's picture list on each bind
        // before being reattached.
        holder.adapter.setData(data.getProductPics());
        holder.recyclerView.setAdapter(holder.adapter);

        holder.ivClose.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this row was bound.
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                // Opens the shop by the merchant's id, not by the collection record itself.
                ShopActivity.instance(v.getContext(), data.getMchtInfo().getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class CollectionShopViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLogo;
        ImageView ivClose;
        TextView tvName;
        TextView tvGoodsNumber;
        TextView tvMainBusiness;
        TextView tvSaleNumber;
        TextView tvNewNumber;
        RecyclerView recyclerView;
        GridImageAdapter adapter;

        public CollectionShopViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            ivClose = itemView.findViewById(R.id.iv_close);
            tvName = itemView.findViewById(R.id.tv_name);
            tvGoodsNumber = itemView.findViewById(R.id.tv_goods_number);
            tvMainBusiness = itemView.findViewById(R.id.tv_main_business);
            tvSaleNumber = itemView.findViewById(R.id.tv_sale_number);
            tvNewNumber = itemView.findViewById(R.id.tv_new_number);
            recyclerView = itemView.findViewById(R.id.rv_list);
            // Each holder builds its own three-column grid and picture adapter once, and
            // onBindViewHolder refills them.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new GridImageAdapter();
            recyclerView.setAdapter(adapter);
        }
    }
}
