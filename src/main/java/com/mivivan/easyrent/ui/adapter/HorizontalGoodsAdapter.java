/*
 * Binds goods to rows of the item_horizontal_goods layout, showing the image, name, final price
 * and comment count. A row tap goes to a listener the host supplies if one is set. Otherwise it
 * opens the goods detail screen straight away.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class HorizontalGoodsAdapter extends QuickAdapter<GoodsModel> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(VH holder, GoodsModel data, final int position) {
        Context context = holder.itemView.getContext();
        ImageUtil.showImage(context,data.getProductPic(),(ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name,data.getProductName());
        holder.setText(R.id.tv_price,context.getString(R.string.show_money,data.getFinalPrice()));
        // The tv_browser view shows the comment count, turned into a string so setText takes it as
        // text and not as a resource id.
        holder.setText(R.id.tv_browser,String.valueOf(data.getCommentNum()));

        holder.itemView.setOnClickListener(view -> {
            if (!ButtonUtils.isFastDoubleClick()){
                // A supplied listener replaces the default action completely. It gets only the
                // position, so it must look up the item itself.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }else {
                    // By default, the goods' own type and id decide which detail screen opens.
                    GoodsDetailActivity.instance(view.getContext(),data.getType(),data.getId());
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_horizontal_goods;
    }
}
