/*
 * Binds live room cards, each showing a cover, live or not-live status, the host's avatar and
 * name, and the room title. A tap compares the user id stored in shared preferences with the
 * room's member id. On a match it opens the anchor (push) screen with the room's id, chatroom id
 * and push URL; otherwise it opens the audience screen for that room.
 */
package com.mivivan.easyrent.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.LiveRoomModel;
import com.mivivan.easyrent.model.PushLivingInfoModel;
import com.mivivan.easyrent.ui.live.HZBAudienceActivity;
import com.mivivan.easyrent.ui.live.HZBCameraAnchorActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class GoodLiveAdapter extends QuickAdapter<LiveRoomModel> {

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_good_live;
    }

    @Override
    public void convert(VH vh, LiveRoomModel item, int position) {
        final Context context = vh.itemView.getContext();
        ImageUtil.showImage(context, item.getLiveCover(), vh.getView(R.id.iv_img));

        TextView tvPlaying = vh.getView(R.id.tv_playing);
        TextView tvUnPlay = vh.getView(R.id.tv_un_play);
        // Status 1 shows the playing label with the watch count; any other status shows the
        // not-playing label instead, and both views are set on every bind so a recycled row holds
        // no stale state.
        if (item.getStatus() == 1) {
            tvPlaying.setVisibility(View.VISIBLE);
            tvUnPlay.setVisibility(View.GONE);

            tvPlaying.setText(context.getString(R.string.how_many_look, item.getWatchNum()));
        } else {
            tvPlaying.setVisibility(View.GONE);
            tvUnPlay.setVisibility(View.VISIBLE);
        }

        ImageUtil.showImage(context, item.getHeadPic(), vh.getView(R.id.iv_avatar));
        vh.setText(R.id.tv_name, item.getNickName());
        vh.setText(R.id.tv_title, item.getRoomTitle());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the id at tap time rather than at bind time, so a user who changes after
                // binding is still matched correctly.
                long id = SharePreferenceUtil.getLong(context, "id");
                if (id == item.getMemberId()) {
                    // 当前用户就是该直播间的主播，进入推流页面
                    PushLivingInfoModel model = new PushLivingInfoModel();
                    // The room id is a long narrowed to int, so only values within int range carry
                    // over unchanged.
                    model.id = (int) item.getId();
                    model.chatroomId = item.getChatroomId();
                    model.pushUrl = item.getPushUrl();
                    // Both branches cast the row's context to Activity, so the list must be
                    // inflated from an Activity context or the tap throws ClassCastException.
                    HZBCameraAnchorActivity.instance((Activity) context, model);
                } else {
                    // The chatroom id is parsed with Integer.parseInt, so an empty or non-numeric
                    // value throws NumberFormatException here.
                    HZBAudienceActivity.instance((Activity) vh.itemView.getContext(), (int) item.getId(), Integer.parseInt(item.getChatroomId()));
                }
            }
        });
    }
}
