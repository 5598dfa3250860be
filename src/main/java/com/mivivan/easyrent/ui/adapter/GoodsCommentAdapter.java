/*
 * Shows product reviews: each row has the reviewer's round avatar, name, date, a star rating with
 * its score text, the comment, and a four-column grid of attached images. The images come from one
 * comma-separated string that is split into a list for the holder's GridImageAdapter. The list is
 * empty until setData is called, and appendData needs that call to have been made first.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.adapter.GridImageAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsCommentModel;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsCommentAdapter extends RecyclerView.Adapter<GoodsCommentAdapter.GoodsCommentViewHolder> {

    /**
     * Null until setData; after that it is the caller's own list, which appendData then adds to.
     */
    private List<GoodsCommentModel> mData;

    public GoodsCommentAdapter() {
    }

    public void setData(List<GoodsCommentModel> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * A null batch is ignored; otherwise only the new range is reported, so 4 rows plus 2 new ones
     * marks rows 4 and 5 as inserted.
     */
    public void appendData(List<GoodsCommentModel> data) {
        if (data == null) {
            return;
        }
        int start = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public GoodsCommentModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public GoodsCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsCommentViewHolder holder, int position) {
        GoodsCommentModel item = getItem(position);

        ImageUtil.showCircleAvatar(holder.itemView.getContext(), item.getMemberHeadPic(), holder.ivAvatar);
        holder.tvName.setText(item.getMemberNickName());
        holder.tvTime.setText(item.getCreateDate());

        // The same score drives both the star bar and the formatted show_score text.
        holder.rbScore.setRating(item.getScore());
        holder.tvScore.setText(holder.itemView.getContext().getString(R.string.show_score, item.getScore()));
        holder.tvContent.setText(item.getCommentContent());

        if (item.getImages() != null) {
            // Splits on commas, so "a,b" gives two entries and an empty string gives a single
            // empty entry; Arrays.asList returns a fixed-size list that cannot be added to or
            // removed from.
            holder.adapter.setData(Arrays.asList(item.getImages().split(",")));
        } else {
            // A null image string still resets the grid with an empty list, so a recycled row does
            // not show the previous review's images.
            holder.adapter.setData(new ArrayList<>());
        }
        // Sets the holder's adapter again so the inner grid is laid out for the new image list.
        holder.recyclerView.setAdapter(holder.adapter);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds every child view once, then builds the four-column image grid and its adapter, both
     * reused on every bind.
     */
    class GoodsCommentViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAvatar;
        TextView tvName;
        TextView tvTime;
        RatingBar rbScore;
        TextView tvScore;
        TextView tvContent;
        RecyclerView recyclerView;
        GridImageAdapter adapter;

        public GoodsCommentViewHolder(View itemView) {
            super(itemView);

            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            rbScore = itemView.findViewById(R.id.rb_score);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvContent = itemView.findViewById(R.id.tv_content);
            recyclerView = itemView.findViewById(R.id.rv_list);

            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 4);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new GridImageAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
