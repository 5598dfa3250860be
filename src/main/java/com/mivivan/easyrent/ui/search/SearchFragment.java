/*
 * Shows two wrapping keyword lists: hot words fetched through the hosting SearchActivity's
 * presenter, and a history stored in shared preferences as one comma-separated string. The "type"
 * and "productType" arguments choose which hot words are requested and which of two preference
 * keys holds the history. Tapping a word only forwards it to the listener. History changes go
 * through requestSearch and clearHistory, which rewrite the stored string and reload it.
 */
package com.mivivan.easyrent.ui.search;

import android.os.Bundle;
import android.text.TextUtils;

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
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.model.HotWordModel;
import com.mivivan.easyrent.ui.adapter.KeywordAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One tab of the search screen (type 0 goods, 1 shops): its hot words and its own search history.
 * Tapping a word hands it to the activity through the OnSearchListener; the activity runs the
 * search and calls requestSearch, which records the keyword.
 */
public class SearchFragment extends BaseFragment {

    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    KeywordAdapter hotAdapter, historyAdapter;
    SearchActivity.OnSearchListener onSearchListener;
    /**
     * When this is 1 the shop history key is used; any other value uses the goods key.
     */
    int type;
    int productType;

    public void setOnSearchListener(SearchActivity.OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments bundle must be present; a missing key reads as 0.
        type = getArguments().getInt("type");
        productType = getArguments().getInt("productType");

        rvHot.setLayoutManager(newFlexManager());
        hotAdapter = new KeywordAdapter();
        rvHot.setAdapter(hotAdapter);
        // Nested scrolling is disabled, so this list takes no part in its parent's nested scrolls.
        rvHot.setNestedScrollingEnabled(false);
        hotAdapter.setOnItemClickListener(position -> search(hotAdapter.getItem(position)));

        rvHistory.setLayoutManager(newFlexManager());
        historyAdapter = new KeywordAdapter();
        rvHistory.setAdapter(historyAdapter);
        rvHistory.setNestedScrollingEnabled(false);
        historyAdapter.setOnItemClickListener(position -> search(historyAdapter.getItem(position)));

        initHistory();
        requestHotData();
    }

    /**
     * Rows lay out left to right and wrap, and vertical scrolling is refused, so the list never
     * scrolls on its own.
     */
    private FlexboxLayoutManager newFlexManager() {
        return new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    private void search(String keyword) {
        if (onSearchListener != null) {
            onSearchListener.goSearch(keyword);
        }
    }

    /**
     * The context must be a SearchActivity or the cast throws. The fragment passes itself along
     * with type and productType.
     */
    private void requestHotData() {
        ((SearchActivity) context).getP().searchWordList(type, productType, this);
    }

    private String historyKey() {
        return type == 1 ? "shopSearchHistory" : "goodsSearchHistory";
    }

    /**
     * A missing or empty string clears the adapter with null. Otherwise splitting "a,b" gives the
     * entries a and b in stored order.
     */
    private void initHistory() {
        String history = SharePreferenceUtil.getString(context, historyKey());
        if (StringUtils.isNotEmpty(history)) {
            historyAdapter.setData(new ArrayList<>(Arrays.asList(history.split(","))));
        } else {
            historyAdapter.setData(null);
        }
    }

    /**
     * Records the keyword first in this tab's history, dropping an earlier equal entry;
     * a keyword containing the "," separator is not recorded.
     */
    public void requestSearch(String keyword) {
        if (keyword.contains(",")) {
            return;
        }
        // Example: history [shoes, Bag] and keyword "bag" give "bag,shoes". The new keyword goes
        // first and the earlier entry is dropped, ignoring case. The list has no length cap.
        List<String> data = new ArrayList<>();
        data.add(keyword);
        for (int i = 0; i < historyAdapter.getItemCount(); i++) {
            if (!keyword.equalsIgnoreCase(historyAdapter.getItem(i))) {
                data.add(historyAdapter.getItem(i));
            }
        }
        SharePreferenceUtil.putString(context, historyKey(), TextUtils.join(",", data));
        // The stored string is reloaded rather than the adapter being changed in place, so the
        // shown list always matches what was saved.
        initHistory();
    }

    public void showWordList(List<HotWordModel> list) {
        // A null list leaves the previous hot words on screen.
        if (list != null) {
            List<String> data = new ArrayList<>();
            for (HotWordModel item : list) {
                data.add(item.getSearchWord());
            }
            hotAdapter.setData(data);
        }
    }

    @OnClick(R.id.iv_clear)
    public void clearHistory() {
        if (!ButtonUtils.isFastDoubleClick(R.id.iv_clear)) {
            // Once the preference key is removed, initHistory finds nothing and clears the list.
            SharePreferenceUtil.remove(context, historyKey());
            initHistory();
        }
    }

    @OnClick(R.id.tv_change)
    public void changeHot() {
        // Each tap requests hot words again with the same type and productType.
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_change)) {
            requestHotData();
        }
    }
}
