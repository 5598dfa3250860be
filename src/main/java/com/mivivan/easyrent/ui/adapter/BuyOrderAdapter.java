/*
 * Shows a list of purchase orders as one card per order, and each card holds a nested list of its
 * goods rows drawn by BuyOrderGoodsAdapter. Callers fill the list with setData, then add pages
 * with appendData or single orders with addItem, and getItem reads the shared mData list by
 * adapter position. Binding fills each card's header, totals and group-buy hint, and sets which
 * action buttons are visible from the order's button flags. Pay, buy again, logistics, evaluate,
 * invite and card taps open screens or a dialog directly, while cancel, delete, remind and receipt
 * go to the registered OnOrderListener with the row position and an operation type.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.BuyOrderGoodsModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.model.GroupBuyModel;
import com.mivivan.easyrent.ui.callback.OnOrderListener;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.goods.GroupBuyDetailActivity;
import com.mivivan.easyrent.ui.order.GoodsOrderDetailActivity;
import com.mivivan.easyrent.ui.order.LogisticsActivity;
import com.mivivan.easyrent.ui.order.OrderEvaluateActivity;
import com.mivivan.easyrent.ui.order.PaymentActivity;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.widget.ShareGroupDialog;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderAdapter extends RecyclerView.Adapter<BuyOrderAdapter.BuyOrderViewHolder> {
  /**
   * setData stores the caller's list itself, so appendData and addItem also change that same list.
   */
  private List<BuyOrderModel> mData;
  /**
   * Optional, and each operate button checks it for null; without it those buttons do nothing
   * after their double-click guard.
   */
  private OnOrderListener onOrderListener;

  public void setOnOrderListener(OnOrderListener onOrderListener) {
    this.onOrderListener = onOrderListener;
  }

  public void setData(List<BuyOrderModel> data) {
    // A null argument becomes an empty list, so later appends and addItem have a list to work on.
    this.mData = data == null ? new ArrayList<>() : data;
    notifyDataSetChanged();
  }

  /**
   * Needs setData to have run first, since mData starts null. The new rows are signalled as an
   * insert.
   */
  public void appendData(List<BuyOrderModel> data) {
    if (data == null) {
      return;
    }
    // Read before addAll so it is the index of the first new row; for example, 10 existing orders
    // plus 5 new ones signal an insert of 5 rows starting at 10.
    int startPos = getItemCount();
    mData.addAll(data);
    notifyItemRangeInserted(startPos, data.size());
  }

  public void addItem(BuyOrderModel item) {
    // Like appendData, this needs setData to have run first; here the whole list is redrawn
    // instead of signalling one insert.
    mData.add(item);
    notifyDataSetChanged();
  }

  public BuyOrderModel getItem(int position) {
    return mData.get(position);
  }

  @NonNull
  @Override
  public BuyOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new BuyOrderViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_buy_order, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull BuyOrderViewHolder holder, int position) {
    // The row view's context is used for string formatting, image loading and the invite dialog's
    // fragment manager.
    Context context = holder.itemView.getContext();
    BuyOrderModel item = getItem(position);
    //标题栏
    ImageUtil.showImage(context, item.getLogo(), holder.ivLogo);
    holder.tvShopName.setText(item.getMchtName());
    holder.tvTime.setText(item.getCreateDate());
    // The status text comes from the sub-order status and the comment flag through getShowStatus.
    holder.tvStatus.setText(getShowStatus(context, item.getSubOrderStatus(), item.getCommentFlag()));
    holder.tvTotalNumber.setText(context.getString(R.string.show_order_goods_number, item.getSpecies(), item.getTotalQuantity()));
    holder.tvTotalPrice.setText(context.getString(R.string.show_money, item.getPayAmount()));
    // The holder's goods adapter is reused across binds, so its rows and order are replaced on
    // every bind and never show the previous order's goods.
    holder.adapter.setData(item.getOrderDtls());
    //传入order，点击商品时跳转订单详情
    holder.adapter.setOrder(item);
    holder.recyclerView.setAdapter(holder.adapter);
    // Tapping the card outside its buttons opens the order detail; ButtonUtils.isFastDoubleClick
    // filters rapid repeat taps here and in each button below.
    holder.itemView.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick()) {
        GoodsOrderDetailActivity.instance(v.getContext(), item);
      }
    });
    //团购提示
    if (item.getMatchingGroup() != null) {
      holder.tvGroupTip.setVisibility(View.VISIBLE);
      GroupBuyModel group = item.getMatchingGroup();
      // The second format value is the order's group count minus the group's team number, so
      // groupOrder 5 with teamNumber 3 passes 3 and 2. The formatted string is parsed as HTML, so
      // markup in the resource shows as styling.
      CharSequence html = Html.fromHtml(context.getString(R.string.show_group_info, group.getTeamNumber(), item.getGroupOrder() - group.getTeamNumber()));
      //设置内容
      holder.tvGroupTip.setText(html);
      holder.tvGroupTip.setOnClickListener(v -> GroupBuyDetailActivity.instance(v.getContext()));
    } else {
      // The tip must be hidden explicitly because a recycled holder may still show it from an
      // earlier order.
      holder.tvGroupTip.setVisibility(View.GONE);
    }
    // Each button's visibility comes from one flag of getOrderButtonVo. All nine are set on every
    // bind, so a recycled card never keeps buttons from another order.
    holder.btnCancel.setVisibility(item.getOrderButtonVo().isCancel() ? View.VISIBLE : View.GONE);
    holder.btnPay.setVisibility(item.getOrderButtonVo().isPayment() ? View.VISIBLE : View.GONE);
    holder.btnDelete.setVisibility(item.getOrderButtonVo().isDeleteOrder() ? View.VISIBLE : View.GONE);
    holder.btnBuy.setVisibility(item.getOrderButtonVo().isAgain() ? View.VISIBLE : View.GONE);
    holder.btnRemind.setVisibility(item.getOrderButtonVo().isRemind() ? View.VISIBLE : View.GONE);
    holder.btnLogistics.setVisibility(item.getOrderButtonVo().isLogistics() ? View.VISIBLE : View.GONE);
    holder.btnReceipt.setVisibility(item.getOrderButtonVo().isReceipt() ? View.VISIBLE : View.GONE);
    holder.btnEvaluate.setVisibility(item.getOrderButtonVo().isEvaluation() ? View.VISIBLE : View.GONE);
    holder.btnInvite.setVisibility(item.getOrderButtonVo().isInvite() ? View.VISIBLE : View.GONE);
    //去付款
    holder.btnPay.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick()) {
        // Payment is keyed by the combined order id and the order's pay amount.
        PaymentActivity.instance(v.getContext(), item.getCombineOrderId(), item.getPayAmount(), 1);
      }
    });
    //再次购买
    holder.btnBuy.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick()) {
        // This reopens only the product of the first goods row, even when the order holds several
        // products.
        GoodsDetailActivity.instance(v.getContext(), 1, item.getOrderDtls().get(0).getProductId());
      }
    });
    //取消
    holder.btnCancel.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick()) {
        if (onOrderListener != null) {
          // The position captured at bind time goes to the listener, which performs the operation;
          // this adapter does not change mData itself.
          onOrderListener.onOperateClick(position, OnOrderListener.OperateType.CANCEL);
        }
      }
    });
    //删除
    holder.btnDelete.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick()) {
        if (onOrderListener != null) {
          onOrderListener.onOperateClick(position, OnOrderListener.OperateType.DELETE);
        }
      }
    });
    //催单
    holder.btnRemind.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick()) {
        if (onOrderListener != null) {
          onOrderListener.onOperateClick(position, OnOrderListener.OperateType.REMIND);
        }
      }
    });
    //查看物流
    holder.btnLogistics.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick()) {
        // Logistics and evaluation take the sub-order id, while payment takes the combined order
        // id.
        LogisticsActivity.instance(v.getContext(), item.getSubOrderId(), 0);
      }
    });
    //确认收货
    holder.btnReceipt.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick()) {
        if (onOrderListener != null) {
          onOrderListener.onOperateClick(position, OnOrderListener.OperateType.RECEIPT);
        }
      }
    });
    //评价，注意传子单id
    holder.btnEvaluate.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick()) {
        OrderEvaluateActivity.instance(v.getContext(), item.getSubOrderId(), 0);
      }
    });
    //邀请参团
    holder.btnInvite.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick()) {
        // The row's context must be a FragmentActivity, because its support fragment manager hosts
        // the share dialog.
        ShareGroupDialog.show(((FragmentActivity)context).getSupportFragmentManager(), item);
      }
    });
  }

  @Override
  public int getItemCount() {
    // Reports zero until setData runs, because mData starts null.
    return mData == null ? 0 : mData.size();
  }

  /**
   * Looks up every child view once per inflated card and builds its goods list, so binding only
   * fills in values.
   */
  class BuyOrderViewHolder extends RecyclerView.ViewHolder {
    ImageView ivLogo;
    TextView tvShopName;
    TextView tvTime;
    TextView tvStatus;
    ImageView ivImg;
    TextView tvTotalNumber;
    TextView tvTotalPrice;
    TextView tvGroupTip;
    Button btnCancel;
    Button btnPay;
    Button btnDelete;
    Button btnRemind;
    Button btnBuy;
    Button btnLogistics;
    Button btnReceipt;
    Button btnEvaluate;
    Button btnInvite;
    RecyclerView recyclerView;
    BuyOrderGoodsAdapter adapter;

    public BuyOrderViewHolder(View itemView) {
      super(itemView);
      ivLogo = itemView.findViewById(R.id.iv_logo);
      tvShopName = itemView.findViewById(R.id.tv_shop_name);
      tvTime = itemView.findViewById(R.id.tv_time);
      tvStatus = itemView.findViewById(R.id.tv_status);
      ivImg = itemView.findViewById(R.id.iv_img);
      tvTotalNumber = itemView.findViewById(R.id.tv_total_number);
      tvTotalPrice = itemView.findViewById(R.id.tv_total_price);
      tvGroupTip = itemView.findViewById(R.id.tv_group_tip);
      btnCancel = itemView.findViewById(R.id.btn_cancel);
      btnPay = itemView.findViewById(R.id.btn_pay);
      btnDelete = itemView.findViewById(R.id.btn_delete);
      btnRemind = itemView.findViewById(R.id.btn_remind);
      btnBuy = itemView.findViewById(R.id.btn_buy);
      btnLogistics = itemView.findViewById(R.id.btn_logistics);
      btnReceipt = itemView.findViewById(R.id.btn_receipt);
      btnEvaluate = itemView.findViewById(R.id.btn_evaluate);
      btnInvite = itemView.findViewById(R.id.btn_invite);
      recyclerView = itemView.findViewById(R.id.rv_list);
      // Goods rows stack vertically; the adapter is attached here and attached again on each bind.
      recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
      adapter = new BuyOrderGoodsAdapter();
      recyclerView.setAdapter(adapter);
    }
  }

  /**
   * Maps a status code to display text, and codes outside the listed cases give an empty string.
   * For status 4, a commentFlag of 1 selects evaluated and any other flag selects
   * waiting_evaluate.
   */
  private String getShowStatus(Context context, int status, int commentFlag) {
    String str = "";
    switch (status) {
      case 8:
        str = context.getString(R.string.waiting_group);
        break;
      case 1:
        str = context.getString(R.string.waiting_pay);
        break;
      case 2:
        str = context.getString(R.string.waiting_delivered);
        break;
      case 3:
        str = context.getString(R.string.waiting_received);
        break;
      case 4:
        str = commentFlag == 1 ? context.getString(R.string.evaluated) : context.getString(R.string.waiting_evaluate);
        break;
      case 5:
        str = context.getString(R.string.canceled);
        break;
      case 6:
        str = context.getString(R.string.completed);
        break;
    }
    return str;
  }
}
