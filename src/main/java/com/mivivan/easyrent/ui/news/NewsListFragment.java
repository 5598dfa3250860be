/*
 * Lists the articles of one news category, with pull-to-refresh and load-more. The category id
 * comes from the arguments that NewsActivity sets. Each request asks NewsListPresent for one page
 * of 20, and its result returns through showList. The page counter, from the base fragment, holds
 * the next page to request: it is reset to 1 on first load and advanced only while more items
 * remain.
 */
package com.mivivan.easyrent.ui.news;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.NewsModel;
import com.mivivan.easyrent.ui.adapter.NewsAdapter;
import com.mivivan.easyrent.ui.news.present.NewsListPresent;

import java.util.HashMap;
import java.util.Map;

public class NewsListFragment extends BaseRefreshFragment<NewsListPresent> {
    long id;
    NewsAdapter adapter;

    @Override
    public NewsListPresent newP() {
        return new NewsListPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id=getArguments().getLong("id");
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter=new NewsAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        // The first load must use page 1 so that showList replaces the list instead of appending
        // to it.
        page=1;
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String,Object> params=new HashMap<>();
        params.put("pageNum",page);
        params.put("pageSize",20);
        // The category id goes under typeId, the key the articles carry it by.
        params.put("typeId",id);
        getP().newsList(params);
    }

    public void showList(BasePageModel<NewsModel> basePageModel) {
        // Page 1 replaces the adapter's items; later pages are added at the end.
        if(page==1){
            adapter.setData(basePageModel.getList());
        }else {
            adapter.appendData(basePageModel.getList());
        }
        // If total is 45, after page 1 the adapter holds 20 (20 < 45), so page becomes 2; after
        // page 3 it holds 45, so load-more ends with no more data and page stays at 3.
        if(adapter.getItemCount()<basePageModel.getTotal()){
            page++;
        }else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_list;
    }
}
