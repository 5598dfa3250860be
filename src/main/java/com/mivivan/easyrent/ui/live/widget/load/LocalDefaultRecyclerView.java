/*
 * Adds scrolling helpers and access to the list's layout manager on top of the pull-to-refresh
 * list; each of them reads mRecyclerView, so initView must have run.
 */
package com.mivivan.easyrent.ui.live.widget.load;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LocalDefaultRecyclerView extends DefaultRecyclerView {
    public LocalDefaultRecyclerView(Context context) {
        super(context);
    }

    public LocalDefaultRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToPos(int pos) {
        mRecyclerView.scrollToPosition(pos);
    }

    /**
     * Returns the manager installed in initView, which is the default linear one unless
     * setDefaultLayoutManager came first.
     */
    public RecyclerView.LayoutManager getLocalRecyclerViewManager() {
        return mRecyclerView.getLayoutManager();
    }
    public void scrollToTop(){
        mRecyclerView.scrollToPosition(0);
    }

}
