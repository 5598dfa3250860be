/*
 * Lists the user's collected short videos in a two-column paged grid with pull-to-refresh and
 * load-more. Tapping a video asks the presenter to cancel its collection, and cancelSuccess
 * reloads from page 1. Paging data is read from the getCollectVideoVos part of the CollectionModel
 * response.
 */
package com.mivivan.easyrent.ui.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.CollectionModel;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.ui.adapter.VideoCollectionAdapter;
import com.mivivan.easyrent.ui.collection.present.VideoCollectionPresent;

public class VideoCollectionFragment extends BaseRefreshFragment<VideoCollectionPresent> {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    VideoCollectionAdapter adapter;

    @Override
    public VideoCollectionPresent newP() {
        return new VideoCollectionPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoCollectionAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            VideoBean videoBean = adapter.getItem(position);
            showLoadDialog();
            // The cancel request uses the VideoBean's own id.
            getP().cancelCollect(videoBean.getId());
        });
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().collectionList(page);
    }

    /**
     * The first page replaces the grid and later pages append; page advances only while fewer
     * videos are shown than getTotal. E.g. 8 shown of 12 moves to the next page, while 12 of 12
     * ends load-more; an empty result shows llEmpty.
     */
    public void showList(CollectionModel collectionModel) {
        if (page == 1) {
            adapter.setData(collectionModel.getCollectVideoVos().getList());
        } else {
            adapter.appendData(collectionModel.getCollectVideoVos().getList());
        }
        llEmpty.setVisibility(adapter.getItemCount() == 0 ?
                View.VISIBLE : View.GONE);
        if (adapter.getItemCount() < collectionModel.getCollectVideoVos().getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void cancelSuccess() {
        // Resetting page makes the reload replace the grid instead of appending to the old list.
        page = 1;
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_collection;
    }
}
