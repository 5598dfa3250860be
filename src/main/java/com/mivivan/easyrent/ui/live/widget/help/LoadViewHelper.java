/*
 * LoadViewHelper keeps the content view and three state views, so that one of them is visible and
 * the others are gone. Each state view is asked for once, on its first use, and handed to
 * LoadstatueViewFactory with the content view if it has no parent yet. Every show method then
 * calls show, which sets the visibility of all of them.
 */
package com.mivivan.easyrent.ui.live.widget.help;

import android.view.View;

/**
 * Shows one of content, loading, failed or empty in the place of a content view; the state views
 * come from an ILoadHelper and are made the first time they are needed.
 */
public class LoadViewHelper {

    public interface ILoadHelper {
        View getContentView();

        View getLoadingView(View contentView);

        View getLoadFailedView(View contentView);

        View getLoadEmptyView(View contentView);
    }

    /**
     * Supplies the content view on each call and the state views on first use.
     */
    private final ILoadHelper mLoadHelper;
    /**
     * Each of these stays null until its state is first shown, or if the helper has no view for
     * it.
     */
    private View mLoadingView;
    private View mFailedView;
    private View mEmptyView;

    public LoadViewHelper(ILoadHelper loadHelper) {
        mLoadHelper = loadHelper;
    }

    public void showContent() {
        // Passing null makes every state view gone and the content visible.
        show(null);
    }

    public void showLoading() {
        View content = mLoadHelper.getContentView();
        // Created only once, and only while a content view exists to place it against.
        if (mLoadingView == null && content != null) {
            mLoadingView = mLoadHelper.getLoadingView(content);
            // A view that already has a parent is used where it is and not added again.
            if (mLoadingView != null && mLoadingView.getParent() == null) {
                LoadstatueViewFactory.addView(mLoadingView, content);
            }
        }
        // If the helper gave no loading view, this call shows the content instead.
        show(mLoadingView);
    }

    public void showFailed() {
        View content = mLoadHelper.getContentView();
        if (mFailedView == null && content != null) {
            mFailedView = mLoadHelper.getLoadFailedView(content);
            if (mFailedView != null && mFailedView.getParent() == null) {
                LoadstatueViewFactory.addView(mFailedView, content);
            }
        }
        show(mFailedView);
    }

    public void showEmpty() {
        View content = mLoadHelper.getContentView();
        if (mEmptyView == null && content != null) {
            mEmptyView = mLoadHelper.getLoadEmptyView(content);
            if (mEmptyView != null && mEmptyView.getParent() == null) {
                LoadstatueViewFactory.addView(mEmptyView, content);
            }
        }
        show(mEmptyView);
    }

    private void show(View stateView) {
        // Hides every state view except the one asked for; state views never created are skipped.
        for (View view : new View[]{mLoadingView, mFailedView, mEmptyView}) {
            if (view != null) {
                view.setVisibility(view == stateView ? View.VISIBLE : View.GONE);
            }
        }
        View content = mLoadHelper.getContentView();
        if (content != null) {
            // The content is visible only when no state view was asked for.
            content.setVisibility(stateView == null ? View.VISIBLE : View.GONE);
        }
    }
}
