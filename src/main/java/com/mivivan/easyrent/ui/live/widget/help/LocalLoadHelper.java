/*
 * Supplies the loading, empty and failed views for a content view. It either forwards every lookup
 * to another ILoadHelper or uses views set on it, falling back to the factory defaults. The
 * delegating constructor takes no content view. The other constructors take the content view and a
 * click listener, wrapped by OnClickListenerWrapper unless wrapClick is false. Each getter checks
 * the delegate first, then the stored view, then builds a default when a content view is stored.
 */
package com.mivivan.easyrent.ui.live.widget.help;

import android.content.Context;
import android.view.View;

public class LocalLoadHelper implements LoadViewHelper.ILoadHelper {
    protected Context mContext;
    protected View mContentView;
    private View mLoading;
    private View mLoadEmptyView;
    private View mLoadFailedView;
    /**
     * Listener given to the default empty and failed views; a null listener stays null after
     * wrapping.
     */
    protected View.OnClickListener mOnClick;
    /**
     * When this is non-null, every getter forwards to it and the local views are ignored.
     */
    private LoadViewHelper.ILoadHelper mLoadHelper;

    public LocalLoadHelper(Context mContext, View mContentView, android.view.View.OnClickListener mOnClick) {
        this.mContentView = mContentView;
        this.mContext = mContext;
        this.mOnClick = OnClickListenerWrapper.getLoadViewOnClick(mContext, mOnClick);
    }

    public LocalLoadHelper(Context mContext, View contentView, android.view.View.OnClickListener mOnClick,
                           boolean wrapClick) {
        this.mContentView = contentView;
        this.mContext = mContext;
        if (wrapClick) {
            this.mOnClick = OnClickListenerWrapper.getLoadViewOnClick(mContext, mOnClick);
        } else {
            this.mOnClick = mOnClick;
        }
    }

    public void setLoading(View loading) {
        this.mLoading = loading;
    }

    public void setLoadEmptyView(View loadEmptyView) {
        this.mLoadEmptyView = loadEmptyView;
    }

    public void setLoadFailedView(View loadFailedView) {
        this.mLoadFailedView = loadFailedView;
    }

    /**
     * In the delegating form, mContentView stays null until getContentView copies it from the
     * delegate.
     */
    public LocalLoadHelper(Context mContext, LoadViewHelper.ILoadHelper mLoadHelper) {
        this.mContext = mContext;
        this.mLoadHelper = mLoadHelper;
    }

    public LocalLoadHelper(Context mContext, View contentView, View loading, View loadEmptyView, View loadFailedView, android.view.View.OnClickListener mOnClick) {
        this.mContentView = contentView;
        this.mContext = mContext;
        this.mOnClick = OnClickListenerWrapper.getLoadViewOnClick(mContext, mOnClick);
        this.mLoading = loading;
        this.mLoadEmptyView = loadEmptyView;
        this.mLoadFailedView = loadFailedView;
    }

    public LocalLoadHelper(Context mContext, View contentView, View loading, View loadEmptyView, View loadFailedView, android.view.View.OnClickListener mOnClick, boolean wrapClick) {
        this.mContentView = contentView;
        this.mContext = mContext;
        if (wrapClick) {
            this.mOnClick = OnClickListenerWrapper.getLoadViewOnClick(mContext, mOnClick);
        } else {
            this.mOnClick = mOnClick;
        }
        this.mLoading = loading;
        this.mLoadEmptyView = loadEmptyView;
        this.mLoadFailedView = loadFailedView;

    }


    public View getContentView() {
        if (mLoadHelper != null) {
            // Stores the delegate's content view in mContentView as a side effect.
            return mContentView = mLoadHelper.getContentView();
        }
        return mContentView;
    }


    public View getLoadingView(View contentView) {
        if (mLoadHelper != null) {
            return mLoadHelper.getLoadingView(contentView);
        }
        // The default is not stored, so each call with no custom view inflates a new view. For
        // failed and empty views, that also attaches another copy next to the content view.
        return mLoading == null ? (mContentView == null ? null : LoadstatueViewFactory.getLoadDefaultLoadingView(mContext, contentView)) : mLoading;
    }


    public View getLoadFailedView(View contentView) {
        if (mLoadHelper != null) {
            return mLoadHelper.getLoadFailedView(contentView);
        }
        // The null check reads the stored mContentView, but the default is attached next to the
        // contentView argument.
        return mLoadFailedView == null ? (mContentView == null ? null : LoadstatueViewFactory.getLoadDefaultFailedView(mContext, contentView, mOnClick)) : mLoadFailedView;
    }


    public View getLoadEmptyView(View contentView) {
        if (mLoadHelper != null) {
            return mLoadHelper.getLoadEmptyView(contentView);
        }
        return mLoadEmptyView == null ? (mContentView == null ? null : LoadstatueViewFactory.getLoadDefaultEmptyView(mContext, contentView, mOnClick)) : mLoadEmptyView;
    }
}
