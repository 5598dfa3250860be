/*
 * Shows the user's integral totals, a note on integral about to expire this year, and a paged list
 * of integral records. initData sets up the collapsing header and the two refresh layouts, sets
 * page to 1 and calls requestData. That method builds a pageNum/pageSize map and sends it to
 * MyIntegralPresent.integralList. showData takes an IntegralHomeModel, writes the totals and
 * replaces or extends the adapter's rows. It then advances page or ends load-more by comparing the
 * row count with the server total. Tapping the activate-integral row opens
 * IntegralDetailsActivity.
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
import com.mivivan.easyrent.model.IntegralHomeModel;
import com.mivivan.easyrent.ui.adapter.IntegralAdapter;
import com.mivivan.easyrent.ui.mine.present.MyIntegralPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MyIntegralActivity extends BaseReturnRefreshActivity<MyIntegralPresent> {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral_tip)
    TextView tvIntegralTip;
    @BindView(R.id.tv_active_integral)
    TextView tvActiveIntegral;
    @BindView(R.id.tv_personal_integral)
    TextView tvPersonalIntegral;
    @BindView(R.id.tv_consume_integral)
    TextView tvConsumeIntegral;
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;

    public static void instance(Context context){
        context.startActivity(new Intent(context, MyIntegralActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public MyIntegralPresent newP() {
        return new MyIntegralPresent();
    }

    /**
     * Filled by showData: replaced on page 1 and appended to on later pages.
     */
    IntegralAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        llHead.setMinimumHeight(DeviceUtils.dip2px(context, 44) + DeviceUtils.getStatusHeight(context));

        // Fade distance is half the screen width: on a 720px-wide screen maxOffset is 360, so an
        // app bar top of -90 gives alpha 0.25.
        final float maxOffset = DeviceUtils.getScreenWidth(context) * 0.5F;
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> rlTransparentNav.setAlpha(Math.abs(appBarLayout.getTop()) / maxOffset));

        // srlRefresh only refreshes and srlList only loads more, so a single drag never fires
        // both.
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setEnableLoadMore(false);
        srlList.setEnableRefresh(false);
        srlList.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new IntegralAdapter();
        recyclerView.setAdapter(adapter);

        // No placeholder totals are set here, so the text views keep the layout's own text until
        // showData runs.
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String, Object> params = new HashMap<>();
        // pageNum is the inherited page counter, which showData moves forward after each page that
        // leaves rows still to load.
        params.put("pageNum", page);
        params.put("pageSize", 20);
        getP().integralList(params);
    }

    @OnClick(R.id.ll_activate_integral)
    public void activateIntegral(){
        // Fast repeat taps, as reported by ButtonUtils, are ignored so the details screen opens
        // once.
        if (ButtonUtils.isFastDoubleClick()){
            return;
        }
        IntegralDetailsActivity.instance(context);
    }

    public void showData(IntegralHomeModel model) {
        tvActiveIntegral.setText(getString(R.string.how_many_integral, model.getActivationIntegral()));
        tvPersonalIntegral.setText(getString(R.string.how_many_integral, model.getPersonalPerformanceIntegral()));
        tvConsumeIntegral.setText(getString(R.string.how_many_integral, model.getConsumptionIntegral()));

        // The headline figure repeats the personal performance integral; it is not a sum of the
        // three totals above.
        tvIntegral.setText(getString(R.string.how_many_integral, model.getPersonalPerformanceIntegral()));
        // The tip is filled with the device's current calendar year and the amount of personal
        // performance integral due to expire.
        tvIntegralTip.setText(getString(R.string.show_about_to_explain,
                Calendar.getInstance().get(Calendar.YEAR),
                model.getExpirePersonalPerformanceIntegral()));

        // Page 1 is a fresh load, so the list is replaced; any later page is appended to the rows
        // already shown.
        if (page == 1) {
            adapter.setData(model.getMemberIntegralDetailCommonPage().getList());
        } else {
            adapter.appendData(model.getMemberIntegralDetailCommonPage().getList());
        }
        // With pageSize 20 and a total of 50, row counts run 20, 40, 50: page moves to 2 and then
        // to 3, and the third response ends load-more.
        if (adapter.getItemCount() < model.getMemberIntegralDetailCommonPage().getTotal()) {
            page++;
        } else {
            srlList.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }
}
