/*
 * Renders live rooms as cards. Each card shows the cover, either a viewer count or a not-live
 * label, the praise count, the title, and a three-column grid of the room's products drawn by a
 * nested LiveGoodsImageAdapter. The list is held in mData: setData replaces it, and appendData or
 * addItem extend it. Tapping a card compares the room's member id with the "id" value stored in
 * shared preferences. A match opens the anchor screen for pushing the user's own stream; any other
 * value opens the audience screen.
 */
package com.mivivan.easyrent.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.LiveRoomModel;
import com.mivivan.easyrent.model.PushLivingInfoModel;
import com.mivivan.easyrent.ui.live.HZBAudienceActivity;
import com.mivivan.easyrent.ui.live.HZBCameraAnchorActivity;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有直播Adapter
 */
public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.LiveViewHolder> {

    /**
     * Stays null until setData is first called; getItemCount reports 0 in that state.
     */
    private List<LiveRoomModel> mData;

    public void setData(List<LiveRoomModel> data) {
        // A null argument is swapped for an empty list, so later reads always find a list, and
        // every row is redrawn.
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void appendData(List<LiveRoomModel> data) {
        if (data == null) {
            return;
        }
        // The count before the add is the position of the first new row. For example, 10 rows plus
        // 4 appended notifies positions 10 to 13 only, so existing rows are not rebound.
        int startPosition = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(startPosition, data.size());
    }

    public void addItem(LiveRoomModel item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public LiveRoomModel getItem(int position) {
        return mData.get(position);
    }

    @NonNull
    @Override
    public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live, parent, false);
        return new LiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        LiveRoomModel item = getItem(position);
        ImageUtil.showImage(context, item.getLiveCover(), holder.ivImg);
        // Status 1 counts as live; every other status shows the not-live label. Both branches set
        // both views because recycled holders keep whatever visibility the previous row left.
        if (item.getStatus() == 1) {    // 直播中
            holder.tvPlaying.setVisibility(View.VISIBLE);
            holder.tvUnPlay.setVisibility(View.GONE);
            holder.tvPlaying.setText(context.getString(R.string.how_many_look, item.getWatchNum()));
        } else {
            holder.tvPlaying.setVisibility(View.GONE);
            holder.tvUnPlay.setVisibility(View.VISIBLE);
        }
        holder.tvPraise.setText(String.valueOf(item.getPraiseNum()));
        holder.tvTitle.setText(item.getRoomTitle());
        // Each holder owns its product adapter, created once in the holder constructor; binding
        // only swaps in this room's product list and reattaches the adapter.
        holder.adapter.setData(item.getPmsProducts());
        holder.recyclerView.setAdapter(holder.adapter);
        // A fresh listener is attached on every bind, so a tap always acts on the room currently
        // shown in this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signed-in member id is read from shared preferences under the key "id".
                // Equality with the room owner's id decides between streaming and watching.
                if (SharePreferenceUtil.getLong(context, "id") == item.getMemberId()){
                    //进入自己的直播
                    PushLivingInfoModel pushLivingInfoModel = new PushLivingInfoModel();
                    // The room id is narrowed from long to int; values past the int range would
                    // wrap.
                    pushLivingInfoModel.id = (int)item.getId();
                    pushLivingInfoModel.chatroomId = item.getChatroomId();
                    pushLivingInfoModel.pushUrl = item.getPushUrl();
                    // The item's context is cast to Activity, so this list must be hosted directly
                    // in an activity.
                    HZBCameraAnchorActivity.instance((Activity) context, pushLivingInfoModel);
                }else{
                    // The room id is narrowed to int here, and the chatroom id string is parsed as
                    // a decimal int, so it must hold only digits within int range.
                    HZBAudienceActivity.instance((Activity) holder.itemView.getContext(), (int)item.getId(),Integer.parseInt(item.getChatroomId()));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class LiveViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvPlaying;
        TextView tvUnPlay;
        TextView tvPraise;
        TextView tvTitle;
        RecyclerView recyclerView;
        LiveGoodsImageAdapter adapter;

        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvPlaying = itemView.findViewById(R.id.tv_playing);
            tvUnPlay = itemView.findViewById(R.id.tv_un_play);
            tvPraise = itemView.findViewById(R.id.tv_praise);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.rv_list);
            // Products are laid out three per row; LiveGoodsImageAdapter shows at most three
            // cells, so they fit on one row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new LiveGoodsImageAdapter();
            recyclerView.setAdapter(adapter);
        }
    }
}
