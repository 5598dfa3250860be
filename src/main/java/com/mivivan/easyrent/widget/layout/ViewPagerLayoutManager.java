/*
 * Makes a vertical LinearLayoutManager move one whole item at a time with a PagerSnapHelper, and
 * turns RecyclerView events into page callbacks. Attaching to the window wires the snap helper and
 * a child attach listener to the RecyclerView. Detaching removes both and clears the stored view.
 * scrollVerticallyBy records each scroll delta in drift, which the detach callback later reads to
 * tell the listener which way a released page was left. When scrolling comes to rest, the position
 * of the snapped view is reported as the selected page.
 */
package com.mivivan.easyrent.widget.layout;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list that shows one item per page: scrolling snaps to a whole item, and the listener
 * hears when the first page is laid out, when a page is released and when a page is selected.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    /**
     * Does the snapping; it is bound to a RecyclerView only between onAttachedToWindow and
     * onDetachedFromWindow.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /**
     * Kept while attached so the release callback can turn a detached child into its adapter
     * position.
     */
    private RecyclerView recyclerView;
    /** Sign of the last scroll: positive or 0 when moving on to later pages. */
    private int drift;

    public ViewPagerLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.onViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachStateChangeListener);
        // Passing null unbinds the helper from the RecyclerView it was attached to.
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before scrolling: a drag of 30 px towards later items gives drift 30, so a page
        // detached as a result is reported with isNext true.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onViewPagerListener != null) {
            View snapView = snapHelper.findSnapView(this);
            // No child to snap to, as with an empty adapter, reports no selection.
            if (snapView == null) return;
            int position = getPosition(snapView);
            // With 5 items, only position 4 is reported as the bottom page.
            onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    private final RecyclerView.OnChildAttachStateChangeListener childAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // A child count of 1 during an attach means the first child has just been added, which
            // is taken as the first page being laid out.
            if (onViewPagerListener != null && getChildCount() == 1) {
                onViewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (onViewPagerListener != null && recyclerView != null) {
                // A drift of 0 counts as moving forward.
                onViewPagerListener.onPageRelease(drift >= 0, recyclerView.getChildAdapterPosition(view));
            }
        }
    };
}
