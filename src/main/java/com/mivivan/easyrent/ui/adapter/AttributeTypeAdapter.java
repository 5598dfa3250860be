/*
 * Groups attributes under type headings, with each row showing a type name above a nested list of
 * that type's attributes. Each holder creates its inner attribute adapter once, and each bind
 * loads the current group's attributes into it. setData replaces all groups and redraws the list,
 * while appendData adds groups at the end and announces only the inserted range.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.AttributeTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性类型 适配器
 *
 */
public class AttributeTypeAdapter extends RecyclerView.Adapter<AttributeTypeAdapter.AttributeTypeViewHolder> {

    private List<AttributeTypeModel> mData;

    public void setData(List<AttributeTypeModel> data) {
        // A null list becomes an empty one, so getItemCount and getItem work on a real list after
        // this call.
        mData = (data == null) ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void appendData(List<AttributeTypeModel> data) {
        if (data == null) return;
        // The count is read before adding, so it is the first new index; for example, 2 groups
        // plus 4 more inserts 4 rows starting at index 2.
        int index = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(index, data.size());
    }

    public AttributeTypeModel getItem(int position) {
        return mData.get(position);
    }

    @NonNull
    @Override
    public AttributeTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_attribute_type, parent, false);
        return new AttributeTypeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AttributeTypeViewHolder holder, int position) {
        AttributeTypeModel item = getItem(position);
        holder.tvName.setText(item.getName());
        holder.adapter.setData(item.getAttributeList());
        // Setting the holder's own adapter again makes a reused inner list rebuild its rows from
        // the new group's attributes.
        holder.recyclerView.setAdapter(holder.adapter);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class AttributeTypeViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        RecyclerView recyclerView;
        AttributeAdapter adapter;

        public AttributeTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_list);

            // Nested scrolling is turned off so the inner list lays out fully inside the outer
            // list instead of scrolling by itself.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new AttributeAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
