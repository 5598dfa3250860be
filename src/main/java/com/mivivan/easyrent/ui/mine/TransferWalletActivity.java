/*
 * Shows the wallet balance and a paged list of transfer records under a collapsing header, with a
 * button that opens TransferApplyActivity. initData sets up the header fade, two refresh layouts
 * and the adapter, then loads page 1. requestData fetches whatever page the inherited page field
 * holds, and showList takes each response and moves page forward. Pull-to-refresh lives on the
 * inherited srlRefresh and load-more on srlList, so each layout handles one gesture.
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
import com.mivivan.easyrent.model.TransferWalletHomeModel;
import com.mivivan.easyrent.ui.adapter.TransferredAdapter;
import com.mivivan.easyrent.ui.mine.present.TransferWalletPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransferWalletActivity extends BaseReturnRefreshActivity<TransferWalletPresent> {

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
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    TransferredAdapter adapter;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, TransferWalletActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public TransferWalletPresent newP() {
        return new TransferWalletPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_wallet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);

        // 头部最低高度
        llHead.setMinimumHeight(DeviceUtils.dip2px(context, 44) + DeviceUtils.getStatusHeight(context));
        // 头部透明度变化距离
        float distance = DeviceUtils.getScreenWidth(context) * 0.3f;
        // 头部透明度变化
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The transparent bar's alpha is the header's scroll distance divided by 30% of the
            // screen width; on a 1080 px wide screen that divisor is 324, so a header moved up 162
            // px shows the bar at 0.5.
            int top = Math.abs(appBarLayout.getTop());
            rlTransparentNav.setAlpha(top / distance);
        });

        // 刷新
        srlRefresh.setOnRefreshListener(onRefreshListener);
        // srlRefresh only handles pull-to-refresh; its load-more is switched off.
        srlRefresh.setEnableLoadMore(false);
        // srlList only handles load-more, so the two layouts never both react to the same gesture.
        srlList.setEnableRefresh(false);
        srlList.setOnLoadMoreListener(onLoadMoreListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TransferredAdapter();
        recyclerView.setAdapter(adapter);

        showLoadDialog();
        // page is set to 1 before the first request because requestData and showList both depend
        // on it.
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // Sends the current page number as it stands; showList is what moves page forward.
        getP().transferWalletDetails(page);
    }

    @OnClick(R.id.btn_apply)
    public void apply() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        TransferApplyActivity.instance(context);
    }

    public void showList(TransferWalletHomeModel home) {
        // Page 1 replaces the list and updates the balance text; later pages only append rows.
        if (page == 1) {
            adapter.setData(home.getMemberUniversalCurrencyDetailCommonPage().getList());
            tvAmount.setText(getString(R.string.how_much_money, home.getUniversalCurrency()));
        } else {
            adapter.appendData(home.getMemberUniversalCurrencyDetailCommonPage().getList());
        }
        // Compares the number of loaded rows with the total: if the total is 25 and 10 rows arrive
        // on page 1, page becomes 2; once all 25 are shown, load-more is closed in a no-more-data
        // state.
        if (adapter.getItemCount() < home.getMemberUniversalCurrencyDetailCommonPage().getTotal()) {
            page++;
        } else {
            srlList.finishLoadMoreWithNoMoreData();
        }
    }
}
