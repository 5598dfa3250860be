/*
 * Goods picker that returns one chosen item to its caller. Goods can only be fetched once the
 * current user's merchant ID is known. Startup therefore asks the presenter for user info, setUser
 * stores it, and requestData then pages through that merchant's goods, optionally filtered by
 * keyword. Tapping a row puts the GoodsModel in the "data" extra with RESULT_OK and finishes. The
 * paging state and the refresh layout come from the base class.
 */
package com.mivivan.easyrent.ui.look;

import android.content.Intent;
import android.os.Bundle;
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
import com.mivivan.easyrent.ui.adapter.HorizontalGoodsAdapter;
import com.mivivan.easyrent.ui.look.present.SelectGoodsPresent;

import java.util.HashMap;
import java.util.Map;

public class SelectGoodsActivity extends BaseReturnRefreshActivity<SelectGoodsPresent> {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_operate)
    TextView tvOperate;

    HorizontalGoodsAdapter adapter;
    UserModel userData;
    String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_goods;
    }

    @Override
    public SelectGoodsPresent newP() {
        return new SelectGoodsPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        srlRefresh.setOnRefreshListener(onRefreshListener);//开启下拉刷新
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);//开启上拉加载
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HorizontalGoodsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            GoodsModel item = adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("data", item);
            setResult(RESULT_OK, intent);
            finish();
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {//设置软键盘监听事件
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // An empty field shows the hint as a toast. Otherwise the typed keyword replaces
                // the filter and paging restarts from 1. Returning true consumes the action.
                if (etSearch.getText().toString().isEmpty()) {
                    toast(etSearch.getHint().toString());
                } else {
                    hideKeyboard(etSearch);
                    keyword = etSearch.getText().toString();
                    showLoadDialog();
                    page = 1;
                    requestData();
                }
                return true;
            }
        });
        // The initial load has no keyword filter. page is set before userInfo so that the request
        // triggered by setUser fetches page 1.
        keyword = null;
        showLoadDialog();
        page = 1;
        getP().userInfo();
    }

    @Override
    protected void requestData() {
        // Without a user there is no merchant ID, so this fetches user info instead. setUser then
        // calls back here to make the actual request.
        if (userData == null) {
            getP().userInfo();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", page);
            map.put("pageSize", 20);
            map.put("mchtId", userData.getMchtId());
            // An empty or null keyword leaves out the keywords entry, so all of the merchant's
            // goods are listed.
            if (StringUtils.isNotEmpty(keyword)) {
                map.put("keywords", keyword);
            }
            getP().goodsList(map);
        }
    }

    @OnClick({R.id.tv_operate})
    public void operate() {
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

    public void showList(BasePageModel<GoodsModel> data) {
        if (page == 1) {
            adapter.setData(data.getList());
        } else {
            adapter.appendData(data.getList());
        }
        // Stops load-more once the adapter holds at least data.getTotal() items. Otherwise the
        // next call asks for the following page.
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void setUser(UserModel user) {
        this.userData = user;
        requestData();
    }
}
