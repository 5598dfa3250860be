/*
 * Video search screen. Typing a keyword, tapping a hot word or tapping a history entry all lead
 * into goSearch, which resets paging, asks the presenter for the first page of videos and records
 * the keyword in a comma-joined history kept in shared preferences. Returned data enters through
 * showWordList, showList and finishLoad. showList uses the shared page field both to choose
 * between replacing and appending and to decide when load-more ends. The tvOperate label doubles
 * as state: once it reads the cancel string, the back icon and the operate button both hide the
 * results instead of searching or leaving.
 */
package com.mivivan.easyrent.ui.look;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.HotWordModel;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.ui.adapter.KeywordAdapter;
import com.mivivan.easyrent.ui.adapter.SearchVideoAdapter;
import com.mivivan.easyrent.ui.look.present.SearchVideoPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchVideoActivity extends BaseActivity<SearchVideoPresent> {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_operate)
    TextView tvOperate;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    KeywordAdapter historyAdapter, hotAdapter;
    SearchVideoAdapter adapter;
    String keyword;
    /**
     * Next page to request. goSearch sets it to 1, and showList advances it after each page that
     * still leaves items outstanding.
     */
    int page;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, SearchVideoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_video;
    }

    @Override
    public SearchVideoPresent newP() {
        return new SearchVideoPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        //使用该框架可以直接配置是否开启下拉刷新和上拉加载
        srlRefresh.setEnableRefresh(false);

        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);//开启上拉加载

        // Both keyword lists use wrapping flex rows and refuse vertical scrolling, so every chip
        // is laid out in full and the surrounding scroll view does the scrolling. Turning off
        // nested scrolling below keeps these lists from intercepting it.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHot.setLayoutManager(flexboxLayoutManager);
        hotAdapter = new KeywordAdapter();
        rvHot.setAdapter(hotAdapter);
        rvHot.setNestedScrollingEnabled(false);
        // Tapping a hot word runs a full search with that word, which also moves the word to the
        // front of the history.
        hotAdapter.setOnItemClickListener(position -> {
            goSearch(hotAdapter.getItem(position));
        });


        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHistory.setLayoutManager(flexboxLayoutManager2);
        historyAdapter = new KeywordAdapter();
        rvHistory.setAdapter(historyAdapter);
        rvHistory.setNestedScrollingEnabled(false);
        historyAdapter.setOnItemClickListener(position -> {
            goSearch(historyAdapter.getItem(position));
        });


        rvResult.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchVideoAdapter();
        rvResult.setAdapter(adapter);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {//设置软键盘监听事件
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // An empty field shows its hint as a toast instead of searching. Returning true
                // consumes every editor action, whatever its actionId.
                if (etSearch.getText().toString().isEmpty()) {
                    toast(etSearch.getHint().toString());
                } else {
                    hideKeyboard(etSearch);
                    goSearch(etSearch.getText().toString());
                }
                return true;
            }
        });

        // The loading dialog opened here is closed through finishLoad. History is read straight
        // from preferences, while hot words are requested from the presenter.
        showLoadDialog();
        initHistory();
        requestHotData();
    }

    private void requestHotData() {
        getP().searchWordList(2, 0);
    }

    /**
     * Always sends the current page, a fixed page size of 20 and the current keyword as title. It
     * relies on goSearch having already set keyword and reset page.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("title", keyword);
        getP().videoList(map);
    }

    private void initHistory() {
        // History is stored as one string of keywords joined by commas. An empty or absent value
        // clears the list by passing null to the adapter.
        String history = SharePreferenceUtil.getString(context, "videoSearchHistory");
        if (StringUtils.isNotEmpty(history)) {
            historyAdapter.setData(Arrays.asList(history.split(",")));
        } else {
            historyAdapter.setData(null);
        }
    }

    /**
     * Rebuilds the history with the new keyword first, followed by the old entries minus any that
     * match it ignoring case, then saves it and reloads the adapter from preferences. For example,
     * a history of "cat,Dog" and a search for "dog" stores "dog,cat". A keyword containing the ","
     * separator is not recorded.
     */
    private void setSearchHistory(String keyword) {
        if (keyword.contains(",")) {
            return;
        }
        List<String> data = new ArrayList<>();
        data.add(keyword);
        if (historyAdapter.getData() != null) {
            for (int i = 0; i < historyAdapter.getItemCount(); i++) {
                if (!keyword.equalsIgnoreCase(historyAdapter.getItem(i))) {
                    data.add(historyAdapter.getItem(i));
                }
            }
        }
        SharePreferenceUtil.putString(context, "videoSearchHistory", TextUtils.join(",", data));
        initHistory();
    }

    /**
     * 搜索
     */
    private void goSearch(String keyword) {
        this.keyword = keyword;
        etSearch.setText(this.keyword);
        etSearch.setSelection(etSearch.getText().toString().length());
        // Switching the label to cancel changes what goBack and operate do.
        tvOperate.setText(R.string.cancel);
        page = 1;
        srlRefresh.setNoMoreData(false);
        srlRefresh.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        this.hideKeyboard(etSearch);
        // The request goes out before the history is saved, so the history list is rebuilt while
        // the first page is loading.
        requestData();
        setSearchHistory(this.keyword);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        // While the label reads cancel, back only hides the results through operate instead of
        // closing the screen.
        if (getString(R.string.cancel).equals(tvOperate.getText().toString())) {
            operate();
        } else {
            onBackPressed();
        }
    }

    @OnClick(R.id.tv_operate)
    public void operate() {
        // In the cancel state only the results container is hidden. Otherwise the field's text is
        // searched, or its hint is shown when the field is empty.
        if (getString(R.string.cancel).equals(tvOperate.getText().toString())) {
            srlRefresh.setVisibility(View.GONE);
            tvOperate.setText(R.string.search);
        } else {
            if (etSearch.getText().toString().isEmpty()) {
                toast(etSearch.getHint().toString());
            } else {
                goSearch(etSearch.getText().toString());
            }
        }
    }

    @OnClick(R.id.iv_clear)
    public void clearHistory() {
        // isFastDoubleClick, keyed by the view ID, filters out rapid repeat taps before the stored
        // history is removed.
        if (!ButtonUtils.isFastDoubleClick(R.id.iv_clear)) {
            SharePreferenceUtil.remove(context, "videoSearchHistory");
            initHistory();
        }
    }

    @OnClick(R.id.tv_change)
    public void changeHot() {
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_change)) {
            // Requests a fresh batch of hot words with the same arguments as the first load.
            requestHotData();
        }
    }

    /**
     * Load-more reuses the current keyword and whatever page showList advanced to. Pull-to-refresh
     * stays switched off.
     */
    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            requestData();
        }
    };

    /**
     * Ends both the loading dialog and any load-more animation, whichever is active.
     */
    public void finishLoad() {
        closeLoadDialog();
        srlRefresh.finishLoadMore();
    }

    public void showWordList(List<HotWordModel> list) {
        // A null list leaves the hot words already shown unchanged. Each model contributes only
        // its search word.
        if (list != null) {
            List<String> data = new ArrayList<>();
            for (HotWordModel item : list) {
                data.add(item.getSearchWord());
            }
            hotAdapter.setData(data);
        }
    }

    public void showList(BasePageModel<VideoBean> data) {
        // Page 1 replaces the results and later pages append. With a total of 45: page 1 brings
        // the count to 20 and page becomes 2; page 2 brings it to 40 and page becomes 3; page 3
        // brings it to 45, which is not below 45, so load-more is marked finished.
        if (page == 1) {
            adapter.setData(data.getList());
        } else {
            adapter.appendData(data.getList());
        }
        // The empty view depends on the adapter's count after merging, so an empty later page
        // leaves the earlier results visible.
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }
}
