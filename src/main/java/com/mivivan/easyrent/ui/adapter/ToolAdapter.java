/*
 * Shows tool entries, each made of an icon resource and a label, and reports taps by position to
 * an optional listener. initMineTools fills the adapter with a fixed set of thirteen entries built
 * from mipmap and string resources. The position passed to the listener is the only link back to
 * which entry was tapped.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.ToolModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ToolAdapter extends QuickAdapter<ToolModel> {
    /**
     * Optional. While it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_tool;
    }

    @Override
    public void convert(VH holder, ToolModel data, int position) {
        ImageView imageView = holder.getView(R.id.iv_img);
        // The model carries a resource id, so the icon is set directly instead of being loaded
        // through ImageUtil.
        imageView.setImageResource(data.getIconResId());
        holder.setText(R.id.tv_name, data.getName());

        holder.itemView.setOnClickListener(view -> {
            // Reports the adapter position, not the entry's own id. Because id 4 is absent in
            // initMineTools, position 4 holds the entry with id 5, so callers must not treat the
            // two as the same.
            if (onItemClickListener != null && !ButtonUtils.isFastDoubleClick()) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Builds the entries in display order with ids 0 to 13 except 4, reads the labels from the
     * given Context, and hands the list to setData.
     */
    public void initMineTools(Context context) {
        List<ToolModel> data = new ArrayList<>();
        data.add(new ToolModel(0, R.mipmap.groupdz, context.getString(R.string.group_order)));
        data.add(new ToolModel(1, R.mipmap.applyz, context.getString(R.string.shop_apply)));
        data.add(new ToolModel(2, R.mipmap.extensionz, context.getString(R.string.my_spread)));
        data.add(new ToolModel(3, R.mipmap.taskz, context.getString(R.string.my_task)));
        data.add(new ToolModel(5, R.mipmap.journalismz, context.getString(R.string.news_information)));
        data.add(new ToolModel(6, R.mipmap.feedbackz, context.getString(R.string.feedback)));
        data.add(new ToolModel(7, R.mipmap.discountz, context.getString(R.string.coupon)));
        data.add(new ToolModel(8, R.mipmap.aftersalez, context.getString(R.string.after_sale_manage)));
        data.add(new ToolModel(9, R.mipmap.personalz, context.getString(R.string.personal_info)));
        data.add(new ToolModel(10, R.mipmap.receivingz, context.getString(R.string.receive_address)));
        data.add(new ToolModel(11, R.mipmap.trainz, context.getString(R.string.event_training)));
        data.add(new ToolModel(12, R.mipmap.invitees, context.getString(R.string.binding_invitees)));
        data.add(new ToolModel(13, R.mipmap.helpz, context.getString(R.string.help_notes)));
        setData(data);
    }
}
