/*
 * Shows the shopping cart grouped by shop, and each shop card holds a nested CartGoodsAdapter of
 * its goods. Selection state lives on the models: goods checks and the shop check update each
 * other, and every change is passed on to the outer OnCartListener so the host can recount.
 * getSelectData and getSelectIds read that state back to build a checkout list or a
 * comma-separated id string.
 */
package com.mivivan.easyrent.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CartGoodsModel;
import com.mivivan.easyrent.model.CartShopModel;
import com.mivivan.easyrent.ui.callback.OnCartListener;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
  private List<CartShopModel> mData;
  private OnCartListener onCartListener;

  public void setData(List<CartShopModel> data) {
    // Null becomes an empty list; a non-null list is kept as is, so getData returns the same list
    // the caller passed in.
    this.mData = data == null ? new ArrayList<>() : data;
    notifyDataSetChanged();
  }

  public List<CartShopModel> getData() {
    return mData;
  }

  /**
   * Like the other list changes, this needs setData to have run first, since mData starts null.
   */
  public void appendData(List<CartShopModel> data) {
    if (data == null) {
      return;
    }
    int startPos = getItemCount();
    mData.addAll(data);
    notifyItemRangeInserted(startPos, data.size());
  }

  public void setOnCartListener(OnCartListener onCartListener) {
    this.onCartListener = onCartListener;
  }

  public CartShopModel getItem(int position) {
    return mData.get(position);
  }

  /**
   * Builds new shop objects that hold only selected goods and copy the logo, merchant id and name;
   * shops with nothing selected are left out. For example, shop A with a1 selected and a2 not
   * yields one copy of shop A listing only a1.
   */
  public List<CartShopModel> getSelectData() {
    List<CartShopModel> selectShopList = new ArrayList<>();
    for (CartShopModel item : mData) {
      List<CartGoodsModel> selectGoodsList = new ArrayList<>();
      for (CartGoodsModel child : item.getCartList()) {
        if (child.isSelect()) {
          selectGoodsList.add(child);
        }
      }
      if (selectGoodsList.size() > 0) {
        CartShopModel shop = new CartShopModel();
        shop.setSelect(true);
        shop.setCartList(selectGoodsList);
        shop.setLogo(item.getLogo());
        shop.setMchtId(item.getMchtId());
        shop.setMchtName(item.getMchtName());
        selectShopList.add(shop);
      }
    }
    return selectShopList;
  }

  public String getSelectIds() {
    List<Long> ids = new ArrayList<>();
    for (CartShopModel item : mData) {
      for (CartGoodsModel child : item.getCartList()) {
        if (child.isSelect()) {
          ids.add(child.getCartId());
        }
      }
    }
    // Ids are joined in shop order, then goods order, so carts 12 and 15 give "12,15".
    return TextUtils.join(",", ids);
  }

  @NonNull
  @Override
  public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new CartViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_cart_shop, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
    CartShopModel item = getItem(position);
    holder.ivCheck.setSelected(item.isSelect());
    ImageUtil.showImage(holder.itemView.getContext(), item.getLogo(), holder.ivLogo);
    holder.tvName.setText(item.getMchtName());
    holder.adapter.setData(item.getCartList());
    // A new listener is installed on each bind so it closes over this row's shop and holder.
    holder.adapter.setOnCartListener(new OnCartListener() {
      @Override
      public void onCartChange() {
        int count = 0;
        for (CartGoodsModel child : item.getCartList()) {
          if (child.isSelect()) {
            count++;
          }
        }
        // The shop counts as selected only when every goods row is, so 2 of 3 leaves it unchecked.
        // An empty goods list gives 0 == 0 and marks the shop selected.
        item.setSelect(count == holder.adapter.getItemCount());
        holder.ivCheck.setSelected(item.isSelect());
        if (onCartListener != null) {
          onCartListener.onCartChange();
        }
      }

      @Override
      public void onNumChange(CartGoodsModel goods, int num) {
        if (onCartListener != null) {
          // Quantity requests pass straight through; this adapter does not change the quantity
          // itself.
          onCartListener.onNumChange(goods, num);
        }
      }
    });
    holder.recyclerView.setAdapter(holder.adapter);
    holder.ivCheck.setOnClickListener(v -> {
      // Toggling the shop pushes the new state to all its goods, and the child adapter is redrawn
      // so their checks match.
      item.setSelect(!item.isSelect());
      holder.ivCheck.setSelected(item.isSelect());
      for (CartGoodsModel child : item.getCartList()) {
        child.setSelect(item.isSelect());
      }
      holder.adapter.notifyDataSetChanged();
      if (onCartListener != null) {
        onCartListener.onCartChange();
      }
    });
  }

  @Override
  public int getItemCount() {
    return mData == null ? 0 : mData.size();
  }

  class CartViewHolder extends RecyclerView.ViewHolder {
    ImageView ivCheck;
    ImageView ivLogo;
    TextView tvName;
    RecyclerView recyclerView;
    CartGoodsAdapter adapter;

    public CartViewHolder(View itemView) {
      super(itemView);
      ivCheck = itemView.findViewById(R.id.iv_check);
      ivLogo = itemView.findViewById(R.id.iv_logo);
      tvName = itemView.findViewById(R.id.tv_name);
      recyclerView = itemView.findViewById(R.id.rv_list);
      recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
      adapter = new CartGoodsAdapter();
      recyclerView.setAdapter(adapter);
      // Nested scrolling is off so the outer cart list handles scrolling.
      recyclerView.setNestedScrollingEnabled(false);
    }
  }
}
