/*
 * Lists the activities for one status tab, with pull-to-refresh and paged loading. instance stores
 * the tab code in the arguments; initData reads it, builds an ActivityAdapter with it, loads the
 * first page and fetches member types. Responses come back through showEvent, which replaces or
 * appends rows depending on page, and through setMemberType, which hands the type list to the
 * adapter. The page counter inherited from BaseRefreshFragment drives both requestData and
 * showEvent.
 */
package com.mivivan.easyrent.ui.project.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.ActivityModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.MemberTypeModel;
import com.mivivan.easyrent.ui.project.activity.adapter.ActivityAdapter;
import com.mivivan.easyrent.ui.project.activity.present.ActivityListPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：活动列表
 */
public class ActivityListFragment extends BaseRefreshFragment<ActivityListPresent> {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Tab code. "3" switches requestData to the user's own activities instead of the status
     * filter.
     */
    private String status = "";

    /**
     * Starts as an empty list and is replaced wholesale by setMemberType.
     */
    private List<MemberTypeModel> mamberTypes = new ArrayList<>();

    ActivityAdapter adapter;

    public static ActivityListFragment instance(String type) {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ActivityListPresent newP() {
        return new ActivityListPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This falls back to "" when the argument is missing, so status.equals in requestData
        // never runs on null.
        status = getArguments().getString("type", "");
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        adapter = new ActivityAdapter(status);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        requestData();

        // Member types are fetched separately from the list; setMemberType pushes them into the
        // adapter whenever they arrive.
        getP().getUmsMemberType();
    }

    @Override
    protected void requestData() {
        // The page size is fixed at 20 for both requests.
        if (status.equals("3")) {
            getP().getMine(page, 20);
        } else {
            getP().getData(page, 20, status);
        }
    }

    public void showEvent(BasePageModel<ActivityModel> data) {
        // Page 1 replaces the rows, which covers both the first load and a refresh; later pages
        // append.
        if (page == 1) {
            adapter.setData(data.getList());
        } else {
            adapter.appendData(data.getList());
        }

        // The empty view is checked against the adapter's total count, not only the latest page.
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        // The page advances only while fewer rows are held than the total. With a total of 45,
        // pages 1 and 2 give 40 rows and page becomes 3; page 3 brings 45 rows, so loading more
        // ends.
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void setMemberType(List<MemberTypeModel> data) {
        this.mamberTypes = data;
        adapter.setMember(mamberTypes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_list;
    }

}
