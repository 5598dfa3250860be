/*
 * Binds each group-buy entry to a row of the item_group_buy layout, showing the organiser's round
 * avatar, name and an HTML-styled group summary. Presses on the row's join button are handed to a
 * listener the host supplies through setOnItemClickListener, along with the row position.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GroupBuyModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.utils.ImageUtil;

public class GroupBuyAdapter extends QuickAdapter<GroupBuyModel> {

    /**
     * Null until setOnItemClickListener is called; while it is null, join presses do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(VH holder, GroupBuyModel data, final int position) {
        Context context = holder.itemView.getContext();
        // The avatar goes into iv_img through the circular avatar loader, not the plain image
        // loader used by the other adapters.
        ImageUtil.showCircleAvatar(context,data.getIcon(),(ImageView) holder.getView(R.id.iv_img));

        holder.setText(R.id.tv_name,data.getUsername());
        TextView infoView = (TextView)holder.getView(R.id.tv_info);
        // The string resource is filled with the group count and the "less" count, then parsed as
        // HTML, so markup inside the resource can style parts of the text.
        infoView.setText(Html.fromHtml(context.getString(R.string.show_group_info,data.getGroupCount(),data.getLessCount())));

        Button joinView = (Button)holder.getView(R.id.btn_join);
        joinView.setOnClickListener(v -> {
            // Presses that isFastDoubleClick flags are dropped, and so are presses made before any
            // listener is set.
            if (!ButtonUtils.isFastDoubleClick() && onItemClickListener != null){
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_group_buy;
    }
}
