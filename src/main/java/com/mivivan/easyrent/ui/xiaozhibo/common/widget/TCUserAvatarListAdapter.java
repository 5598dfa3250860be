/*
 * Keeps an in-memory list of room members, leaving out the anchor id given at construction and
 * holding each non-null user id at most once, with the newest member at position 0. addItem and
 * removeItem change the list and send the matching RecyclerView notification, and binding loads
 * each avatar through TCUtils.showPicWithUrl with a default face.
 */
package com.mivivan.easyrent.ui.xiaozhibo.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.xiaozhibo.common.msg.TCSimpleUserInfo;
import com.mivivan.easyrent.ui.xiaozhibo.common.utils.TCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Avatars of the members watching the room, newest first; the anchor is not listed.
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<TCUserAvatarListAdapter.AvatarViewHolder> {
    private final Context mContext;
    private final String mPusherId;
    /**
     * Change this only through addItem and removeItem, so every change is paired with its notify
     * call.
     */
    private final List<TCSimpleUserInfo> mUserAvatarList = new ArrayList<>();

    public TCUserAvatarListAdapter(Context context, String pusherId) {
        mContext = context;
        mPusherId = pusherId;
    }

    /**
     * @return false when the member is the anchor or is listed already
     */
    public boolean addItem(TCSimpleUserInfo userInfo) {
        // userInfo must not be null; a member with a null id is never taken for the anchor.
        if (userInfo.userid != null && userInfo.userid.equals(mPusherId)) {
            return false;
        }
        // Listed entries with a null id never match, so members whose id is null are added on
        // every call.
        for (TCSimpleUserInfo info : mUserAvatarList) {
            if (info.userid != null && info.userid.equals(userInfo.userid)) {
                return false;
            }
        }
        // Inserting at 0 and notifying only position 0 lets the RecyclerView add just the new row.
        mUserAvatarList.add(0, userInfo);
        notifyItemInserted(0);
        return true;
    }

    public void removeItem(String userId) {
        for (int i = 0; i < mUserAvatarList.size(); i++) {
            // Only the first match is removed; an unknown or null id leaves the list unchanged.
            if (mUserAvatarList.get(i).userid != null && mUserAvatarList.get(i).userid.equals(userId)) {
                mUserAvatarList.remove(i);
                // Notifies the index the item had, e.g. removing the third member notifies
                // position 2.
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AvatarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        // An empty or null avatar address shows R.drawable.face instead.
        TCUtils.showPicWithUrl(mContext, holder.ivAvatar, mUserAvatarList.get(position).avatar, R.drawable.face);
    }

    @Override
    public int getItemCount() {
        return mUserAvatarList.size();
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;

        AvatarViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
