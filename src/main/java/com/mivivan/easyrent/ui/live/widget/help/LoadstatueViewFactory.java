/*
 * Inflates placeholder views for the loading, empty and failed states. The empty and failed
 * builders set the click listener, hide the view with GONE and hand it to addView, which puts it
 * in the content view's parent sized to fill it. The loading builders only inflate and return the
 * view.
 */
package com.mivivan.easyrent.ui.live.widget.help;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivivan.easyrent.R;

public class LoadstatueViewFactory {
    /**
     * Appends loadView as the last child of contentView's parent, which must be a RelativeLayout
     * or LinearLayout. If the content view has no parent, loadView stays unattached and no error
     * is raised.
     */
    public static void addView(View loadView, View contentView) {
        View oldView = (View) contentView.getParent();
        if (null != oldView) {
            if (oldView instanceof RelativeLayout) {
                RelativeLayout parent = (RelativeLayout) oldView;
                parent.addView(loadView);
                // This must come after parent.addView. Inflating with a null root leaves loadView
                // with no params, and addView assigns the defaults that are copied here.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(loadView.getLayoutParams());
                // -1 is RelativeLayout.TRUE, which turns the centring rule on.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                loadView.setLayoutParams(layoutParams);
            } else if (oldView instanceof LinearLayout) {
                LinearLayout parent = (LinearLayout) oldView;
                parent.addView(loadView);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(loadView.getLayoutParams());
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
                loadView.setLayoutParams(layoutParams);
            } else {
                throw new IllegalArgumentException("ParentView must be a RelativeLayout or LinearLayout!!!");
            }
        }
    }

    public static View getLoadEmptyView(Context mContext, int layout, View contentView, View.OnClickListener mOnClick) {
        View loadView = LayoutInflater.from(mContext).inflate(layout, null);
        loadView.setOnClickListener(mOnClick);
        loadView.setVisibility(View.GONE);
        addView(loadView, contentView);
        return loadView;
    }


    public static View getLoadFailedView(Context mContext, int layout, View contentView, View.OnClickListener mOnClick) {
        View loadView = LayoutInflater.from(mContext).inflate(layout, null);
        // A null listener is skipped, because setOnClickListener(null) would still make the view
        // clickable; skipping it keeps the clickability the layout set.
        if (mOnClick != null) {
            loadView.setOnClickListener(mOnClick);
        }
        loadView.setVisibility(View.GONE);
        addView(loadView, contentView);
        return loadView;
    }

    /**
     * The default empty and failed views inflate the same layout, so they look alike unless a
     * custom layout is passed.
     */
    public static View getLoadDefaultEmptyView(Context mContext, View contentView, View.OnClickListener mOnClick) {
        View loadView = LayoutInflater.from(mContext).inflate(R.layout.loading_faild, null);
        loadView.setOnClickListener(mOnClick);
        loadView.setVisibility(View.GONE);
        addView(loadView, contentView);
        return loadView;
    }

    public static View getLoadDefaultFailedView(Context mContext, View contentView, View.OnClickListener mOnClick) {
        View loadView = LayoutInflater.from(mContext).inflate(R.layout.loading_faild, null);
        loadView.setOnClickListener(mOnClick);
        loadView.setVisibility(View.GONE);
        addView(loadView, contentView);
        return loadView;
    }

    public static View getLoadDefaultLoadingView(Context mContext, View contentView) {
        return getLoadDefaultLoadingViewIcon(mContext, contentView);
    }

    /**
     * Returned detached and visible, unlike the empty and failed views, so the caller must place
     * it.
     */
    public static View getLoadDefaultLoadingViewIcon(Context mContext, View contentView) {
        return LayoutInflater.from(mContext).inflate(R.layout.loading_view_layout, null);
    }
}
