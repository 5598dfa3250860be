/*
 * Shows a list of categories: each row has the category name and a nested three-column grid of its
 * children, drawn by KindShopAdapter. setData replaces the list and appendData adds pages to it.
 * The type value set here goes to each nested grid and to pClassifyGoodsActivity when the name bar
 * is tapped.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.project.pClassify.pClassifyGoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryShopAdapter extends RecyclerView.Adapter<CategoryShopAdapter.CategoryViewHolder> {

    private List<CategoryModel> mData;

    /**
     * Passed to the child grids and to the goods screen. Set it before any rows are created,
     * because each holder copies it into its nested adapter only in its constructor.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A null list becomes an empty one, so getItemCount reports 0. The given list is kept by
     * reference and every row is redrawn.
     */
    public void setData(List<CategoryModel> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Needs setData to have run first, because mData starts null. The insert is announced from the
     * old count; for example, 10 rows plus 5 new ones gives an insert of 5 at index 10.
     */
    public void appendData(List<CategoryModel> data) {
        if (data == null) {
            return;
        }
        int size = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(size, data.size());
    }

    public CategoryModel getItem(int index) {
        return mData.get(index);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryModel data = getItem(position);
        holder.tvName.setText(data.getName());
        // The child adapter is reused along with the holder, so each bind swaps in this category's
        // children.
        holder.adapter.setData(data.getChildren());
        holder.llName.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                // Opens the goods screen for this category's id, name and level, with the
                // adapter's type.
                pClassifyGoodsActivity.instance(v.getContext(), type, data.getId(), data.getName(), data.getLevel());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llName;
        TextView tvName;
        RecyclerView recyclerView;
        KindShopAdapter adapter;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            llName = itemView.findViewById(R.id.ll_name);
            tvName = itemView.findViewById(R.id.tv_name);
            recyclerView = itemView.findViewById(R.id.rv_list);
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new KindShopAdapter();
            adapter.setType(type);
            recyclerView.setAdapter(adapter);
            // Nested scrolling is off, so the inner grid does not take part in nested scrolling
            // and the outer list handles the scroll.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
