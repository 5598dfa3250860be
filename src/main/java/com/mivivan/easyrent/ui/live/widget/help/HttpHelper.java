package com.mivivan.easyrent.ui.live.widget.help;

import com.mivivan.easyrent.ui.live.widget.inf.ILazyLoad;
import com.mivivan.easyrent.ui.live.widget.inf.ILoadData;
import com.mivivan.easyrent.ui.live.widget.inf.IloadViewResult;

/**
 * Runs a list's loads and shows their outcome (loading, content, failed, empty) over the list.
 */
public class HttpHelper implements ILazyLoad, IloadViewResult {
    private final LoadViewHelper mLoadViewHelper;
    private final ILoadData mILoadData;
    private boolean mLoaded;

    public HttpHelper(LocalLoadHelper localLoadHelper, ILoadData loadData) {
        mLoadViewHelper = new LoadViewHelper(localLoadHelper);
        mILoadData = loadData;
    }

    @Override
    public void loadData(int flags) {
        mILoadData.loadData(flags);
    }

    /**
     * Starts the first load (again, after a failure); tells whether it is the first one.
     */
    @Override
    public boolean firstdata() {
        boolean first = !mLoaded;
        mLoaded = true;
        onLoadStart();
        loadData(0);
        return first;
    }

    @Override
    public void onLoadStart() {
        mLoadViewHelper.showLoading();
    }

    @Override
    public void onLoadFailed() {
        mLoadViewHelper.showFailed();
    }

    @Override
    public void onLoadEmpty() {
        mLoadViewHelper.showEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mLoadViewHelper.showContent();
    }
}
