/*
 * Shows chat contacts with name, phone plus address, and most recent order time. The send button
 * builds a one-to-one ChatInfo from the contact's member id and name and opens ChatActivity. The
 * delete button reports the row position to the OnItemClickListener.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.View;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CommunicateModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.ui.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class CommunicationAdapter extends QuickAdapter<CommunicateModel> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(VH holder, CommunicateModel data, int position) {
        holder.setText(R.id.tv_name, data.getChatMemberName());
        // Phone and address are joined with no separator.
        holder.setText(R.id.tv_info, data.getChatPhone() + data.getAddress());
        holder.setText(R.id.tv_time, data.getRecentOrderTime());
        holder.getView(R.id.tv_send).setOnClickListener(v -> {
            // This double-click check is keyed on the send button's id.
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_send)) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(String.valueOf(data.getChatMemberId()));
                chatInfo.setChatName(data.getChatMemberName());
                // C2C marks a one-to-one conversation rather than a group.
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                ChatActivity.instance(v.getContext(), chatInfo);
            }
        });

        // This tap is passed on without a double-click check, using the position captured at bind
        // time.
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_communication;
    }

}
