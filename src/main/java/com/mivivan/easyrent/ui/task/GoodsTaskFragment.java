/*
 * Lists goods tasks page by page, lets the user pick a sort order, and claims a task when its row
 * is tapped. initData wires the refresh and load-more listeners, builds the adapter and asks for
 * page 1. requestData sends the current page and sort to the presenter, which answers through
 * showList, and a claimed task is answered through receiveSuccess. The fields page and sort decide
 * what each request asks for, and task carries the tapped row from the click to the success
 * callback.
 */
package com.mivivan.easyrent.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.adapter.GoodsTaskAdapter;
import com.mivivan.easyrent.ui.task.present.GoodsTaskPresent;
import com.mivivan.easyrent.widget.ShareTaskDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品任务
 */
public class GoodsTaskFragment extends BaseRefreshFragment<GoodsTaskPresent> {
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    GoodsTaskAdapter adapter;
    /**
     * Index chosen in the sort picker, sent unchanged with every request; 0 is the first picker
     * entry.
     */
    int sort;
    /**
     * The row most recently tapped, kept so receiveSuccess can hand it to the share dialog.
     */
    TaskModel task;

    @Override
    public GoodsTaskPresent newP() {
        return new GoodsTaskPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_task;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GoodsTaskAdapter();
        adapter.setOnItemClickListener(position -> {
            task = adapter.getItem(position);
            showLoadDialog();
            getP().receiveTask(task.getId());
        });
        recyclerView.setAdapter(adapter);

        showLoadDialog();
        // A fresh view always starts at the first sort option and the first page.
        sort = 0;
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        // Every request asks for 20 rows; type and status are fixed values sent with each page.
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("sort", sort);
        map.put("type", 0);
        map.put("status", 1);
        getP().taskList(map);
    }

    @OnClick(R.id.tv_sort)
    public void sort() {
        if (!ButtonUtils.isFastDoubleClick()) {
            showSelectSort();
        }
    }

    private void showSelectSort() {
        List<String> sortNames = new ArrayList<>();
        sortNames.add(getString(R.string.award_sort));
        sortNames.add(getString(R.string.time_sort));
        OptionsPickerView pv = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            // The picker index is used directly as the sort value, so the order in which sortNames
            // is filled decides which value is sent; page goes back to 1 so showList replaces the
            // list instead of appending.
            sort = options1;
            tvSort.setText(sortNames.get(options1));
            page = 1;
            requestData();
        }).setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.select_sort)).setSelectOptions(sort).build();
        pv.setPicker(sortNames);
        pv.show();
    }

    public void showList(BasePageModel<TaskModel> basePageModel) {
        if (page == 1) {
            adapter.setData(basePageModel.getList());
        } else {
            adapter.appendData(basePageModel.getList());
        }
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        // Example: with a total of 45 and pages of 20, the adapter holds 20 and then 40 rows, both
        // below 45, so page moves to 2 and then 3; once the third page brings it to 45, no further
        // page is requested.
        if (adapter.getItemCount() < basePageModel.getTotal()) {
            page++;
        } else {
            srlRefresh.finishRefreshWithNoMoreData();
        }
    }

    public void receiveSuccess() {
        ShareTaskDialog.show(getChildFragmentManager(), task);
    }
}
