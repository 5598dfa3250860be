package com.mivivan.easyrent.ui.live.widget.load.inf;

import com.mivivan.easyrent.ui.live.widget.IAdapterHelp;
import com.mivivan.easyrent.ui.live.widget.inf.ILoadViewState;
import com.mivivan.easyrent.ui.live.widget.inf.IloadViewResult;

/**
 * A list view that loads its pages itself and shows the outcome of each load.
 */
public interface IRecyclerLoadView extends IloadViewResult {
    IAdapterHelp getAdapter();

    ILoadViewState getIILoadViewState();

    void firdata();
}
