/*
 * Shows up to three product thumbnails for a live room, with a count overlay on the last cell
 * shown.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.utils.ImageUtil;

public class LiveGoodsImageAdapter extends QuickAdapter<GoodsModel> {
    
    @Override
    public int getItemCount() {
        // Caps rows at three whatever the list length: 2 products give 2 rows, 7 give 3.
        return super.getItemCount() <= 3 ? super.getItemCount() : 3;
    }

    @Override
    public void convert(VH holder, GoodsModel item, int position) {
        Context context = holder.itemView.getContext();
        ImageUtil.showImage(context, item.getProductPic(), (ImageView) holder.getView(R.id.iv_img));
        RelativeLayout rlMask = (RelativeLayout) holder.getView(R.id.rl_mask);
        // The mask goes on the last visible cell and shows the full list size, not the capped
        // count. With 7 products, the third cell shows 7; with 2, the second shows 2.
        if (position + 1 == getItemCount()) {
            rlMask.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_count, context.getString(R.string.many_piece, getData().size()));
        } else {
            rlMask.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_live_goods_image;
    }
}
