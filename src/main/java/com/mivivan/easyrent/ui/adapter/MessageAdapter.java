/*
 * Inflates the message item layout for each row and binds no data, so every row shows the layout
 * as defined.
 */
package com.mivivan.easyrent.ui.adapter;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;

public class MessageAdapter extends QuickAdapter<Object> {


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_message;
    }

    @Override
    public void convert(VH holder, Object item, int position) {

    }
}
