/*
 * Drives a live-room search screen with a text field, a wrapping grid of recent keywords kept in
 * shared preferences, a grid of hot words requested through the presenter, and a paged result
 * list. Every search path (keyboard action, operate button, tapping a history or hot word) goes
 * through goSearch, which resets paging to page 1, shows the result panel, requests the first page
 * and records the keyword. Results arrive through the public methods showWordList, showList and
 * finishLoad, and showList advances page only while fewer items are loaded than the reported
 * total. The operate label doubles as a mode flag: once it reads the cancel string, back and
 * operate first hide the results and only then leave the screen.
 */
package com.mivivan.easyrent.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.mivivan.easyrent.model.LiveRoomModel;
import com.mivivan.easyrent.ui.adapter.KeywordAdapter;
import com.mivivan.easyrent.ui.adapter.LiveAdapter;
import com.mivivan.easyrent.ui.live.present.SearchLivePresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLiveActivity extends BaseActivity<SearchLivePresent> {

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

    KeywordAdapter historyAdapter;
    KeywordAdapter hotAdapter;
    LiveAdapter adapter;

    /**
     * 1-based number of the next page to request; goSearch resets it to 1 and showList increments
     * it after each page that still leaves items unloaded.
     */
    int page;
    /**
     * Term of the current search, sent as roomTitle with every page request, including load-more
     * pages.
     */
    String keyword;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, SearchLiveActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_live;
    }

    @Override
    public SearchLivePresent newP() {
        return new SearchLivePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pull-to-refresh is off and only load-more is used; each load-more asks for the page
        // currently held in page, with the same keyword.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            requestData();
        });

        // Keyword chips wrap into rows, and vertical scrolling is turned off here and nested
        // scrolling disabled below, so scrolling is left to the enclosing container.
        FlexboxLayoutManager hotFlexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHot.setLayoutManager(hotFlexboxLayoutManager);
        hotAdapter = new KeywordAdapter();
        rvHot.setAdapter(hotAdapter);
        rvHot.setNestedScrollingEnabled(false);
        hotAdapter.setOnItemClickListener(position -> goSearch(hotAdapter.getItem(position)));


        FlexboxLayoutManager historyFlexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHistory.setLayoutManager(historyFlexboxLayoutManager);
        historyAdapter = new KeywordAdapter();
        rvHistory.setAdapter(historyAdapter);
        rvHistory.setNestedScrollingEnabled(false);
        // Tapping a history chip runs the same full search as typing the word.
        historyAdapter.setOnItemClickListener(position -> goSearch(historyAdapter.getItem(position)));

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // An empty field shows its hint as a toast instead of searching; returning true
                // for every editor action consumes it, so the keyboard's default action never
                // runs.
                if (etSearch.getText().toString().isEmpty()) toast(etSearch.getHint().toString());
                else {
                    hideKeyboard(etSearch);
                    goSearch(etSearch.getText().toString());
                }
                return true;
            }
        });

        rvResult.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LiveAdapter();
        rvResult.setAdapter(adapter);
        // Must run after historyAdapter is created above, since initHistory writes into it.
        initHistory();
        requestHotData();
    }


    private void requestHotData() {
        getP().searchWordList(3,0);
    }

    /**
     * Asks for 20 rooms per page; page and keyword must already be set, which goSearch does before
     * the first call.
     */
    private void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 20);
        params.put("roomTitle", keyword);
        getP().searchLive(params);
    }

    private void initHistory() {
        // History is one comma-joined string, most recent first; a missing or empty value clears
        // the grid by passing null.
        String history = SharePreferenceUtil.getString(context, "liveSearchHistory");
        if (StringUtils.isNotEmpty(history))
            historyAdapter.setData(Arrays.asList(history.split(",")));
        else historyAdapter.setData(null);
    }

    /**
     * Puts keyword at the front and drops any older entry equal to it ignoring case, e.g. history
     * "Tv,car" plus "TV" becomes "TV,car". The list is never trimmed, so it grows with each new
     * distinct word. A keyword containing the "," separator is not recorded.
     */
    private void setSearchHistory(String keyword) {
        if (keyword.contains(",")) {
            return;
        }
        List<String> histories = new ArrayList<>();
        histories.add(keyword);
        if (historyAdapter.getData() != null)
            for (int i = 0; i < historyAdapter.getItemCount(); i++) {
                if (!keyword.equalsIgnoreCase(historyAdapter.getItem(i))) {
                    histories.add(historyAdapter.getItem(i));
                }
            }

        // The grid is reloaded from the saved string right after writing it, so the next merge in
        // this method sees the new order.
        SharePreferenceUtil.putString(context, "liveSearchHistory", TextUtils.join(",", histories));
        initHistory();
    }

    private void goSearch(String keyword) {
        this.keyword = keyword;
        etSearch.setText(keyword);
        // Setting the text and moving the cursor to its end keeps the field in step when the
        // search came from a chip tap.
        etSearch.setSelection(etSearch.getText().toString().length());
        // From here on the label reads cancel, which changes what goBack and operate do.
        tvOperate.setText(R.string.cancel);
        page = 1;
        // Re-enables load-more that an earlier search may have ended with
        // finishLoadMoreWithNoMoreData.
        srlRefresh.setNoMoreData(false);
        srlRefresh.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        hideKeyboard(etSearch);
        requestData();
        setSearchHistory(this.keyword);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        // In cancel mode back goes through operate, so the first press hides the results and a
        // second press leaves; before any search it leaves at once.
        if (getString(R.string.cancel).equals(tvOperate.getText().toString())) {
            operate();
        } else onBackPressed();
    }

    @OnClick(R.id.tv_operate)
    public void operate() {
        if (getString(R.string.cancel).equals(tvOperate.getText().toString())) {
            if (srlRefresh.getVisibility() == View.GONE) onBackPressed();
            else srlRefresh.setVisibility(View.GONE);
        } else {
            // Before any search the label acts as the search button, with the same empty-field
            // toast as the keyboard action.
            if (etSearch.getText().toString().isEmpty())
                toast(etSearch.getHint().toString());
            else goSearch(etSearch.getText().toString());
        }
    }

    @OnClick(R.id.iv_clear)
    public void clearHistory() {
        // Returns early when ButtonUtils flags the tap as a fast repeat on this id.
        if (ButtonUtils.isFastDoubleClick(R.id.iv_clear)) return;
        // With the key removed, initHistory finds no value and clears the grid.
        SharePreferenceUtil.remove(context, "liveSearchHistory");
        initHistory();
    }

    @OnClick(R.id.tv_change)
    public void changeHot() {
        if (ButtonUtils.isFastDoubleClick(R.id.tv_change)) return;
    }

    /**
     * Ends both the loading dialog and the load-more footer's loading state.
     */
    public void finishLoad() {
        closeLoadDialog();
        srlRefresh.finishLoadMore();
    }

    /**
     * A null list leaves the previous hot words in place; otherwise each model contributes its
     * search word, in order.
     */
    public void showWordList(List<HotWordModel> data) {
        if (data != null){
            List strings = new ArrayList<>();
            for (HotWordModel hotWordModel:data) {
                strings.add(hotWordModel.getSearchWord());
            }
            hotAdapter.setData(strings);
        }
    }

    public void showList(BasePageModel<LiveRoomModel> data) {
        // Page 1 replaces the results, later pages append; the empty view shows only when nothing
        // at all is loaded.
        if (page == 1) adapter.setData(data.getList());
        else adapter.appendData(data.getList());
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Example: total 45 at 20 per page gives 20 items with page moving to 2, then 40 with page
        // moving to 3, then 45, which is not below the total, so load-more is switched off.
        if (adapter.getItemCount() < data.getTotal()) page++;
        else srlRefresh.finishLoadMoreWithNoMoreData();
    }
}
