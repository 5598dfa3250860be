/*
 * Renders coupons for choosing one. Each row shows a discount or full-reduction value, the
 * spending condition, the owner (platform or merchant), the end time, and a background and button
 * that depend on status. The selection is a single index redrawn through notifyItemChanged, and
 * getSelectItem reads back whichever index is held.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CouponModel;

/**
 * Single-choice coupon list with index 0 selected at start; tapping selects only unused coupons.
 */
public class SelectCouponAdapter extends QuickAdapter<CouponModel> {
    /**
     * Index of the chosen row. getSelectItem reads it, and convert compares against it to set the
     * check mark.
     */
    private int mSelectIndex = 0;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_select_coupon;
    }

    /**
     * Saves the old index first so both affected rows are rebound. Selecting the current row again
     * does nothing.
     */
    private void setSelectIndex(int position) {
        if (position != mSelectIndex) {
            int selectIndex = mSelectIndex;
            mSelectIndex = position;

            notifyItemChanged(selectIndex);
            notifyItemChanged(mSelectIndex);
        }
    }

    public CouponModel getSelectItem() {
        return getItem(mSelectIndex);
    }

    @Override
    public void convert(VH helper, CouponModel item, int position) {
        Context context = helper.itemView.getContext();

        TextView tvSign = helper.getView(R.id.tv_sign);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        TextView tvMoney = helper.getView(R.id.tv_money);

        // Type 1 shows the discount figure with the discount view and hides the sign view. Every
        // other type shows the full-reduction amount with the sign view instead.
        if (item.getType() == 1) {// 折扣券
            tvSign.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvMoney.setText(context.getString(R.string.show_integral_money, item.getDiscount()));
        } else {// 满减券
            tvSign.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.GONE);
            tvMoney.setText(context.getString(R.string.show_integral_money, item.getFullReduction()));
        }

        // A use condition of -1 shows the un_limit text. Any other value, for example 100, is
        // passed into the full_reduction_amount format.
        if (item.getUseCondition() == -1) {// 不限制使用
            helper.setText(R.id.tv_limit, context.getString(R.string.un_limit));
        } else {
            helper.setText(R.id.tv_limit, context.getString(R.string.full_reduction_amount, item.getUseCondition()));
        }

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());

        // Only status 0 gets the darker name colour; used and expired coupons share the grey one.
        tvName.setTextColor(context.getResources().getColor(
                item.getStatus() == 0 ? R.color.color020202 : R.color.color_a9a9a9));

        // A merchant id of 0 marks a platform coupon and shows the platform label instead of a
        // merchant name.
        helper.setText(R.id.tv_type, item.getMchtId() == 0
                ? context.getString(R.string.platform_coupon) : item.getMchtName());
        helper.setText(R.id.tv_time, item.getEndTime());

        ImageView ivBackdrop = helper.getView(R.id.iv_backdrop);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        Button btnOperate = helper.getView(R.id.btn_operate);

        // 状态：0未使用，1已使用，其他已过期
        if (item.getStatus() == 0) {
            ivBackdrop.setImageResource(R.mipmap.discountone);
            ivCheck.setVisibility(View.VISIBLE);
            btnOperate.setEnabled(true);
            btnOperate.setText(R.string.now_use);
        } else {
            ivBackdrop.setImageResource(R.mipmap.discounttwo);
            ivCheck.setVisibility(View.GONE);
            btnOperate.setEnabled(false);

            if (item.getStatus() == 1) {// 已使用
                btnOperate.setText(R.string.used);
            } else {// 已过期
                btnOperate.setText(R.string.expired);
            }
        }

        // The check mark's selected state follows the held index. Because the check view is GONE
        // for any non-zero status, only unused rows can show it.
        ivCheck.setSelected(position == mSelectIndex);

        helper.itemView.setOnClickListener(v -> {
            if (item.getStatus() == 0) {
                setSelectIndex(position);
            }
        });
    }
}
