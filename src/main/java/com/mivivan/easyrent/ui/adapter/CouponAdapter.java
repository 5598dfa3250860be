/*
 * Binds one coupon per row in the item_coupon layout, filling in the amount, the usage threshold,
 * the owner label, the validity range and an action button. The amount shown and which of the sign
 * or discount label is visible depend on the coupon's discount type. Button taps are throttled and
 * passed, by row position, to the listener set through setOnItemClickListener; nothing else
 * reaches the caller.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;

/**
 * 优惠券 Adapter
 */
public class CouponAdapter extends QuickAdapter<CouponModel> {

    /**
     * Receives the position of the row whose action button was tapped; it may stay null, and then
     * taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_coupon;
    }

    /**
     * Reads the three amount views once and then sets every field on each bind, so a recycled row
     * keeps no visibility or text from the coupon it showed before.
     */
    @Override
    public void convert(VH vh, CouponModel item, int position) {

        Context context = vh.itemView.getContext();

        TextView tvSign = vh.getView(R.id.tv_sign);
        TextView tvDiscount = vh.getView(R.id.tv_discount);
        TextView tvMoney = vh.getView(R.id.tv_money);

        // Type 1 hides the sign and shows the discount label with getDiscount(); type 2 and any
        // other value show the sign and getFullReduction() instead.
        switch (item.getDiscountType()) {
            case 1:
                tvSign.setVisibility(View.GONE);
                tvDiscount.setVisibility(View.VISIBLE);
                tvMoney.setText(context.getString(R.string.show_integral_money, item.getDiscount()));
                break;
            case 2:// 满减
            default:
                tvSign.setVisibility(View.VISIBLE);
                tvDiscount.setVisibility(View.GONE);
                tvMoney.setText(context.getString(R.string.show_integral_money, item.getFullReduction()));
                break;
        }

        // A use condition of -1 shows the un_limit text; any other value is formatted into the
        // full_reduction_amount string.
        if (item.getUseCondition() == -1) {
            vh.setText(R.id.tv_limit, context.getString(R.string.un_limit));
        } else {
            vh.setText(R.id.tv_limit, context.getString(R.string.full_reduction_amount, item.getUseCondition()));
        }

        vh.setText(R.id.tv_name, item.getName());
        // A merchant id of 0 shows the platform label; any other id shows the merchant's name.
        vh.setText(R.id.tv_type, item.getMchtId() == 0 ?
                context.getString(R.string.platform_coupon) : item.getMchtName());

        // Each non-empty date is cut to its first ten characters, so it must have at least ten, or
        // substring throws StringIndexOutOfBoundsException; an empty side becomes the un_limit
        // text, and both empty show un_limit alone.
        if (StringUtils.isNotEmpty(item.getCreateDate()) && StringUtils.isNotEmpty(item.getEndTime())) {
            vh.setText(R.id.tv_time, context.getString(R.string.show_rent_time, item.getCreateDate().substring(0, 10), item.getEndTime().substring(0, 10)));
        } else if (StringUtils.isEmpty(item.getCreateDate()) && StringUtils.isNotEmpty(item.getEndTime())) {
            vh.setText(R.id.tv_time, context.getString(R.string.show_rent_time, context.getString(R.string.un_limit), item.getEndTime().substring(0, 10)));
        } else if (StringUtils.isNotEmpty(item.getCreateDate()) && StringUtils.isEmpty(item.getEndTime())) {
            vh.setText(R.id.tv_time, context.getString(R.string.show_rent_time, item.getCreateDate().substring(0, 10), context.getString(R.string.un_limit)));
        } else {
            vh.setText(R.id.tv_time, context.getString(R.string.un_limit));
        }

        Button btnOperate = vh.getView(R.id.btn_operate);
        if (item.getIsReceive() == 1) {
            btnOperate.setText(R.string.now_use);
        } else {
            btnOperate.setText(R.string.get_it_now);
        }

        // Marks the button selected only for coupons with isReceive == 1, the same test that picks
        // the now_use label.
        btnOperate.setSelected(item.getIsReceive() == 1);

        // The lambda captures this bind's position, and the listener is read at tap time, so a
        // listener set after binding still gets later taps.
        btnOperate.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick() && onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }
}
