/*
 * Shows plain keyword strings in the item_keyword layout. A row tap passes the row position to a
 * listener the host supplies, and taps are ignored while no listener is set.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.View;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;

public class KeywordAdapter extends QuickAdapter<String> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(VH holder, final String data, final int position) {
        holder.setText(R.id.tv_name,data);
        // No fast-double-click check is applied here, so repeated taps each reach the listener.
        // Only the position is passed on, not the keyword itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_keyword;
    }
}
