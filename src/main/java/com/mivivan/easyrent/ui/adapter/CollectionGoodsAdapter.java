/*
 * Shows saved goods with image, name, sale price and, for type 3 goods, a time unit after the
 * price. Tapping the row opens GoodsDetailActivity with the goods type and id. Tapping the close
 * icon only reports the position to OnItemClickListener and leaves the removal to the caller.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class CollectionGoodsAdapter extends QuickAdapter<GoodsModel> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(VH holder, GoodsModel data, int position) {
        Context context = holder.itemView.getContext();
        ImageUtil.showImage(context, data.getProductPic(), (ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, data.getProductName());
        holder.setText(R.id.tv_price, context.getString(R.string.show_money, data.getSalePrice()));
        // The unit shows only for type 3 with a positive timeType. Every other row clears it,
        // which matters because rows are recycled.
        if (data.getType() == 3 && data.getTimeType() > 0) {
            holder.setText(R.id.tv_unit, getShowUnit(context, data.getTimeType()));
        } else {
            holder.setText(R.id.tv_unit, "");
        }

        holder.getView(R.id.iv_close).setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                // The detail screen receives both the goods type and its id.
                GoodsDetailActivity.instance(v.getContext(), data.getType(), data.getId());
            }
        });
    }

    /**
     * Maps timeType 1 to 5 onto the hour, day, month, season and year unit strings. For example, 2
     * gives the day unit, and any value outside 1–5 gives an empty string.
     */
    private String getShowUnit(Context context, int timeType) {
        switch (timeType) {
            case 1:
                return context.getString(R.string.show_hour_unit);
            case 2:
                return context.getString(R.string.show_day_unit);
            case 3:
                return context.getString(R.string.show_month_unit);
            case 4:
                return context.getString(R.string.show_season_unit);
            case 5:
                return context.getString(R.string.show_year_unit);
        }
        return "";
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_collection_goods;
    }
}
