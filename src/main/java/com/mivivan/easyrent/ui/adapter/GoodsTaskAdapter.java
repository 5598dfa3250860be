/*
 * Binds promotion task cards showing the product, the merchant, the task period, the price and the
 * reward. There are two tap targets: the spread button passes the row position to the registered
 * listener, and a tap anywhere else on the row opens GoodsSpreadActivity with the task id. Both
 * taps go through the same fast-double-click check.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.ui.task.GoodsSpreadActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class GoodsTaskAdapter extends QuickAdapter<TaskModel> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_goods_task;
    }

    @Override
    public void convert(VH vh, TaskModel item, int position) {

        Context context = vh.itemView.getContext();

        // Only the row at position 0 shows the divider; every other row hides it, which also
        // resets recycled rows.
        vh.getView(R.id.v_divider).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        ImageUtil.showImage(context, item.getProductPic(), vh.getView(R.id.iv_img));
        vh.setText(R.id.tv_name, item.getProductName());

        ImageUtil.showImage(context, item.getLogo(), vh.getView(R.id.iv_logo));
        vh.setText(R.id.tv_shop_name, item.getMchtName());

        String startTime = context.getString(R.string.no_limit);
        // Uses the first ten characters only when the string has at least ten; otherwise the
        // no_limit text is shown, so short values cannot make substring throw.
        if (StringUtils.isNotEmpty(item.getBeginTime()) && item.getBeginTime().length() > 9) {
            startTime = item.getBeginTime().substring(0, 10);
        }

        String endTime = context.getString(R.string.no_limit);
        if (StringUtils.isNotEmpty(item.getEndTime()) && item.getEndTime().length() > 9) {
            endTime = item.getEndTime().substring(0, 10);
        }

        vh.setText(R.id.tv_task_time, context.getString(R.string.show_task_time, startTime, endTime));
        vh.setText(R.id.tv_price, context.getString(R.string.show_money, item.getSalePrice()));
        vh.setText(R.id.tv_reward, context.getString(R.string.award_much_money, item.getReward()));

        // Reports the position captured at this bind and does nothing when no listener is set.
        vh.getView(R.id.btn_spread).setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick() && onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        // The button has its own click listener, so a tap on it goes to the button's handler and
        // does not open this screen.
        vh.itemView.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                GoodsSpreadActivity.instance(v.getContext(), item.getId());
            }
        });
    }
}
