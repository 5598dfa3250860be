/*
 * Passes construction through to HzbRecyclerAdapter in three forms and keeps no state of its own.
 * It also defines a row holder that looks up an avatar image view, and it overrides the base
 * class's create and bind hooks.
 */
package com.mivivan.easyrent.ui.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.live.widget.recyclerview.adapter.HzbRecyclerAdapter;

import java.util.List;

public class UserListAdapter extends HzbRecyclerAdapter {

    public UserListAdapter(Context context) {
        super(context);
    }

    public UserListAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Click and long-click listeners go straight to the base class, which does all the storing.
     */
    public UserListAdapter(Context context, List list, IOnItemCilick itemClickListener, IOnItemLongCilick itemLongClickListener) {
        super(context, list, itemClickListener, itemLongClickListener);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return null;
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {

    }

    /**
     * Caches the iv_avatar image view, found once in the row when the holder is built.
     */
    private class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
