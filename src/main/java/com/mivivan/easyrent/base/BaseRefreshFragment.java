/*
 * Base for fragments that show a pull-to-refresh list. Refresh and load more both go through
 * requestData. Subclasses register these listeners on srlRefresh themselves and call finishLoad
 * when a request ends.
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

public abstract class BaseRefreshFragment<P extends IPresent> extends BaseFragment<P> {

    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout srlRefresh;

    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    /**
     * Only reset to 1 here and never advanced, so a subclass must increment it after each
     * successful page load.
     */
    protected int page;

    protected OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resets to the first page and re-enables load more, which an earlier "no more data"
            // state had turned off.
            page = 1;
            srlRefresh.setNoMoreData(false);
            requestData();
        }
    };

    protected OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Leaves page untouched, so it requests whatever page the subclass last advanced to.
            requestData();
        }
    };

    protected abstract void requestData();

    /**
     * Ends both the refresh and load-more animations and the dialog, because the caller need not
     * know which of them started the request.
     */
    public void finishLoad() {
        closeLoadDialog();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }
}
