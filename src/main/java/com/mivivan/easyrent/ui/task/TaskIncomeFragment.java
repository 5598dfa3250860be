/*
 * Shows the user's task income: a completed-task count, a total income and a paged list of income
 * rows, optionally filtered by one object name. requestData sends the current page and objectName
 * to the presenter, which answers through showList. The filter comes either from a picker built
 * from the task parameter model or from setObjectName when the hosting activity jumps here. Every
 * filter change resets page to 1 and requests again, so showList replaces the list rather than
 * appending to it.
 */
package com.mivivan.easyrent.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.TaskIncomeHomeModel;
import com.mivivan.easyrent.model.TaskParamModel;
import com.mivivan.easyrent.ui.adapter.TaskIncomeAdapter;
import com.mivivan.easyrent.ui.task.present.TaskIncomePresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务收益
 */
public class TaskIncomeFragment extends BaseRefreshFragment<TaskIncomePresent> {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_task_filter)
    TextView tvTaskFilter;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    TaskIncomeAdapter adapter;
    /**
     * Cached parameter model; null means the filter names have not yet been fetched for this view.
     */
    TaskParamModel taskParams;
    /**
     * Current filter; the picker's "all" entry sets it to null.
     */
    String objectName;

    @Override
    public TaskIncomePresent newP() {
        return new TaskIncomePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_income;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TaskIncomeAdapter();
        recyclerView.setAdapter(adapter);
        // Clears the cache so a rebuilt view fetches the filter names again.
        taskParams = null;

        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().taskIncome(page, objectName);
    }

    public void showList(TaskIncomeHomeModel taskIncomeHomeModel) {
        // The summary numbers are rewritten on every page and always show the latest response.
        tvNum.setText(String.valueOf(taskIncomeHomeModel.getCompleteNum()));
        tvIncome.setText(getString(R.string.show_money, taskIncomeHomeModel.getTotalIncome()));
        if (page == 1) {
            adapter.setData(taskIncomeHomeModel.getTaskIncomeListVoCommonPage().getList());
        } else {
            adapter.appendData(taskIncomeHomeModel.getTaskIncomeListVoCommonPage().getList());
        }
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        // Example: with a total of 25, page advances after each load while the adapter holds fewer
        // rows; once it holds 25, load more is marked finished.
        if (adapter.getItemCount() < taskIncomeHomeModel.getTaskIncomeListVoCommonPage().getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick(R.id.tv_task_filter)
    public void taskFilter() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // The first tap fetches the names through the presenter; showParams caches them, so
            // later taps open the picker at once.
            if (taskParams == null) {
                showLoadDialog();
                getP().taskParams();
            } else {
                showParams(taskParams);
            }
        }
    }

    /**
     * Called from MyTaskActivity.detailsLook; it writes to tvTaskFilter, so the view must already
     * be bound.
     */
    public void setObjectName(String objectName) {
        this.objectName = objectName;
        tvTaskFilter.setText(objectName);
        showLoadDialog();
        page = 1;
        requestData();
    }

    public void showParams(TaskParamModel taskParams) {
        this.taskParams = taskParams;
        // Index 0 is the "all" entry, followed by product names and then video names, so every
        // picker index is one higher than its position in the name lists.
        List<String> typeList = new ArrayList<>();
        typeList.add(getString(R.string.all));
        typeList.addAll(taskParams.getProductNames());
        typeList.addAll(taskParams.getVideoNames());

        OptionsPickerView pv = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: with product names A and B and video name C, the list is all, A, B, C;
                // choosing index 2 sets B, and choosing 0 clears the filter.
                if (options1 == 0) {
                    objectName = null;
                } else {
                    objectName = typeList.get(options1);
                }
                tvTaskFilter.setText(objectName);
                showLoadDialog();
                page = 1;
                requestData();
            }
        }).setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.task_filter)).build();
        pv.setPicker(typeList);
        pv.show();
    }
}
