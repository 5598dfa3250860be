/*
 * Drives the order-confirmation list, with one row per shop. Each row holds a nested goods list,
 * coupon text, freight and an editable buyer message. Every edit to the message field is written
 * back into the bound SureBuyShopModel, so getRemarksData can later read all messages from the
 * models without touching views. Each holder caches its views, its own inner SureGoodsAdapter and
 * the TextWatcher currently attached. A tap on a row's coupon area reaches the listener as that
 * row's position.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.SureBuyShopModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SureOrderAdapter extends RecyclerView.Adapter<SureOrderAdapter.SureOrderViewHolder> {
    /**
     * Stays null until setData runs, and getItemCount reports 0 meanwhile. appendData and
     * getRemarksData read this list directly, so setData must come first.
     */
    private List<SureBuyShopModel> mData;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<SureBuyShopModel> data) {
        // A null argument becomes an empty list. A non-null list is kept as given, so later
        // changes made to it by the caller appear here.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<SureBuyShopModel> getData() {
        return mData;
    }

    public void appendData(List<SureBuyShopModel> data) {
        // Null input returns early with no notify.
        if (data == null) return;
        int startPosition = getItemCount();
        mData.addAll(data);
        // The appended rows are announced with notifyItemRangeInserted, starting at the old item
        // count.
        notifyItemRangeInserted(startPosition, data.size());
    }

    public SureBuyShopModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public SureOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SureOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sure_order, parent, false));
    }

    @Override
    public void onBindViewHolder(SureOrderViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        SureBuyShopModel data = getItem(position);
        ImageUtil.showImage(context, data.getLogo(), holder.ivLogo);

        holder.tvName.setText(data.getMchtName());

        // A positive coupon amount shows the reduction text. Zero or less falls back to the number
        // of available coupons. Both strings pass through Html.fromHtml, so the resources may
        // carry markup.
        if (data.getCouponAmount() > 0) {
            holder.tvCoupon.setText(Html.fromHtml(context.getString(R.string.reduce_money, data.getCouponAmount())));
        } else {
            holder.tvCoupon.setText(Html.fromHtml(context.getString(R.string.show_coupon_number, data.getCouponNum())));
        }

        holder.tvFreight.setText(context.getString(R.string.how_much_money, data.getFreightAmount()));

        // The watcher from the previous bind must come off before setText. Otherwise setting this
        // row's text would fire it and overwrite the remarks of the model the holder showed
        // before, and watchers would pile up on reuse.
        if (holder.textWatcher != null) {
            holder.etMessage.removeTextChangedListener(holder.textWatcher);
        }
        holder.etMessage.setText(data.getRemarks());
        // Attached only after setText, so loading the saved remarks does not echo back. Each later
        // edit stores the full field text into this row's data.
        holder.textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setRemarks(s.toString());
            }
        };
        holder.etMessage.addTextChangedListener(holder.textWatcher);

        // The holder's inner adapter is refilled with this shop's goods, and the same instance is
        // set on the list again.
        holder.adapter.setData(data.getMchtProductOrderVos());
        holder.recyclerView.setAdapter(holder.adapter);

        // The lambda captures the position at bind time, and that index is what the listener
        // receives.
        holder.llCoupon.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Besides the row's views, it holds per-row state: a goods adapter created once per holder,
     * and the watcher now attached to the message field.
     */
    class SureOrderViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;
        LinearLayout llCoupon;
        TextView tvCoupon;
        TextView tvFreight;
        TextView tvBill;
        EditText etMessage;
        RecyclerView recyclerView;
        SureGoodsAdapter adapter;
        TextWatcher textWatcher;

        public SureOrderViewHolder(View itemView) {
            super(itemView);

            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
            llCoupon = itemView.findViewById(R.id.ll_coupon);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
            tvFreight = itemView.findViewById(R.id.tv_freight);
            tvBill = itemView.findViewById(R.id.tv_bill);
            etMessage = itemView.findViewById(R.id.et_message);

            recyclerView = itemView.findViewById(R.id.rv_list);
            // Each nested list gets its own vertical LinearLayoutManager. Nested scrolling is
            // turned off so the inner list does not scroll separately from the outer list.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new SureGoodsAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Builds one map per shop, in list order, with mchtId and the remarks held in that shop's
     * model. For example, two shops give a two-element list. A shop whose field was never edited
     * carries whatever remarks its model already had.
     */
    public List<Map<String, Object>> getRemarksData() {
        List<Map<String, Object>> params = new ArrayList<>();
        for (SureBuyShopModel sureBuyShopModel : mData) {
            Map<String, Object> map = new HashMap<>();
            map.put("mchtId", sureBuyShopModel.getMchtId());
            map.put("remarks", sureBuyShopModel.getRemarks());
            params.add(map);
        }
        return params;
    }
}
