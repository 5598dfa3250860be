/*
 * Shows the signed-in user's own activities as a refreshable, paged list. initData sets the title
 * texts and builds an ActivityAdapter with code "3". It then gives the adapter the member types
 * read from ACache under "memberType" and loads page 1. showEvent replaces or appends rows, then
 * either advances the page counter or ends loading more.
 */
package com.mivivan.easyrent.ui.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ACache;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.ActivityModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.MemberTypeModel;
import com.mivivan.easyrent.ui.project.activity.adapter.ActivityAdapter;
import com.mivivan.easyrent.ui.project.activity.present.MyActivitesPresent;

import java.util.List;

/**
 * describe：我的活动
 */
public class MyActivitesActivity extends BaseReturnRefreshActivity<MyActivitesPresent> {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_scoped)
    TextView mTvScoped;
    @BindView(R.id.rl_nav)
    RelativeLayout mRlNav;

    ActivityAdapter adapter;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, MyActivitesActivity.class));
    }

    @Override
    public MyActivitesPresent newP() {
        return new MyActivitesPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The nav bar's right-hand text is set to the activity_sign label, and the title to
        // my_activity.
        mTvScoped.setText(getString(R.string.activity_sign));
        mTvTitle.setText(getString(R.string.my_activity));
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // "3" is the same code that ActivityListFragment passes when its status is "3".
        adapter = new ActivityAdapter("3");
        recyclerView.setAdapter(adapter);

        // Unchecked cast of whatever object is cached under "memberType"; the adapter receives it
        // as is.
        List<MemberTypeModel> mamberTypes = (List<MemberTypeModel>) ACache.get(context).getAsObject("memberType");
        adapter.setMember(mamberTypes);

        showLoadDialog();
        // page is reset to 1 so that the first showEvent replaces the rows instead of appending
        // them.
        page = 1;
        requestData();

    }

    /**
     * The nav bar's back icon behaves like the system back key.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void back() {
        onBackPressed();
    }

    @Override
    protected void requestData() {
        // Always requests the user's own activities, 20 per page, regardless of any status.
        getP().getMine(page, 20);
    }

    public void showEvent(BasePageModel<ActivityModel> data) {
        if (page == 1) {
            adapter.setData(data.getList());
        } else {
            adapter.appendData(data.getList());
        }

        // Same paging rule as the list fragment, but there is no empty-state view here, so an
        // empty result simply shows no rows.
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_activites;
    }
}
