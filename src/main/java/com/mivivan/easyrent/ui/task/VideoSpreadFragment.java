/*
 * Lists the user's video promotion tasks page by page in a refreshable list. requestData asks the
 * presenter for the current page, and showList takes the answer. It replaces or appends rows,
 * shows or hides the empty view, and either advances the page or stops load-more. Tapping a row
 * hands its product name to the hosting MyTaskActivity.
 */
package com.mivivan.easyrent.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.adapter.GoodsSpreadAdapter;
import com.mivivan.easyrent.ui.task.present.VideoSpreadPresent;

public class VideoSpreadFragment extends BaseRefreshFragment<VideoSpreadPresent> {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    GoodsSpreadAdapter adapter;

    @Override
    public VideoSpreadPresent newP() {
        return new VideoSpreadPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter=new GoodsSpreadAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> {
            TaskModel task=adapter.getItem(position);
            // The host is cast to MyTaskActivity, so tapping a row throws ClassCastException if
            // this fragment sits in any other activity.
            if (getActivity()!=null){
                 ((MyTaskActivity) getActivity()).detailsLook(task.getProductName());
            }
        });

        showLoadDialog();
        page=1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().myTaskList(page);
    }


    public void showList(BasePageModel<TaskModel> list) {
        if (page==1){
            adapter.setData(list.getList());
        }else {
            adapter.appendData(list.getList());
        }

        llEmpty.setVisibility(adapter.getItemCount()==0? View.VISIBLE:View.GONE);

        // page only advances while fewer rows are shown than the total. With a total of 45 and 20
        // rows after page 1, page becomes 2; once all 45 are shown, load-more is switched off.
        if (adapter.getItemCount()<list.getTotal()){
            page++;
        }else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_spread;
    }
}
