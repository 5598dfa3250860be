/*
 * Binds promotion task cards showing the product, the merchant, the task period, the price, the
 * reward, the browse and purchase counts, and the income. A details button passes the row's
 * position to the registered listener. A share button opens ShareTaskDialog for the task directly,
 * using the host activity's fragment manager.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.widget.ShareTaskDialog;

public class GoodsSpreadAdapter extends QuickAdapter<TaskModel> {

    /**
     * May be null; the details button then does nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_goods_spread;
    }

    @Override
    public void convert(VH vh, TaskModel item, int position) {
        Context context = vh.itemView.getContext();

        ImageUtil.showImage(context, item.getProductPic(), vh.getView(R.id.iv_img));
        vh.setText(R.id.tv_name, item.getProductName());

        ImageUtil.showImage(context, item.getLogo(), vh.getView(R.id.iv_logo));
        vh.setText(R.id.tv_shop_name, item.getMchtName());

        String startTime = context.getString(R.string.no_limit);
        // A date is used only if it has more than nine characters, and then only its first ten; a
        // 19-character value shows its first ten, while a 9-character or empty value shows the
        // no_limit text.
        if (StringUtils.isNotEmpty(item.getBeginTime()) && item.getBeginTime().length() > 9) {
            startTime = item.getBeginTime().substring(0, 10);
        }

        String endTime = context.getString(R.string.no_limit);
        if (StringUtils.isNotEmpty(item.getEndTime()) && item.getEndTime().length() > 9) {
            endTime = item.getEndTime().substring(0, 10);
        }

        vh.setText(R.id.tv_time, context.getString(R.string.show_task_time, startTime, endTime));
        vh.setText(R.id.tv_price, context.getString(R.string.show_money, item.getSalePrice()));
        vh.setText(R.id.tv_award, context.getString(R.string.award_much_money, item.getReward()));
        vh.setText(R.id.tv_look, String.valueOf(item.getBrowseNum()));
        vh.setText(R.id.tv_buy_num, context.getString(R.string.show_buy_num, item.getPayNum()));
        vh.setText(R.id.tv_income, context.getString(R.string.show_income_money, item.getIncome()));

        vh.getView(R.id.btn_details).setOnClickListener(v -> {
            // The throttle check is given this button's view id, and share below passes its own
            // id.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_details) && onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        vh.getView(R.id.btn_share).setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_share)) {
                // Casts the row's context to FragmentActivity to get its support fragment manager,
                // so the list must be hosted in one or the tap throws ClassCastException.
                ShareTaskDialog.show(((FragmentActivity) context).getSupportFragmentManager(), item);
            }
        });

    }
}
