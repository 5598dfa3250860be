/*
 * Fills item_video_task rows with task data: product image and name, shop logo and name, a task
 * date range, the sale price and the reward, each formatted through string resources. The spread
 * button hands the row position to the listener set through setOnItemClickListener, and a tap
 * anywhere else on the row opens VideoSpreadActivity with the task id.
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
import com.mivivan.easyrent.ui.task.VideoSpreadActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class VideoTaskAdapter extends QuickAdapter<TaskModel> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(VH holder, TaskModel data, int position) {
        Context context = holder.itemView.getContext();

        //设置分割线显示
        holder.getView(R.id.v_divider).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        ImageUtil.showImage(context, data.getProductPic(), (ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, data.getProductName());

        ImageUtil.showImage(context, data.getLogo(), (ImageView) holder.getView(R.id.iv_logo));
        holder.setText(R.id.tv_shop_name, data.getMchtName());

        // A start time of at least 10 characters is cut to its first 10, and a shorter, empty or
        // null value shows the no_limit string instead. For example, a 19-character timestamp
        // keeps only its first 10 characters, while a 5-character value becomes no_limit.
        String beginTime;
        if (StringUtils.isNotEmpty(data.getBeginTime()) && data.getBeginTime().length() > 9)
            beginTime = data.getBeginTime().substring(0, 10);
        else
            beginTime = context.getString(R.string.no_limit);

        // The end time follows the same rule on its own, so either end of the range can read
        // no_limit independently of the other.
        String endTime;
        if (StringUtils.isNotEmpty(data.getEndTime()) && data.getEndTime().length() > 9)
            endTime = data.getEndTime().substring(0, 10);
        else
            endTime = context.getString(R.string.no_limit);

        holder.setText(R.id.tv_task_time, context.getString(R.string.show_task_time, beginTime, endTime));
        // show_money and award_much_money take the raw values as format arguments, so how prices
        // and rewards are formatted is decided by the string resources.
        holder.setText(R.id.tv_price, context.getString(R.string.show_money, data.getSalePrice()));
        holder.setText(R.id.tv_reward, context.getString(R.string.award_much_money, data.getReward()));

        holder.getView(R.id.btn_spread).setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick() && onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            VideoSpreadActivity.instance(v.getContext(), data.getId());
        });


    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_task;
    }
}
