/*
 * Adapts a list of items to RecyclerView rows and leaves the row view, its holder and its binding
 * to subclasses. onCreateViewHolder asks the subclass for the view and then for the holder. It
 * then wires the holder's itemView so that taps and long presses report the row's current adapter
 * position to the listeners. Both bind paths lead into onMyBindViewHolder with a payload list,
 * which is empty for a full bind. The item count comes from mData.
 */
package com.mivivan.easyrent.ui.live.widget.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData whose subclasses make the row view (onCreateView), its holder
 * (createViewHolder) and fill it (onMyBindViewHolder); taps and long presses on a row go to the
 * item listeners.
 */
public abstract class HzbRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface IOnItemCilick {
        void onItemClick(View view, int position);
    }

    public interface IOnItemLongCilick {
        void onItemLongClick(View view, int position);
    }

    protected Context mContext;
    /**
     * Holds the list the constructor received, not a copy, so changes to it appear only after the
     * adapter is notified. A null list gives a count of zero.
     */
    protected List<T> mData;
    private IOnItemCilick mItemClickListener;
    private IOnItemLongCilick mItemLongClickListener;

    public HzbRecyclerAdapter(Context context) {
        // Starts with an empty ArrayList, so getItemCount has a list to size.
        this(context, new ArrayList<T>());
    }

    public HzbRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public HzbRecyclerAdapter(Context context, List<T> data, IOnItemCilick itemClickListener, IOnItemLongCilick itemLongClickListener) {
        this(context, data);
        mItemClickListener = itemClickListener;
        mItemLongClickListener = itemLongClickListener;
    }

    public void setOnItemClick(IOnItemCilick itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public abstract View onCreateView(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    /**
     * payloads is empty for a full bind; otherwise it carries the partial-update objects
     * RecyclerView collected for this position.
     */
    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = onCreateView(parent, viewType);
        final RecyclerView.ViewHolder holder = createViewHolder(view, viewType);
        // The position is read when the tap happens, not when the row was bound, because the row
        // may have moved since then. NO_POSITION, for a row being removed or not yet laid out,
        // drops the tap.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mItemLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                // Returns true to consume the long press only when a listener took it; otherwise
                // false lets the view handle the press as usual.
                return true;
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty list marks a full bind, the same as a payload-free call from RecyclerView.
        onMyBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        onMyBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
