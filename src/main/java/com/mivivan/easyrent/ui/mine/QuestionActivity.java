/*
 * Shows the help questions as a paged list. initData attaches the shared refresh and load-more
 * listeners, shows the loading dialog and requests page 1. requestData sends the current page and
 * a page size of 20 to the presenter. showList receives each page: page 1 replaces the adapter's
 * rows and later pages are appended. The shared page counter advances only while the adapter holds
 * fewer rows than the reported total, so the next request asks for the following page.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.NewsModel;
import com.mivivan.easyrent.ui.adapter.QuestionAdapter;
import com.mivivan.easyrent.ui.mine.present.QuestionPresent;

import java.util.HashMap;
import java.util.Map;

/**
 * Help notes: the common questions, paged, each row opening its answer.
 */
public class QuestionActivity extends BaseReturnRefreshActivity<QuestionPresent> {

    QuestionAdapter adapter;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, QuestionActivity.class));
    }

    @Override
    public QuestionPresent newP() {
        return new QuestionPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.help_notes);
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuestionAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        // Questions are the articles of type 2 (news articles are type 1).
        map.put("type", 2);
        getP().questionList(map);
    }

    public void showList(BasePageModel<NewsModel> result) {
        if (page == 1) {
            adapter.setData(result.getList());
        } else {
            adapter.appendData(result.getList());
        }
        // Example with a total of 45: after page 1 the adapter holds 20 < 45, so page becomes 2.
        // After page 3 it holds 45, equal to the total, so load-more is closed with no more data
        // and page stays 3.
        if (adapter.getItemCount() < result.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }
}
