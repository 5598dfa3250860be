/*
 * Shows a member's withdrawal history, with a cumulative amount header and a paged list, and opens
 * the withdrawal application screen. initData sets up a collapsing header whose overlay nav fades
 * in as the app bar scrolls. It also splits pull-to-refresh and load-more across two refresh
 * layouts and fires the first request for page 1. The presenter's withdrawList result comes back
 * through showData, which fills the adapter and advances page. finishLoad stops both loading
 * indicators.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.WithdrawHomeModel;
import com.mivivan.easyrent.ui.adapter.WithdrawAdapter;
import com.mivivan.easyrent.ui.mine.present.WithdrawDetailsPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawDetailsActivity extends BaseReturnRefreshActivity<WithdrawDetailsPresent> {

    @BindView(R.id.rl_nav) RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav) RelativeLayout rlTransparentNav;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.ll_head) LinearLayout llHead;
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.srl_list) SmartRefreshLayout srlList;

    /**
     * Starts the screen with no extras; everything it shows is fetched in initData.
     */
    public static void instance(Context context) {
        context.startActivity(new Intent(context, WithdrawDetailsActivity.class));
    }

    /**
     * Created in initData; showData replaces or appends its items depending on page.
     */
    WithdrawAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTransparentStatus(false);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_withdraw_details;
    }

    @Override
    public WithdrawDetailsPresent newP() {
        return new WithdrawDetailsPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        // Keeps the collapsed header tall enough for the 44dp nav bar plus the status bar. For
        // example, if 44dp is 132px and the status bar is 72px, the minimum height is 204px.
        llHead.setMinimumHeight(DeviceUtils.dip2px(context, 44) + DeviceUtils.getStatusHeight(context));

        // Scroll distance at which the overlay nav reaches full opacity. On a 1080px-wide screen
        // this is 324px, so an app bar top of -162 gives alpha 0.5.
        final float alphaScale = DeviceUtils.getScreenWidth(context) * 0.3f;

        appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) ->
                rlTransparentNav.setAlpha(Math.abs(appBarLayout.getTop()) / alphaScale)
        );

        // srlRefresh only refreshes and srlList only loads more, so each gesture goes to its own
        // layout.
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setEnableLoadMore(false);

        srlList.setEnableRefresh(false);
        srlList.setOnLoadMoreListener(onLoadMoreListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WithdrawAdapter();
        recyclerView.setAdapter(adapter);

        // Shows a zero amount until the first response arrives.
        tvMoney.setText(getString(R.string.how_much_money, 0.0f));

        showLoadDialog();
        // Page 1 makes showData replace the adapter's contents rather than append to them.
        page = 1;
        requestData();
    }

    @OnClick(R.id.btn_apply) public void apply() {
        // Ignores a rapid second tap so that only one application screen opens.
        if (!ButtonUtils.isFastDoubleClick()) {
            WithdrawApplyActivity.instance(context);
        }
    }

    @Override
    protected void requestData() {
        // Requests whatever page currently holds; only showData moves it forward.
        getP().withdrawList(page);
    }

    @Override
    public void finishLoad() {
        super.finishLoad();
        // Stops the list's load-more spinner as well as whatever the base class stops.
        srlList.finishLoadMore();
    }

    /**
     * Example with a total of 25 and pages of 10: after page 1 the count is 10, which is below 25,
     * so page becomes 2. After the third page the count is 25, so no further load-more is offered.
     */
    public void showData(WithdrawHomeModel withdrawHomeModel) {
        tvMoney.setText(getString(R.string.how_much_money, withdrawHomeModel.getCumulativeDividend()));

        // Page 1 replaces the list; any later page is appended after the existing items.
        if (page == 1) {
            adapter.setData(withdrawHomeModel.getMemberWithdrawCommonPage().getList());
            srlList.setNoMoreData(false);
        } else {
            adapter.appendData(withdrawHomeModel.getMemberWithdrawCommonPage().getList());
        }

        // page advances only when the adapter still holds fewer items than the server total.
        if (adapter.getItemCount() < withdrawHomeModel.getMemberWithdrawCommonPage().getTotal()) {
            page++;
        } else {
            srlList.finishLoadMoreWithNoMoreData();
        }
    }

}
