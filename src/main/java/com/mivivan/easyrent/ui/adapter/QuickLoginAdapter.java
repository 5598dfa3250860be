/*
 * Fills each row of the third-party login list with the provider name and nickname, and forwards
 * unbind clicks to an optional listener.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.QuickLoginModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;

/**
 * The member's quick-login (third-party) bindings, each with an unbind action.
 */
public class QuickLoginAdapter extends QuickAdapter<QuickLoginModel> {

    private OnItemClickListener onUnbindClickListener;

    public void setOnUnbindClickListener(OnItemClickListener onUnbindClickListener) {
        this.onUnbindClickListener = onUnbindClickListener;
    }

    @Override
    public void convert(VH holder, QuickLoginModel data, int position) {
        Context context = holder.itemView.getContext();
        // Type 1 is shown as WeChat; any other type as unknown.
        holder.setText(R.id.tv_name, data.getType() == 1 ? context.getString(R.string.wechat) : context.getString(R.string.unknown));
        holder.setText(R.id.tv_nick_name, data.getNickName());
        holder.getView(R.id.tv_unbind).setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick()) return;
            // Reports the position captured when the row was bound; with no listener set the click
            // does nothing.
            if (onUnbindClickListener != null) onUnbindClickListener.onItemClick(position);
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_quick_login;
    }
}
