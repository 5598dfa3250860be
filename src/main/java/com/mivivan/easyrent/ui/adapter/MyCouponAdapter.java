/*
 * Binds each coupon record to one row of a QuickAdapter list, which gets the row layout from
 * getLayoutId and fills the row in convert. The coupon's type, status, merchant id and two date
 * strings decide which views show, what text and colours they get, and whether the action button
 * works. A tap leads somewhere only for an unused merchant coupon, and it opens that merchant's
 * shop.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.ui.shop.ShopActivity;

public class MyCouponAdapter extends QuickAdapter<CouponModel> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_coupon;
    }

    @Override
    public void convert(@NonNull VH vh, CouponModel data, int position) {
        Context context = vh.itemView.getContext();

       TextView tvSign  = vh.getView(R.id.tv_sign);
        TextView tv_discount  = vh.getView(R.id.tv_discount);
        TextView tvMoney = vh.getView(R.id.tv_money);
        // Type 1 shows the discount label and the discount value. Any other type shows the sign
        // label and the full-reduction amount instead, in the same money format.
        if(data.getType()==1) {
            tvSign.setVisibility(View.GONE);
            tv_discount.setVisibility(View.VISIBLE);
            tvMoney.setText(context.getString(R.string.show_integral_money,data.getDiscount()));
        }else{
            tvSign.setVisibility(View.VISIBLE);
            tv_discount.setVisibility(View.GONE);
            tvMoney.setText(context.getString(R.string.show_integral_money,data.getFullReduction()));
        }
        // A use condition of -1 means the coupon has no spending threshold, so the unlimited text
        // is shown instead of the threshold format.
        if (data.getUseCondition() == -1) {
            vh.setText(R.id.tv_limit,context.getString(R.string.un_limit));
        } else {
            vh.setText(R.id.tv_limit,context.getString(R.string.full_reduction_amount,data.getUseCondition()));
        }

        TextView tv_name = vh.getView(R.id.tv_name);
        tv_name.setText(data.getName());
        tv_name.setTextColor(context.getResources().getColor(data.getStatus()== 0 ?R.color.color020202:R.color.color_a9a9a9));
        vh.setText(R.id.tv_type,data.getMchtId()==0? context.getString(R.string.platform_coupon):data.getMchtName());
        // There are four cases, depending on which dates are present. With both dates the row
        // shows a from-to range. A missing start or end is replaced by the unlimited text. With
        // neither date, only the unlimited text is shown. Each date that is present is cut to its
        // first ten characters.
        if (StringUtils.isNotEmpty(data.getCreateDate())&&StringUtils.isNotEmpty(data.getEndTime())) {
            vh.setText(R.id.tv_time, context.getString(R.string.show_rent_time,data.getCreateDate().substring(0, 10),data.getEndTime().substring(0, 10)));
        } else if (StringUtils.isEmpty(data.getCreateDate())&&StringUtils.isNotEmpty(data.getEndTime())) {
            vh.setText(R.id.tv_time, context.getString(R.string.show_rent_time,context.getString(R.string.un_limit),data.getEndTime().substring(0, 10)));
        } else if (StringUtils.isNotEmpty(data.getCreateDate())&&StringUtils.isEmpty(data.getEndTime())) {
            vh.setText(R.id.tv_time, context.getString(R.string.show_rent_time,data.getCreateDate().substring(0, 10),context.getString(R.string.un_limit)));
        }else{
            vh.setText(R.id.tv_time, context.getString(R.string.un_limit));
        }

        ImageView iv_backdrop = vh.getView(R.id.iv_backdrop);
        Button btn_operate = vh.getView(R.id.btn_operate);

        // Status 0 is the only usable state: it gets the first backdrop and an enabled button.
        // Status 1 shows the used text and any other value shows the expired text, and both get
        // the second backdrop and a disabled button.
        if(data.getStatus() == 0) {
            iv_backdrop.setImageResource(R.mipmap.discountone);
            btn_operate.setEnabled(true);
            btn_operate.setText(R.string.now_use);
        } else {
            iv_backdrop.setImageResource(R.mipmap.discounttwo);
            btn_operate.setEnabled(false);
            if(data.getStatus() == 1)
                btn_operate.setText(R.string.used);
            else
                btn_operate.setText(R.string.expired);
        }

       btn_operate.setOnClickListener(view -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // A platform coupon has merchant id 0 and so has no shop to open. The tap is ignored
            // for it, and also for used or expired coupons.
            if(data.getStatus() == 0&&data.getMchtId()!=0) {
                ShopActivity.instance(context,data.getMchtId());
            }
        });
    }

}
