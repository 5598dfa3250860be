/*
 * Shows the user's pass totals and a paged, filterable list of pass records, with a transfer
 * button. Two pickers choose a record type and a time range. Each choice is stored as an index
 * into typeList or timeList, shown in its text view, and triggers a new request from page 1.
 * requestData turns page, type and timeType into the map sent to PassDetailsPresent.passDetails.
 * showList takes a PassHomeModel: on page 1 it clears the no-more-data state, replaces the rows
 * and rewrites the four totals; on later pages it appends. In both cases it then advances page or
 * ends load-more.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.PassHomeModel;
import com.mivivan.easyrent.ui.adapter.PassAdapter;
import com.mivivan.easyrent.ui.mine.present.PassDetailsPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassDetailsActivity extends BaseReturnRefreshActivity<PassDetailsPresent> {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_enable_pass)
    TextView tvEnablePass;
    @BindView(R.id.tv_settle_pass)
    TextView tvSettlePass;
    @BindView(R.id.tv_purchase_pass)
    TextView tvPurchasePass;
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public static void instance(Context context){
        context.startActivity(new Intent(context, PassDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public PassDetailsPresent newP() {
        return new PassDetailsPresent();
    }

    /**
     * Filled by showList: replaced on page 1 and appended to on later pages.
     */
    PassAdapter adapter;

    /**
     * Index into typeList chosen in the type picker; 0 means no type filter, and any other index
     * is sent as the type value itself.
     */
    int type;

    List<String> typeList;

    /**
     * Index into timeList chosen in the time picker; 0 means no time filter, and any other index
     * is sent as timeType.
     */
    int timeType;

    List<String> timeList;

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        llHead.setMinimumHeight(DeviceUtils.dip2px(context, 44) + DeviceUtils.getStatusHeight(context));

        // Fade distance here is 0.4 of the screen width: on a 1080px-wide screen maxOffset is 432,
        // so an app bar top of -216 gives alpha 0.5.
        final float maxOffset = DeviceUtils.getScreenWidth(context) * 0.4F;
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> rlTransparentNav.setAlpha(Math.abs(appBarLayout.getTop()) / maxOffset));

        // Pull-to-refresh works only on srlRefresh and load-more only on srlList, so one drag
        // triggers just one of them.
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setEnableLoadMore(false);
        srlList.setEnableRefresh(false);
        srlList.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PassAdapter();
        recyclerView.setAdapter(adapter);

        // The position of each entry is the type value sent, so picking the third entry sends type
        // 2. Reordering or inserting entries changes which filter the request carries.
        type = 0;
        typeList = new ArrayList<>();
        typeList.add(getString(R.string.all));
        typeList.add(getString(R.string.admin_operation));
        typeList.add(getString(R.string.award_settle));
        typeList.add(getString(R.string.update_grade));
        typeList.add(getString(R.string.balance_pay));
        typeList.add(getString(R.string.drawback));
        typeList.add(getString(R.string.transfer_to_wallet));
        typeList.add(getString(R.string.present_friend));
        typeList.add(getString(R.string.buy));
        typeList.add(getString(R.string.withdraw));
        typeList.add(getString(R.string.friend_gift));
        typeList.add(getString(R.string.register_gift));

        // Same rule as typeList: the position is the value sent, so the fourth entry, a month,
        // sends timeType 3.
        timeType = 0;
        timeList = new ArrayList<>();
        timeList.add(getString(R.string.all));
        timeList.add(getString(R.string.in_a_week));
        timeList.add(getString(R.string.in_half_month));
        timeList.add(getString(R.string.in_a_month));
        timeList.add(getString(R.string.in_three_month));
        timeList.add(getString(R.string.in_half_year));
        showLoadDialog();
        // page must be 1 so the first showList replaces the list and fills the totals.
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 20);
        // Index 0, the "all" entry, is left out of the map so no filter is sent. For example, type
        // 4 with timeType 0 sends only pageNum, pageSize and type.
        if (type > 0) {
            params.put("type", type);
        }
        if (timeType > 0) {
            params.put("timeType", timeType);
        }
        getP().passDetails(params);
    }

    @OnClick(R.id.btn_transfer)
    public void transfer(){
        // Fast repeat taps reported by ButtonUtils are dropped so the transfer screen opens once.
        if (ButtonUtils.isFastDoubleClick()){
            return;
        }
        TransferWalletActivity.instance(context);
    }

    @OnClick(R.id.tv_type)
    public void selectType(){
        if (ButtonUtils.isFastDoubleClick()){
            return;
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen row of typeList and is stored directly as the type
                // filter.
                type = options1;
                tvType.setText(typeList.get(type));

                // A new filter restarts at page 1, so showList replaces the rows instead of
                // appending to results from the old filter.
                page = 1;
                requestData();
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.select_type))
                .setSelectOptions(type)
                .build();

        // The picker was built with the current index preselected, so reopening it shows the
        // active choice.
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }

    @OnClick(R.id.tv_time)
    public void selectTime(){
        if (ButtonUtils.isFastDoubleClick()){
            return;
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen row of timeList and becomes the timeType filter.
                timeType = options1;
                tvTime.setText(timeList.get(timeType));

                // Restarting at page 1 makes showList replace the list with results for the new
                // time range.
                page = 1;
                requestData();
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.select_time))
                .setSelectOptions(timeType)
                .build();

        pvOptions.setPicker(timeList);
        pvOptions.show();
    }

    @Override
    public void finishLoad() {
        // Besides the inherited finish handling, stops the load-more indicator on srlList, this
        // screen's own list layout.
        super.finishLoad();
        srlList.finishLoadMore();
    }

    public void showList(PassHomeModel model) {
        // Clears any no-more-data state left from an earlier filter. Without this, load-more would
        // stay off after switching to a filter that has more rows.
        if (page == 1) {
            srlList.setNoMoreData(false);
            adapter.setData(model.getMemberUniversalCurrencyDetailCommonPage().getList());

            // Totals are written only from page-1 responses; later pages leave them unchanged.
            tvPass.setText(getString(R.string.how_much_pass, model.getUniversalCurrency()));
            tvEnablePass.setText(getString(R.string.how_much_pass, model.getCanWithdrawUniversalCurrency()));
            tvSettlePass.setText(getString(R.string.how_much_pass, model.getPendingUniversalCurrency()));
            tvPurchasePass.setText(getString(R.string.how_much_pass, model.getPurchaseUniversalCurrency()));
        } else {
            adapter.appendData(model.getMemberUniversalCurrencyDetailCommonPage().getList());
        }
        // With a total of 30 and pageSize 20, the first response holds 20 rows and moves page to
        // 2; the second brings the count to 30 and ends load-more.
        if (adapter.getItemCount() < model.getMemberUniversalCurrencyDetailCommonPage().getTotal()) {
            page++;
        } else {
            srlList.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pass_details;
    }
}
