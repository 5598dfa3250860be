/*
 * Inflates the order spec row layout for each item but binds no data, so every row shows the
 * layout exactly as it is defined.
 */
package com.mivivan.easyrent.ui.adapter;

import androidx.annotation.NonNull;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;

public class OrderSpecAdapter extends QuickAdapter<Object> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_order_spec;
    }

    @Override
    public void convert(@NonNull VH vh, Object data, int position) {
    }

}
