/*
 * Holds the entries for a VerticalBannerView and lets subclasses create item views and bind an
 * entry to one. setData replaces the list and runs the change callback so the banner can update.
 */
package com.mivivan.easyrent.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a VerticalBannerView: makes the item views and fills one with an entry.
 */
public abstract class BaseBannerAdapter<T> {

    private List<T> mData;
    private Runnable onDataChanged;

    public BaseBannerAdapter(List<T> data) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. A given
        // list is kept as is, not copied.
        mData = data == null ? new ArrayList<>() : data;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(VerticalBannerView verticalBannerView);

    public abstract void setItem(View view, T entity);
}
