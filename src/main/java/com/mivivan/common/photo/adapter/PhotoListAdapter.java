/*
 * Binds a list of PhotoBean items to grid cells. setData replaces the adapter's own copy of the
 * list. onBindViewHolder sizes each cell, shows its selected state and loads its image through
 * Glide. Each cell's tag holds the bean and its position, and one shared click listener reads them
 * back to call the registered OnPhotoListItemClickListener.
 */
package com.mivivan.common.photo.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivan.common.R;
import com.mivivan.common.photo.bean.PhotoBean;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapterHolder> {

    private final List<PhotoBean> mDataList = new ArrayList<>();

    private final int mSize;

    private OnPhotoListItemClickListener mOnPhotoListItemClickListener;

    public PhotoListAdapter(Context context) {
        // Cell side is a quarter of the screen width minus what dip2px returns for 20f; for a 1080
        // px screen where that is 60, (1080 - 60) / 4 = 255.
        mSize = (int) (((float) DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 20f)) / 4f);
    }

    /**
     * Copies entries into the adapter's own list, so later additions or removals in the caller's
     * list do not show; input rejected by ListUtils.isNotEmpty leaves the grid empty.
     */
    public void setData(List<PhotoBean> dataList) {
        mDataList.clear();
        if (ListUtils.isNotEmpty(dataList)) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public PhotoListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new PhotoListAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_photo_list,
                parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoListAdapterHolder holder, int position) {
        PhotoBean photoBean = mDataList.get(position);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Params are reset only when the height differs, since setLayoutParams requests a new
        // layout on every call.
        if (layoutParams.height != mSize) {
            layoutParams.height = mSize;
            holder.itemView.setLayoutParams(layoutParams);
        }

        // The tag pairs the bean with its position at bind time, giving the one shared listener
        // what it needs for any cell.
        Pair<PhotoBean, Integer> photoBeanWithPosition = new Pair<>(photoBean, position);
        holder.itemView.setTag(photoBeanWithPosition);
        holder.itemView.setOnClickListener(mOnItemClickListener);


        holder.mViewChoice.setSelected(photoBean.isSelected());

        // Asks Glide to size the image to mSize by mSize rather than to the source size.
        RequestOptions imgOptions = new RequestOptions().override(mSize, mSize);

        Glide.with(holder.mIvImg.getContext())
                .load(photoBean.getPath())
                .apply(imgOptions)
                .into(holder.mIvImg);
    }

    @Override
    public void onViewRecycled(PhotoListAdapterHolder holder) {
        //清空图片，避免复用的View显示旧图片
        holder.mIvImg.setImageBitmap(null);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * One instance serves all cells; taps are dropped while no item listener is set.
     */
    private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnPhotoListItemClickListener != null) {
                //noinspection unchecked
                Pair<PhotoBean, Integer> photoBeanWithPosition = (Pair<PhotoBean, Integer>) v.getTag();
                mOnPhotoListItemClickListener.onPhotoListItemClick(photoBeanWithPosition.first, photoBeanWithPosition.second);
            }
        }
    };

    public void setOnPhotoListItemClickListener(OnPhotoListItemClickListener onPhotoListItemClickListener) {
        mOnPhotoListItemClickListener = onPhotoListItemClickListener;
    }
}
