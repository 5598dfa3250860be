/*
 * Lists categories, each with a tappable name header and a three-column grid of its children drawn
 * by KindAdapter. The type set on this adapter goes both to ClassifyGoodsActivity on a header tap
 * and to each child grid adapter.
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
import com.mivivan.easyrent.ui.classify.ClassifyGoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
  private List<CategoryModel> mData;
  /**
   * Each holder reads this when it is built, so setType must be called before the list creates its
   * holders for the child grids to receive it; header taps read the current value.
   */
  private int type;

  public void setType(int type) {
    this.type = type;
  }

  public void setData(List<CategoryModel> data) {
    // Null becomes an empty list, so appendData has a list to add to.
    this.mData = data == null ? new ArrayList<>() : data;
    notifyDataSetChanged();
  }

  public void appendData(List<CategoryModel> data) {
    if (data == null) {
      return;
    }
    int startPos = getItemCount();
    mData.addAll(data);
    notifyItemRangeInserted(startPos, data.size());
  }

  public CategoryModel getItem(int position) {
    return mData.get(position);
  }

  @NonNull
  @Override
  public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_category, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
    CategoryModel item = getItem(position);
    holder.tvName.setText(item.getName());
    // The holder's child adapter is reused, so its rows are replaced on every bind.
    holder.adapter.setData(item.getChildren());
    holder.llName.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick()) {
        // Opens the category by its id, name and level, together with the adapter's type.
        ClassifyGoodsActivity.instance(v.getContext(), type, item.getId(), item.getName(), item.getLevel());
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
    KindAdapter adapter;
    public CategoryViewHolder(View itemView) {
      super(itemView);
      llName = itemView.findViewById(R.id.ll_name);
      tvName = itemView.findViewById(R.id.tv_name);
      recyclerView = itemView.findViewById(R.id.rv_list);
      // Children are laid out three to a row.
      GridLayoutManager mgr = new GridLayoutManager(itemView.getContext(), 3);
      recyclerView.setLayoutManager(mgr);
      adapter = new KindAdapter();
      adapter.setType(type);
      recyclerView.setAdapter(adapter);
      // Nested scrolling is off so the outer list does the scrolling.
      recyclerView.setNestedScrollingEnabled(false);
    }
  }
}
