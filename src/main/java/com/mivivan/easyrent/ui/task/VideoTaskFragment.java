/*
 * Lists video tasks page by page, sorted by a choice the user makes, and lets the user accept a
 * task by tapping it. requestData builds the query from the shared page and sort fields, and
 * showList consumes each result page. A tap stores the chosen task in task before asking the
 * presenter to receive it, and receiveSuccess later shares that same stored task. Changing the
 * sort resets to page 1 and reloads.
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
import com.mivivan.easyrent.ui.adapter.VideoTaskAdapter;
import com.mivivan.easyrent.ui.task.present.VideoTaskPresent;
import com.mivivan.easyrent.widget.ShareTaskDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoTaskFragment extends BaseRefreshFragment<VideoTaskPresent> {
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    VideoTaskAdapter adapter;

    /**
     * Index into the picker's option list: 0 for the award sort entry and 1 for the time sort
     * entry. It is sent unchanged as the query's sort value.
     */
    int sort;
    TaskModel task;

    @Override
    public VideoTaskPresent newP() {
        return new VideoTaskPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter=new VideoTaskAdapter();
        adapter.setOnItemClickListener(position -> {
            // Stored before the request so receiveSuccess can open the share dialog for this task.
            // A second tap before success replaces it.
            task=adapter.getItem(position);
            showLoadDialog();
            getP().receiveTask(task.getId());
        });
        recyclerView.setAdapter(adapter);

        showLoadDialog();
        sort=0;
        page=1;
        requestData();
    }

    @Override
    protected void requestData() {
        // A fresh map is built on every call, so pageNum always reflects the current page field.
        Map<String,Object> map=new HashMap<>();
        map.put("pageNum",page);
        map.put("pageSize",20);
        map.put("sort",sort);
        map.put("type",1);
        map.put("status",1);
        getP().taskList(map);
    }

    @OnClick(R.id.tv_sort)
    public void sort(){
        if (!ButtonUtils.isFastDoubleClick()){
            showSelectSort();
        }
    }

    private void showSelectSort(){
        List<String> status=new ArrayList<>();
        status.add(getString(R.string.award_sort));
        status.add(getString(R.string.time_sort));

        OptionsPickerView optionsPickerView=new OptionsPickerBuilder(context,
                (options1, options2, options3, v) -> {
                    // options1 is the chosen row's index into status, so it serves both as the
                    // sort value and as the key for the label shown.
                    sort=options1;
                    tvSort.setText(status.get(options1));
                    // Reset to page 1 so that showList replaces the rows instead of appending the
                    // newly sorted results.
                    page=1;
                    requestData();
                }).setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.select_sort))
                .setSelectOptions(sort)
                .build();
        optionsPickerView.setPicker(status);
        optionsPickerView.show();
    }

    public void showList(BasePageModel<TaskModel> list) {
        if (page==1){
            adapter.setData(list.getList());
        }else {
            adapter.appendData(list.getList());
        }
        llEmpty.setVisibility(adapter.getItemCount()==0? View.VISIBLE:View.GONE);

        // With a total of 30 and 20 rows shown after page 1, page becomes 2. When all rows are
        // shown, the refresh layout is told there is no more data.
        if (adapter.getItemCount()<list.getTotal()){
            page++;
        }else {
            srlRefresh.finishRefreshWithNoMoreData();
        }
    }

    public void receiveSuccess() {
        ShareTaskDialog.show(getChildFragmentManager(),task);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_task;
    }
}
