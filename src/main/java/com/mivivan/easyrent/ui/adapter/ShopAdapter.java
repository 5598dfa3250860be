/*
 * Lists shops as rows with a logo loaded through ImageUtil and the shop name. Tapping a row opens
 * the shop screen for that shop's id.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.shop.ShopActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class ShopAdapter extends QuickAdapter<ShopModel> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_shop;
    }

    @Override
    public void convert(VH holder, ShopModel data, int position) {
        Context context = holder.itemView.getContext();

        ImageView imageView = holder.getView(R.id.iv_logo);
        ImageUtil.showImage(context, data.getLogo(), imageView);
        holder.setText(R.id.tv_name, data.getShopName());

        // The listener is set again on each bind, so a recycled row opens the shop it currently
        // shows, not an earlier one.
        holder.itemView.setOnClickListener(view -> {
            // Taps for which ButtonUtils.isFastDoubleClick reports true are dropped, and no screen
            // starts for them.
            if (!ButtonUtils.isFastDoubleClick()) {
                ShopActivity.instance(view.getContext(), data.getId());
            }
        });
    }
}
