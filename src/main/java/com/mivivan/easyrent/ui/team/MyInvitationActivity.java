/*
 * Shows the user's invitations as a paged list under a collapsing header, fetching twenty rows per
 * page through MyInvitationPresent. initData wires two refresh layouts: the inherited srlRefresh
 * handles only pull-to-refresh, and srlList handles only load-more. Both go through the inherited
 * listeners to requestData, which reads the inherited page counter. showData takes a page of
 * results, replaces or appends rows and advances page; finishLoadData closes the dialog and stops
 * both animations. A button opens ExtensionTypeActivity.
 */
package com.mivivan.easyrent.ui.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.common.utils.ACache;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.MyInviteModel;
import com.mivivan.easyrent.ui.adapter.InvitationAdapter;
import com.mivivan.easyrent.ui.project.extensionType.ExtensionTypeActivity;
import com.mivivan.easyrent.ui.team.present.MyInvitationPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的邀请
 */
public class MyInvitationActivity extends BaseReturnRefreshActivity<MyInvitationPresent> {


    InvitationAdapter adapter;
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, MyInvitationActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public MyInvitationPresent newP() {
        return new MyInvitationPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        // Keeps the collapsing header at least as tall as a 44dp bar plus the status bar height.
        llHead.setMinimumHeight(DeviceUtils.dip2px(context, 44) + DeviceUtils.getStatusHeight(context));
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades the transparent nav in as the app bar scrolls up. Alpha is the app bar's
                // distance above its start divided by the screen width, so on a 1080px-wide screen
                // a top of -540 gives 0.5. The verticalOffset argument is not used.
                rlTransparentNav.setAlpha((float) Math.abs(appBarLayout.getTop()) / DeviceUtils.getScreenWidth(context));
            }
        });
        // Pulling down goes to srlRefresh and loading more goes to srlList, so each gesture
        // belongs to one layout only.
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setEnableLoadMore(false);
        srlList.setEnableRefresh(false);
        srlList.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InvitationAdapter();
        recyclerView.setAdapter(adapter);
        // The first request always asks for page 1, so showData replaces the rows rather than
        // appending them.
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // Requests the current page with a fixed page size of 20.
        getP().getList(page, 20);
    }

    @OnClick(R.id.tv_invitation_method)
    public void invitationMethod() {
        // Opens ExtensionTypeActivity only when ButtonUtils.isFastDoubleClick() returns false.
        if (!ButtonUtils.isFastDoubleClick()) {
            ACache.get(context).getAsString("inviteCode");
            ExtensionTypeActivity.instance(context);
        }
    }

    /**
     * A null model ends load-more with no more data. Otherwise page 1 replaces the rows and later
     * pages append them, and page advances only while the adapter holds fewer rows than total.
     * With total 45, pages return 20, 20 and 5 rows; page goes 1, 2, 3, and the third call marks
     * load-more as finished.
     */
    public void showData(BasePageModel<MyInviteModel> basePageModel) {
        if (basePageModel != null) {
            if (page == 1) {
                adapter.setData(basePageModel.getList());
                srlList.setNoMoreData(false);
            } else {
                adapter.appendData(basePageModel.getList());
            }
            if (adapter.getItemCount() < basePageModel.getTotal()) {
                page++;
            } else {
                srlList.finishLoadMoreWithNoMoreData();
            }
        } else {
            srlList.finishLoadMoreWithNoMoreData();
        }
    }


    /**
     * Closes the dialog opened in initData and stops the refresh animation on srlRefresh and the
     * load-more animation on srlList.
     */
    public void finishLoadData() {
        closeLoadDialog();
        srlRefresh.finishRefresh();
        srlList.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invitation;
    }
}
