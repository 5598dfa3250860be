/*
 * Pull-to-refresh container that stops its spinner when it is told a load has ended. When
 * setChildView has been given a view, that view decides whether a pull may start. The four outcome
 * callbacks all end the refresh, while the start callback leaves it as it is.
 */
package com.mivivan.easyrent.ui.live.widget.swiperefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivivan.easyrent.ui.live.widget.inf.ILoadViewState;

/**
 * Pull-to-refresh around a list (setChildView); the pull spinner stops when a load ends.
 */
public class DefaultSwipeRefreshLayout extends SwipeRefreshLayout implements ILoadViewState {
    private View mChildView;

    public DefaultSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildView(View childView) {
        mChildView = childView;
    }

    @Override
    public boolean canChildScrollUp() {
        // canScrollVertically(-1) is true while the child can still scroll toward its top, and a
        // pull then scrolls the child instead of starting a refresh. Without a child view the
        // default check is used.
        return mChildView != null ? mChildView.canScrollVertically(-1) : super.canChildScrollUp();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadFailed() {
        setRefreshing(false);
    }

    @Override
    public void onLoadEmpty() {
        setRefreshing(false);
    }

    @Override
    public void onLoadSuccess() {
        setRefreshing(false);
    }

    @Override
    public void onLoadComplete() {
        setRefreshing(false);
    }
}
