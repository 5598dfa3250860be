/*
 * Concrete refresh layout type that DefaultRecyclerView expects at its swrf_ly view; it offers
 * only the two-argument constructor used by XML inflation.
 */
package com.mivivan.easyrent.ui.live.widget.load;

import android.content.Context;
import android.util.AttributeSet;

import com.mivivan.easyrent.ui.live.widget.swiperefreshlayout.DefaultSwipeRefreshLayout;

public class LocalDefaultSwipeRefreshLayout extends DefaultSwipeRefreshLayout {

    public LocalDefaultSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
