/*
 * Binds each string to the tv_name view of an item_category_tag row.
 */
package com.mivivan.easyrent.ui.adapter;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;

public class CategoryTagAdapter extends QuickAdapter<String> {

    @Override
    public void convert(VH holder, String data, int position) {
        holder.setText(R.id.tv_name, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_category_tag;
    }

}
