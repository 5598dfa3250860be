/*
 * Generic RecyclerView adapter over a list of items, where subclasses choose a layout per view
 * type through getLayoutId and fill each row in convert. VH inflates that layout and caches child
 * views by id, so convert can call setText or setVisibility with plain ids. Each change method
 * edits the list and then notifies the RecyclerView.
 */
package com.mivivan.common.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    private List<T> mData;

    public QuickAdapter() {
        mData = new ArrayList<T>();
    }

    /**
     * The given list is kept by reference, so it is shared with the caller.
     */
    public QuickAdapter(List<T> data) {
        this.mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        // A null list is swapped for an empty one so getItemCount and the add methods keep
        // working.
        this.mData = data == null ? new ArrayList<T>(0) : data;
        this.notifyDataSetChanged();
    }

    public void appendData(List<T> data) {
        if (data == null) {
            return;
        }
        // The count before adding is where the new range starts; with 5 items, appending 3
        // notifies positions 5 to 7 as inserted.
        int position = this.getItemCount();
        this.mData.addAll(data);
        notifyItemRangeInserted(position, data.size());
    }

    public void addItem(T t) {
        mData.add(t);
        notifyDataSetChanged();
    }

    public void removeIndex(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(T t) {
        mData.remove(t);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public QuickAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return VH.get(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The item is found by position and handed to the subclass along with that position.
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public abstract void convert(VH holder, T t, int position);

    public abstract int getLayoutId(int viewType);

    public static class VH extends RecyclerView.ViewHolder {

        /**
         * Child views by id, filled lazily by getView so each id is searched for once per holder.
         */
        private SparseArray<View> mViews;
        private View mConvertView;

        private VH(View itemView) {
            super(itemView);
            mConvertView = itemView;
            mViews = new SparseArray<View>();
        }

        public static VH get(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            VH holder = new VH(itemView);
            return holder;
        }

        // Looks up a child view once and caches it by id
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // Unchecked cast: the type the caller assigns to must match the real view, or a
            // ClassCastException is thrown there.
            return (T) view;
        }

        public void setText(int viewId, String text) {
            TextView tv = getView(viewId);
            tv.setText(text);
        }

        public void setVisibility(int viewId, boolean visibility) {
            View textView = getView(viewId);
            if (visibility) {
                textView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so a hidden view takes no space in the row.
                textView.setVisibility(View.GONE);
            }
        }
    }
}
