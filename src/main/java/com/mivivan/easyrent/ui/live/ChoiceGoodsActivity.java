/*
 * Shows a paged list of a merchant's goods with keyword search and multi-selection, then returns
 * the chosen goods to the caller. A goods request needs the merchant id from the user record, so
 * startup asks the presenter for user info first. setUser stores the user and requests the first
 * page, and showList takes each page that comes back. page, srlRefresh and recyclerView come from
 * the base class and are shared with its refresh and load-more handling. sure sends back
 * comma-joined ids and names with RESULT_OK.
 */
package com.mivivan.easyrent.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.adapter.ChoiceGoodsAdapter;
import com.mivivan.easyrent.ui.live.present.ChoiceGoodsPresent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceGoodsActivity extends BaseReturnRefreshActivity<ChoiceGoodsPresent> {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_operate)
    TextView tvOperate;

    /**
     * The adapter holds both the listed goods and the user's current selection, which sure reads
     * back.
     */
    ChoiceGoodsAdapter adapter;
    /**
     * Null until setUser runs; while it is null, requestData asks for user info instead of goods.
     */
    UserModel userData;
    /**
     * Null or empty means the list is not filtered.
     */
    String keyword;

    @Override
    public ChoiceGoodsPresent newP() {
        return new ChoiceGoodsPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChoiceGoodsAdapter();
        recyclerView.setAdapter(adapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // An empty search only shows the field's hint as a toast. The method returns true
                // for any action, so the editor action is always consumed.
                if (etSearch.getText().toString().isEmpty()) {
                    toast(etSearch.getHint().toString());
                } else {
                    hideKeyboard(etSearch);
                    keyword = etSearch.getText().toString();
                    showLoadDialog();
                    // Resetting to page 1 makes showList replace the list instead of appending to
                    // it.
                    page = 1;
                    requestData();
                }
                return true;
            }
        });
        // The first load has no filter, and goods are requested only after user info has arrived.
        keyword = null;
        showLoadDialog();
        page = 1;
        getP().userInfo();
    }

    @Override
    protected void requestData() {
        // Without a user there is no mchtId, so this fetches the user again; once setUser runs, it
        // comes back here with a user.
        if (userData == null) {
            getP().userInfo();
        } else {
            Map<String, Object> map = new HashMap<>();
            // Requests 20 items per page with type 1; the keywords entry is added only when a
            // search is active.
            map.put("pageNum", page);
            map.put("pageSize", 20);
            map.put("type", 1);
            map.put("mchtId", userData.getMchtId());
            if (StringUtils.isNotEmpty(keyword)) {
                map.put("keywords", keyword);
            }
            getP().goodsList(map);
        }
    }

    @OnClick(R.id.tv_operate)
    public void operate() {
        // The button's text decides its role. If it reads as the cancel string, the list is
        // hidden; otherwise it runs the same search as the keyboard action.
        if (getString(R.string.cancel).equals(tvOperate.getText().toString())) {
            srlRefresh.setVisibility(View.GONE);
        } else {
            if (etSearch.getText().toString().isEmpty()) {
                toast(etSearch.getHint().toString());
            } else {
                keyword = etSearch.getText().toString();
                showLoadDialog();
                page = 1;
                requestData();
            }
        }
    }

    @OnClick(R.id.btn_sure)
    public void sure() {
        List<GoodsModel> list = adapter.choiceGoodsList();
        // Confirming with nothing selected shows a prompt and keeps the screen open.
        if (list == null || list.size() == 0) {
            toast(R.string.please_select_goods);
            return;
        }
        List<Long> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (GoodsModel model : list) {
            ids.add(model.getId());
            names.add(model.getProductName());
        }

        Intent intent = new Intent();
        // Ids and names are joined in the same order. For example, selected ids 3 and 7 give
        // "3,7", and the two names are joined the same way.
        intent.putExtra("goodsIds", TextUtils.join(",", ids));
        intent.putExtra("goodsNames", TextUtils.join(",", names));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void showList(BasePageModel<GoodsModel> data) {
        // Page 1 replaces the adapter's data and later pages append to it.
        if (page == 1) {
            adapter.setData(data.getList());
        } else {
            adapter.appendData(data.getList());
        }
        // With a total of 45 and pages of 20, the item count goes 20, then 40, then 45. The page
        // advances after the first two, and at 45 load-more is marked as finished.
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void setUser(UserModel user) {
        userData = user;
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_goods;
    }
}
