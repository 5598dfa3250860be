/*
 * Wraps the caller's adapter so that an optional header row and footer row sit around the data
 * rows. Click positions are shifted back to data positions. A scroll listener asks
 * INextLoadCallBack for the next page when the last visible row is close to the end.
 * mIsLoadingMore and mHasMore guard those requests, and the ILoadViewState callbacks set them.
 */
package com.mivivan.easyrent.ui.live.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.easyrent.ui.live.widget.inf.ILoadViewState;
import com.mivivan.easyrent.ui.live.widget.recyclerview.inf.INextLoadCallBack;

/**
 * A list with an optional header and footer row that asks for the next page when its last rows
 * come into sight.
 */
public class LoadRecyclerView extends ItemClickRecyclerView implements ILoadViewState {
    /**
     * View types kept for the header and footer; the inner adapter must not use these two values.
     */
    private static final int TYPE_HEADER = -1001;
    private static final int TYPE_FOOTER = -1002;

    private View mHeaderView;
    private View mFootView;
    private WrapAdapter mWrapAdapter;
    private INextLoadCallBack mNextLoadCallBack;
    /**
     * How many rows before the last one a page request starts.
     */
    private int mPreloadNum;
    /**
     * True from a page request until a load outcome or setIsLoadingMore clears it.
     */
    private boolean mIsLoadingMore;
    /**
     * Set false only by onLoadEmpty, and true again only by onLoadComplete.
     */
    private boolean mHasMore = true;

    public LoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            // The old inner adapter stops notifying the wrapper that is being replaced.
            mWrapAdapter.mInner.unregisterAdapterDataObserver(mWrapAdapter.mInnerObserver);
        }
        // A null adapter leaves the list with no adapter at all.
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // Adding or removing the header shifts every row, so the whole list is rebound.
        notifyWrap();
    }

    public void removeHeaderView() {
        mHeaderView = null;
        notifyWrap();
    }

    public void addFootView(View footView) {
        mFootView = footView;
        notifyWrap();
    }

    private void notifyWrap() {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getItemPosition(View child) {
        int position = getChildAdapterPosition(child);
        if (position == NO_POSITION || mWrapAdapter == null) {
            return NO_POSITION;
        }
        int type = mWrapAdapter.getItemViewType(position);
        // With a header, adapter position 3 is data position 2; the header and footer rows give
        // NO_POSITION, so tapping them calls no listener.
        return type == TYPE_HEADER || type == TYPE_FOOTER ? NO_POSITION : position - headerCount();
    }

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public void preparaLoad(INextLoadCallBack callBack, int preloadNum) {
        mNextLoadCallBack = callBack;
        mPreloadNum = preloadNum;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls ask for a page, and only while no request is running and
                // more pages are expected.
                if (dy <= 0 || mIsLoadingMore || !mHasMore || mNextLoadCallBack == null) {
                    return;
                }
                LayoutManager manager = getLayoutManager();
                // Other layout managers never trigger a page request.
                if (manager instanceof LinearLayoutManager) {
                    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    // The count includes the header and footer. With 20 rows and preloadNum 3, a
                    // request starts once the last visible position reaches 16.
                    if (last >= manager.getItemCount() - 1 - mPreloadNum) {
                        // Set before the callback, so later scroll events do not request the same
                        // page again.
                        mIsLoadingMore = true;
                        mNextLoadCallBack.loadNextPage();
                    }
                }
            }
        });
    }

    public void setIsLoadingMore(boolean isLoadingMore) {
        mIsLoadingMore = isLoadingMore;
    }

    @Override
    public void onLoadStart() {
        mIsLoadingMore = true;
    }

    @Override
    public void onLoadFailed() {
        mIsLoadingMore = false;
    }

    @Override
    public void onLoadEmpty() {
        mIsLoadingMore = false;
        // An empty result stops further page requests until onLoadComplete.
        mHasMore = false;
    }

    @Override
    public void onLoadSuccess() {
        mIsLoadingMore = false;
    }

    @Override
    public void onLoadComplete() {
        mIsLoadingMore = false;
        mHasMore = true;
    }

    /**
     * Maps positions between the list and the inner adapter, and rebinds everything on any inner
     * change, since the inner positions are off by the header.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;
        private final AdapterDataObserver mInnerObserver;

        WrapAdapter(Adapter inner) {
            mInner = inner;
            inner.registerAdapterDataObserver(mInnerObserver = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // For example, header + 10 data rows + footer = 12 rows.
            return headerCount() + mInner.getItemCount() + (mFootView == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (mHeaderView != null && position == 0) {
                return TYPE_HEADER;
            }
            if (mFootView != null && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            // With a header, list position 1 is inner position 0.
            return mInner.getItemViewType(position - headerCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View view = viewType == TYPE_HEADER ? mHeaderView : mFootView;
                // A view can have only one parent, so the header or footer is taken out of its
                // earlier one before it is reused in a new holder.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // ViewHolder is abstract, so an empty subclass wraps the view.
                return new ViewHolder(view) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int type = getItemViewType(position);
            // Header and footer rows are not bound; they show whatever their views already
            // contain.
            if (type != TYPE_HEADER && type != TYPE_FOOTER) {
                mInner.onBindViewHolder(holder, position - headerCount());
            }
        }
    }
}
