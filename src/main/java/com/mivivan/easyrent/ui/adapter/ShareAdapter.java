/*
 * Binds share entries into rows of the item_share layout, filling the single name text view with
 * each entry's text.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.ShareBean;

public class ShareAdapter extends QuickAdapter<ShareBean> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_share;
    }

    @Override
    public void convert(VH holder, ShareBean data, int position) {
        Context context = holder.itemView.getContext();
        holder.setText(R.id.tv_name, data.getText());
    }
}
