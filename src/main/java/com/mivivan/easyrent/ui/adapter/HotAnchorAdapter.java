/*
 * Binds hot anchors to rows of the item_hot_anchor layout, showing a round avatar and nickname.
 * Tapping a row, unless isFastDoubleClick flags the tap, opens that anchor's detail screen by the
 * user's id.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.live.AnchorDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class HotAnchorAdapter extends QuickAdapter<UserModel> {

    @Override
    public void convert(VH holder, UserModel data, final int position) {
        Context context = holder.itemView.getContext();

        ImageUtil.showCircleAvatar(context,data.getHeadPic(),(ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name,data.getNickName());

        holder.itemView.setOnClickListener(view -> {
            if (!ButtonUtils.isFastDoubleClick()){
                // The anchor screen opens with the context captured at bind time and the anchor's
                // user id.
                AnchorDetailActivity.instance(context,data.getId());
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_hot_anchor;
    }
}
