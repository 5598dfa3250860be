/*
 * Drives an evaluation form with one row per goods item: a star rating, a comment box and a grid
 * of attached pictures. Edits are written straight into the row's EvaluateGoodsModel, so getData
 * afterwards returns the user's input. Picking a picture is left to the host through
 * OnItemClickListener. The host then passes the result to addPositionImage, which updates that
 * model and rebinds the row.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.adapter.GridImageAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.EvaluateGoodsModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluateAdapter extends RecyclerView.Adapter<OrderEvaluateAdapter.OrderEvaluateViewHolder> {
    private List<EvaluateGoodsModel> mData;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<EvaluateGoodsModel> getData() {
        return mData;
    }

    public void setData(List<EvaluateGoodsModel> data) {
        // A null list is replaced by an empty one, so getItemCount and appendData work on a real
        // list after this call.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void appendData(List<EvaluateGoodsModel> data) {
        if (data == null) {
            return;
        }

        // The count before adding is the first new position. For example, with 4 rows and 3 new
        // items, rows 4 to 6 are reported as inserted.
        int startPos = getItemCount();
        mData.addAll(data);
        notifyItemRangeInserted(startPos, data.size());
    }

    public EvaluateGoodsModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public OrderEvaluateAdapter.OrderEvaluateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_evaluate, parent, false);
        return new OrderEvaluateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderEvaluateAdapter.OrderEvaluateViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        EvaluateGoodsModel model = getItem(position);

        ImageUtil.showImage(context, model.getProductPic(), holder.ivImg);
        holder.tvName.setText(model.getProductName());
        holder.tvSpec.setText(model.getSkuDesc());

        // The old listener is removed before setRating so refilling a recycled row does not write
        // this score into the previous row's model.
        holder.rbGoods.setOnRatingBarChangeListener(null);
        holder.rbGoods.setRating(model.getScore());
        holder.rbGoods.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            model.setScore(rating);
            holder.tvScore.setText(context.getString(R.string.show_score, rating));
        });
        holder.tvScore.setText(context.getString(R.string.show_score, model.getScore()));

        // The watcher from the previous bind is removed before setText, just as with the rating
        // listener. Otherwise the new row's text would be written into the old row's model.
        if (holder.textWatcher != null) {
            holder.etContent.removeTextChangedListener(holder.textWatcher);
        }
        holder.etContent.setText(model.getCommentContent());
        holder.textWatcher = (new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                model.setCommentContent(s.toString());
            }
        });
        holder.etContent.addTextChangedListener(holder.textWatcher);

        // The counter and the grid both read the model's image list, so any image added to or
        // deleted from it shows up the next time the row is bound.
        holder.tvNumber.setText(context.getString(R.string.show_comment_media_number, model.getImageList().size()));
        holder.adapter.setData(model.getImageList());
        // A request for a new image reports this row's position. The host later passes that
        // position to addPositionImage.
        holder.adapter.setOnImageOperationListener(() -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        // After the grid deletes an image, the comma-joined images string is rebuilt from the
        // model's list so the string and the list stay in step.
        holder.adapter.setOnItemDeleteListener(pos -> model.setImages(TextUtils.join(",", model.getImageList())));
        // Setting the adapter again on every bind makes the inner grid drop its old views and lay
        // out this row's images.
        holder.recyclerView.setAdapter(holder.adapter);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Adds an image to the row at pos and rebuilds the comma-joined string. For example, a list of
     * a.jpg and b.jpg becomes "a.jpg,b.jpg". notifyItemChanged then rebinds the row so the counter
     * and the grid update.
     */
    public void addPositionImage(int pos, String image) {
        EvaluateGoodsModel model = getItem(pos);
        model.getImageList().add(image);
        model.setImages(TextUtils.join(",", model.getImageList()));
        notifyItemChanged(pos);
    }

    class OrderEvaluateViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName;
        TextView tvSpec;
        TextView tvScore;
        RatingBar rbGoods;
        EditText etContent;
        /**
         * The watcher currently attached to etContent, kept so the next bind can remove it.
         */
        TextWatcher textWatcher;
        TextView tvNumber;
        RecyclerView recyclerView;

        GridImageAdapter adapter;

        public OrderEvaluateViewHolder(View itemView) {
            super(itemView);

            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSpec = itemView.findViewById(R.id.tv_spec);
            tvScore = itemView.findViewById(R.id.tv_score);
            rbGoods = itemView.findViewById(R.id.rb_goods);
            etContent = itemView.findViewById(R.id.et_content);
            tvNumber = itemView.findViewById(R.id.tv_number);
            recyclerView = itemView.findViewById(R.id.rv_list);
            // Each holder creates its inner grid adapter once: three columns wide, with adding
            // enabled and a limit of nine. Nested scrolling is turned off so the grid scrolls with
            // the outer list instead of on its own.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));

            adapter = new GridImageAdapter();
            adapter.setAdd(true);
            adapter.setMaxCount(9);
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

}
