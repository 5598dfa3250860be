/*
 * Shows signed-up people as avatar images only: each String item is handed to ImageUtil, which
 * loads it into the row's iv_avatar.
 */
package com.mivivan.easyrent.ui.project.activity.adapter;

import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.utils.ImageUtil;

public class SignAdapter extends QuickAdapter<String> {
    @Override
    public int getLayoutId(int type) {
        return R.layout.item_sign_person;
    }

    @Override
    public void convert(VH holder, String item, int position) {
        ImageUtil.showImage(holder.itemView.getContext(), item, (ImageView) holder.getView(R.id.iv_avatar));
    }
}
