/*
 * Shows the shipping trace for one order. instance starts the activity with an order id and a type
 * as extras, and initData reads them back. initData also links the overlay nav bar's alpha to
 * scrolling, sets up the list and asks the presenter for data. The presenter's answer arrives in
 * showList, which fills the order number, carrier, tracking number and trace rows.
 */
package com.mivivan.easyrent.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.LogisticsHomeModel;
import com.mivivan.easyrent.ui.adapter.LogisticsAdapter;
import com.mivivan.easyrent.ui.order.present.LogisticsPresent;

public class LogisticsActivity extends BaseReturnActivity<LogisticsPresent> {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;

    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_tip)
    TextView tvStatusTip;
    @BindView(R.id.tv_freighter)
    TextView tvFreighter;
    @BindView(R.id.tv_waybill_number)
    TextView tvWaybillNumber;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    long orderId;
    int type;
    LogisticsAdapter adapter;

    /**
     * The "orderId" and "type" keys written here must match the ones initData reads.
     */
    public static void instance(Context context, long orderId, int type) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public LogisticsPresent newP() {
        return new LogisticsPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);

        // A missing extra reads as 0 and is passed on to the presenter unchanged.
        orderId = getIntent().getLongExtra("orderId", 0);
        type = getIntent().getIntExtra("type", 0);

        // HEAD_HEIGHT is 42% of the screen width; on a screen 1080 pixels wide it is 453.6.
        // Scrolling 226.8 pixels then sets the overlay nav's alpha to 0.5, which reaches 1 at
        // 453.6 and keeps growing with further scrolling.
        float HEAD_HEIGHT = DeviceUtils.getScreenWidth(context) * 0.42f;
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                rlTransparentNav.setAlpha(scrollY / HEAD_HEIGHT);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LogisticsAdapter();
        recyclerView.setAdapter(adapter);

        showLoadDialog();
        getP().logisticsList(orderId, type);
    }

    public void showList(LogisticsHomeModel model) {
        tvOrderNo.setText(model.getOrderNo());

        tvFreighter.setText(model.getLogisticsCompany());
        tvWaybillNumber.setText(model.getTrackingNo());
        // Replaces the trace rows on each call rather than appending.
        adapter.setData(model.getTraces());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }
}
