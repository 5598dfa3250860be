/*
 * Shows a list of image URLs as a grid, loading each into an item_grid_image cell with Glide, and
 * in add mode puts an upload tile in front of the images. The rule that ties every method
 * together: while isAdd is set and fewer than maxCount images exist, position 0 is the tile and
 * each image sits at its data index plus one; once the list is full the tile disappears and
 * positions equal indices. getItemCount, onBindViewHolder and both click handlers each apply this
 * rule, so a change to it must be made in all of them. Tile clicks go to onAddClick, image clicks
 * report the data index, and delete removes the item and reports its index.
 */
package com.mivivan.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivan.common.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.GridImageViewHolder> {
    /**
     * Upper limit of images in add mode; when the list reaches it the add tile is hidden.
     */
    private int maxCount = 9;
    private List<String> data;
    /**
     * When false there is no tile, positions equal data indices and delete icons stay hidden.
     */
    private boolean isAdd = false;

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * With no list set, this returns a new empty list that is not stored, so adding to it does not
     * reach the adapter.
     */
    public List<String> getData() {
        if (data == null) {
            return new ArrayList<>();
        } else {
            return data;
        }
    }

    /**
     * The list is kept as given, not copied, so outside edits show only after another notify.
     */
    public void setData(List<String> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public void appendItem(String img) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        int size = data.size();
        data.add(img);
        // Reaching maxCount removes the tile and shifts every image back one position, so a single
        // insert notice would be wrong; with maxCount 9, the ninth add refreshes everything.
        if (data.size() == maxCount) {
            notifyDataSetChanged();
        } else {
            // Below maxCount only the new item is announced; the add slot holds position 0, so
            // data index size sits at position size + 1.
            notifyItemInserted(size + 1);
        }
    }


    private OnImageOperationListener onImageOperationListener;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public void setOnImageOperationListener(OnImageOperationListener onImageOperationListener) {
        this.onImageOperationListener = onImageOperationListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    @Override
    public GridImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(GridImageViewHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default);
        // While the add slot is shown at position 0, image indices are shifted by one
        if (isAdd) {
            // With maxCount 9 and 3 images, positions run 0 to 3 and position 2 binds data index
            // 1.
            if (position == 0 && (data == null || data.size() < maxCount)) {
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivImg.setImageResource(R.mipmap.uploadn);
            } else if (this.data.size() < maxCount) {
                holder.ivDelete.setVisibility(View.VISIBLE);
                String url = data.get(position - 1);
                Glide.with(holder.ivImg.getContext()).load(url).apply(options).into(holder.ivImg);
            } else {
                holder.ivDelete.setVisibility(View.VISIBLE);
                String url = data.get(position);
                Glide.with(holder.ivImg.getContext()).load(url).apply(options).into(holder.ivImg);
            }
        } else {
            holder.ivDelete.setVisibility(View.GONE);
            String url = data.get(position);
            Glide.with(holder.ivImg.getContext()).load(url).apply(options).into(holder.ivImg);
        }

        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bind, because
                // items can move without being rebound.
                int position = holder.getAdapterPosition();
                if (isAdd) {
                    // Same mapping as in the bind, so the listener gets the data index of the
                    // image that was shown.
                    if (position == 0 && (data == null || data.size() < maxCount)) {
                        if (onImageOperationListener != null) {
                            onImageOperationListener.onAddClick();
                        }
                    } else if (data.size() < maxCount) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position - 1);
                        }
                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Below maxCount the tile offsets positions; with 3 of 9 images, position 3
                // becomes data index 2.
                if (data.size() < maxCount) {
                    position--;
                }
                data.remove(position);
                // A full refresh is needed because removing from a full list brings the tile back
                // at position 0, shifting every image.
                notifyDataSetChanged();
                if (onItemDeleteListener != null) {
                    // The listener gets the data index of the item already removed.
                    onItemDeleteListener.onItemDelete(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (isAdd) {
            // With maxCount 9: 9 images give 9 cells, 3 images give 4, and no list gives just the
            // tile.
            if (data != null && data.size() >= maxCount) {
                return data.size();
            } else {
                return data == null ? 1 : data.size() + 1;
            }
        } else {
            return data == null ? 0 : data.size();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public interface OnImageOperationListener {
        void onAddClick();
    }

    public class GridImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * ivDelete is shown only on image cells in add mode.
         */
        ImageView ivImg, ivDelete;

        public GridImageViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }

    }

}
