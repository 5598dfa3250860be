/*
 * Shows a vertical list of event floors, each a banner image above a two-column grid of products.
 * Every view holder builds its own GoodsAdapter once, and each bind hands that adapter the floor's
 * product list. The outer list is empty until setData runs; appendData and addItem write into that
 * stored list, so setData must be called first.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.EventFloorModel;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    /**
     * Stays null until setData; after that it holds the caller's list itself, not a copy.
     */
    private List<EventFloorModel> mData;

    public EventAdapter() {
    }

    /**
     * A null argument is replaced by an empty list, so later appends have a list to add to.
     */
    public void setData(List<EventFloorModel> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * Notifies only the new range: with 5 rows and 3 new ones, start is 5 and rows 5 to 7 are
     * reported as inserted.
     */
    public void appendData(List<EventFloorModel> data) {
        if (data == null) {
            return;
        }
        int start = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Unlike appendData, this redraws the whole list rather than announcing one insertion.
     */
    public void addItem(EventFloorModel model) {
        mData.add(model);
        notifyDataSetChanged();
    }

    public EventFloorModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false));
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        EventFloorModel item = getItem(position);

        ImageUtil.showImageNoType(context, item.getFloorBanner(), holder.ivImg);

        holder.adapter.setData(item.getProductVOList());
        // Sets the holder's own adapter back on its inner RecyclerView so the grid is laid out
        // again for the new data.
        holder.recyclerView.setAdapter(holder.adapter);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the banner and the inner product grid; the grid and its adapter are created once per
     * holder and reused on every bind.
     */
    class EventViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImg;
        RecyclerView recyclerView;
        com.mivivan.easyrent.ui.adapter.GoodsAdapter adapter;

        public EventViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);

            recyclerView = itemView.findViewById(R.id.rv_list);

            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new com.mivivan.easyrent.ui.adapter.GoodsAdapter();
            recyclerView.setAdapter(adapter);
            // Turns off nested scrolling so the inner grid does not scroll on its own inside the
            // outer list.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
