/*
 * Shows the user's bills in a pull-to-refresh list, reloads them through the presenter whenever
 * the screen resumes, and can act as a picker that returns a chosen bill to its caller. The
 * presenter answers billList by calling showList, which replaces the adapter's rows and reapplies
 * any preselected id. With type 1, a row tap returns that bill under "data" with RESULT_OK and
 * closes the screen; other types ignore taps.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BillModel;
import com.mivivan.easyrent.ui.adapter.BillAdapter;
import com.mivivan.easyrent.ui.mine.present.MyBillPresent;

import java.util.List;

public class MyBillActivity extends BaseReturnRefreshActivity<MyBillPresent> {
    BillAdapter adapter;
    int type;
    Long id;

    /**
     * Starts the screen without extras, so type and id fall back to 0: no rows are selectable and
     * none is preselected.
     */
    public static void instance(Context active) {
        Intent intent = new Intent(active, MyBillActivity.class);
        active.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    public MyBillPresent newP() {
        return new MyBillPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.my_bill);
        type = getIntent().getIntExtra("type", 0);
        // An id of 0 means no preselection, and showList then skips setSelectId.
        id = getIntent().getLongExtra("id", 0);
        srlRefresh.setOnRefreshListener(onRefreshListener);
        // Only refresh is enabled. billList takes no page, so each load fetches the whole list.
        srlRefresh.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BillAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            if (type == 1) {
                BillModel billModel = adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("data", billModel);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // No request is made here. The load this dialog waits for is issued from onResume, which
        // also reloads the list whenever the screen returns to the foreground, for example after
        // BillManageActivity.
        showLoadDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    protected void requestData() {
        getP().billList();
    }

    @OnClick(R.id.btn_add)
    public void add() {
        // isFastDoubleClick keeps a quick double tap from opening BillManageActivity twice.
        if (!ButtonUtils.isFastDoubleClick()) {
            BillManageActivity.instance(context);
        }
    }

    public void showList(List<BillModel> list) {
        adapter.setData(list);
        // Applied after setData so the selection refers to the freshly loaded rows.
        if (id != 0) {
            adapter.setSelectId(id);
        }
    }
}
