/*
 * Routes a load result either to the page-level result view or to the list's load state. The
 * choice depends on whether the adapter already holds items, and a null adapter counts as holding
 * none. With nothing shown, the page-level empty or failed view is used; otherwise only the list
 * state is told.
 */
package com.mivivan.easyrent.ui.live.widget.help;

import com.mivivan.easyrent.ui.live.widget.IAdapterHelp;
import com.mivivan.easyrent.ui.live.widget.inf.ILoadState;
import com.mivivan.easyrent.ui.live.widget.inf.ILoadViewState;
import com.mivivan.easyrent.ui.live.widget.inf.IloadViewResult;

import java.util.List;

public class LoadViewResultHelper {
    public static void loadIsEmpty(List list, int requestPage,
                                   IAdapterHelp mAdapter, ILoadViewState mState,
                                   IloadViewResult view) {
        if (list == null || list.isEmpty()) {
            if (mAdapter == null || mAdapter.getCount() == 0) {
                view.onLoadEmpty();
            } else {
                mState.onLoadEmpty();
            }
            return;
        }

        view.onLoadSuccess();
        mState.onLoadSuccess();
        // A successful first page also marks the list state complete; for later pages only success
        // is signalled.
        if (requestPage == 1) {
            mState.onLoadComplete();
        }
    }

    public static void loadIsFailed(IAdapterHelp mAdapter, ILoadViewState mState,
                                    IloadViewResult view) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            view.onLoadFailed();
        } else {
            mState.onLoadFailed();
        }
    }


    /**
     * Same routing as the overload above, for callers whose page-level view is an ILoadState.
     */
    public static void loadIsFailed(IAdapterHelp mAdapter, ILoadViewState mState,
                                    ILoadState view) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            view.onLoadFailed();
        } else {
            mState.onLoadFailed();
        }
    }
}
