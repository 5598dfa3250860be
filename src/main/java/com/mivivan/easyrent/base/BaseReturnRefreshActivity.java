/*
 * Return activity with a pull-to-refresh list. Refresh restarts from page 1 and load more
 * continues, and both call requestData. Subclasses attach the listeners to srlRefresh and call
 * finishLoad when a request completes.
 */
package com.mivivan.easyrent.base;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.IPresent;

import com.mivivan.easyrent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseReturnRefreshActivity<P extends IPresent> extends BaseReturnActivity<P> {

    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout srlRefresh;

    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    /**
     * Never advanced here; a subclass must increment it after a page arrives, otherwise load more
     * repeats the same page.
     */
    protected int page;

    protected OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resets to the first page and clears the "no more data" state so load more works
            // again after a refresh.
            page = 1;
            srlRefresh.setNoMoreData(false);
            requestData();
        }
    };

    protected OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Uses the current page as the subclass left it.
            requestData();
        }
    };

    protected abstract void requestData();

    /**
     * Stops the dialog and both refresh animations at once, since either gesture may have started
     * the request.
     */
    public void finishLoad() {
        closeLoadDialog();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }
}
