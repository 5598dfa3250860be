/*
 * Shows the user's balance totals and a paged list of balance detail rows, with a withdraw button.
 * initData sets up the collapsing header and the two refresh layouts, sets page to 1 and calls
 * requestData, which passes the page number to MyFundPresent.balanceList. showData takes a
 * BalanceHomeModel and writes the three totals. It then replaces or extends the adapter's rows and
 * either advances page or ends load-more. The outer srlRefresh handles pull-to-refresh, while the
 * inner srlList handles load-more; both rely on the inherited page counter.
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
import com.mivivan.easyrent.model.BalanceHomeModel;
import com.mivivan.easyrent.ui.adapter.FundAdapter;
import com.mivivan.easyrent.ui.mine.present.MyFundPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFundActivity extends BaseReturnRefreshActivity<MyFundPresent> {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_enable_balance)
    TextView tvEnableBalance;
    @BindView(R.id.tv_purchase_balance)
    TextView tvPurchaseBalance;
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;

    /**
     * Starts this screen from any Context with no extras, so everything shown comes from the
     * request made in initData.
     */
    public static void instance(Context context){
        context.startActivity(new Intent(context, MyFundActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public MyFundPresent newP() {
        return new MyFundPresent();
    }

    /**
     * Created in initData; showData replaces its rows on page 1 and appends to them on later
     * pages.
     */
    FundAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        llHead.setMinimumHeight(DeviceUtils.dip2px(context, 44) + DeviceUtils.getStatusHeight(context));

        // Fade distance for the transparent nav is half the screen width in pixels: on a
        // 1080px-wide screen maxOffset is 540, so an app bar scrolled up by 270px sets alpha to
        // 270/540 = 0.5.
        final float maxOffset = DeviceUtils.getScreenWidth(context) * 0.5F;
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> rlTransparentNav.setAlpha(Math.abs(appBarLayout.getTop()) / maxOffset));

        // Pull-to-refresh works only on srlRefresh and load-more only on srlList; each has the
        // other gesture switched off so one drag triggers just one of them.
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setEnableLoadMore(false);
        srlList.setEnableRefresh(false);
        srlList.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FundAdapter();
        recyclerView.setAdapter(adapter);

        // Shows zero amounts, in the same format showData uses, until the first response arrives.
        tvBalance.setText(getString(R.string.how_much_money, 0F));
        tvEnableBalance.setText(getString(R.string.how_much_money, 0F));
        tvPurchaseBalance.setText(getString(R.string.how_much_money, 0F));
        showLoadDialog();
        // page must be 1 before the first request so that showData replaces the list rather than
        // appending to it.
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().balanceList(page);
    }

    @OnClick(R.id.btn_withdraw)
    public void withdraw(){
        // Taps that ButtonUtils reports as a fast repeat are dropped, so the withdraw screen is
        // not opened twice.
        if (ButtonUtils.isFastDoubleClick()){
            return;
        }
        WithdrawDetailsActivity.instance(context);
    }

    @Override
    public void finishLoad() {
        // Besides the inherited finish handling, stops the load-more indicator on srlList, which
        // is this screen's own layout.
        super.finishLoad();
        srlList.finishLoadMore();
    }

    public void showData(BalanceHomeModel model) {
        tvBalance.setText(getString(R.string.how_much_money, model.getBalance()));
        tvEnableBalance.setText(getString(R.string.how_much_money, model.getCanWithdrawBalance()));
        tvPurchaseBalance.setText(getString(R.string.how_much_money, model.getPurchaseBalance()));
        if (page == 1) {
            adapter.setData(model.getMemberBalanceDetailCommonPage().getList());
        } else {
            adapter.appendData(model.getMemberBalanceDetailCommonPage().getList());
        }
        // Compares the rows held so far with the server total. If each page held 20 rows and the
        // total were 45, counts would run 20, 40, 45: the first two responses move page to 2 and
        // 3, and the third ends load-more.
        if (adapter.getItemCount() < model.getMemberBalanceDetailCommonPage().getTotal()) {
            page++;
        } else {
            srlList.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fund;
    }
}
