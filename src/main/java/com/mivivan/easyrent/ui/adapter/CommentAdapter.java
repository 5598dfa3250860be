/*
 * Shows comments with avatar, nickname, text, time, a reply button, and either the author's
 * replies or a link to all replies. Each row embeds another CommentAdapter of type 1 for its
 * replies, and type 1 hides the reply button. Taps go to OnCommentListener: delete, reply and
 * look-reply report the comment's position, while a delete inside the nested list becomes
 * deleteReply with the parent's position and the reply's index.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CommentBean;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private List<CommentBean> mData;

    private OnCommentListener onCommentListener;

    /**
     * 1 marks a nested reply list and hides the reply button; any other value shows it.
     */
    private int type;

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A null list becomes an empty one. The given list is kept by reference and every row is
     * redrawn.
     */
    public void setData(List<CommentBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Requires a prior setData, since mData starts null. The insert starts at the old count, for
     * example 5 new rows at index 15.
     */
    public void appendData(List<CommentBean> data) {
        if (data == null) {
            return;
        }
        int size = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(size, data.size());
    }

    public CommentBean getItem(int index) {
        return mData.get(index);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        CommentBean data = getItem(position);
        ImageUtil.showImage(context, data.getReleaseMemberInfo().getHeadPic(), holder.ivHead);
        holder.tvNickname.setText(data.getReleaseMemberInfo().getNickName());
        // Delete is offered only when isDel is 1 and the comment is not yet deleted (deleteStatus
        // 0).
        holder.tvDelete.setVisibility(data.getIsDel() == 1 && data.getDeleteStatus() == 0 ? View.VISIBLE : View.GONE);
        // A deleted comment (deleteStatus 1) shows the deleted placeholder in grey instead of its
        // text.
        holder.tvContent.setText(data.getDeleteStatus() == 1 ? context.getString(R.string.deleted) : data.getCommentContent());
        holder.tvContent.setTextColor(context.getResources().getColor(data.getDeleteStatus() == 1 ? R.color.color_999999 : R.color.color_EEEEEE));
        holder.tvTime.setText(data.getCreateDate());
        holder.tvReply.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // The link first follows the reply button's visibility, but the reply-count branch below
        // always overrides it.
        holder.llReply.setVisibility(holder.tvReply.getVisibility());
        holder.tvReplyNum.setText(context.getString(R.string.all_reply_num, data.getReplyNum()));

        // For example, 4 replies with no author replies loaded shows the see-all link; 4 replies
        // with a non-empty author list shows that list instead; 0 replies hides both.
        if (data.getReplyNum() > 0) {
            if (data.getAuthorCommentList() == null || data.getAuthorCommentList().size() <= 0) {
                holder.llReply.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);
            } else {
                holder.llReply.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.VISIBLE);
                // The nested adapter is reused with the holder, so its replies are replaced on
                // every bind.
                holder.adapter.setData(data.getAuthorCommentList());
                holder.recyclerView.setAdapter(holder.adapter);
            }
        } else {
            holder.llReply.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
        }

        holder.tvDelete.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                if (onCommentListener != null) {
                    // Each of these three taps passes the double-click filter and reports the
                    // position captured at bind time.
                    onCommentListener.deleteComment(position);
                }
            }
        });

        holder.tvReply.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                if (onCommentListener != null) {
                    onCommentListener.replyClick(position);
                }
            }
        });

        holder.llReply.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                if (onCommentListener != null) {
                    onCommentListener.lookReply(position);
                }
            }
        });

        // The listener is replaced on every bind so that it captures this row's position. Only
        // deleteComment is forwarded, as deleteReply(comment position, reply index); the other
        // callbacks do nothing.
        holder.adapter.setOnCommentListener(new OnCommentListener() {
            @Override
            public void replyClick(int index) {

            }

            @Override
            public void lookReply(int index) {

            }

            @Override
            public void deleteComment(int index) {
                if (onCommentListener != null) {
                    onCommentListener.deleteReply(position, index);
                }
            }

            @Override
            public void deleteReply(int atPosition, int index) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        ImageView ivHead;
        TextView tvNickname;
        TextView tvDelete;
        TextView tvContent;
        TextView tvTime;
        TextView tvReply;
        TextView tvReplyNum;
        LinearLayout llReply;
        RecyclerView recyclerView;

        CommentAdapter adapter;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvReply = itemView.findViewById(R.id.tv_reply);
            tvReplyNum = itemView.findViewById(R.id.tv_reply_num);
            llReply = itemView.findViewById(R.id.ll_reply);
            recyclerView = itemView.findViewById(R.id.rv_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            // Each holder creates its own reply adapter, fixed to type 1, in a vertical list.
            adapter = new CommentAdapter();
            adapter.setType(1);
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Row action callbacks. The index is the row position at bind time; for deleteReply the first
     * argument is the comment's position and the second is the reply's position in its nested
     * list.
     */
    public interface OnCommentListener {

        void replyClick(int index);

        void lookReply(int index);

        void deleteComment(int index);

        void deleteReply(int atPosition, int index);

    }
}
