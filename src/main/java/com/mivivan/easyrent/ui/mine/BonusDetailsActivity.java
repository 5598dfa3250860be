/*
 * Shows a paged list of BonusDetailModel records with a line chart of their amounts over time,
 * below a collapsing header. initData configures the header, the chart and two refresh layouts,
 * then requests page 1. BonusDetailsPresent fetches each page and passes the BonusHomeModel back
 * to showData. showData merges the page into the adapter, advances the shared page counter while
 * items remain, and rebuilds the chart from every item loaded so far.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BonusDetailModel;
import com.mivivan.easyrent.model.BonusHomeModel;
import com.mivivan.easyrent.ui.adapter.BonusAdapter;
import com.mivivan.easyrent.ui.mine.present.BonusDetailsPresent;
import com.mivivan.easyrent.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BonusDetailsActivity extends BaseReturnRefreshActivity<BonusDetailsPresent> {

    BonusAdapter adapter;
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, BonusDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setTransparentStatus(false);
    }

    @Override
    public BonusDetailsPresent newP() {
        return new BonusDetailsPresent();
    }

    @Override
    public void initData(Bundle savedInstance) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        // The collapsed header keeps 44dp plus the status bar height, so the nav bar area stays
        // visible when fully scrolled.
        llHead.setMinimumHeight(DeviceUtils.dip2px(context, 44) + DeviceUtils.getStatusHeight(context));
        float half = DeviceUtils.getScreenWidth(context) * 0.5f;
        // Fade in the opaque nav bar as the header collapses
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Alpha grows linearly with scroll. On a 1080-px-wide screen half is 540, so a header
            // moved up 270 px gives 0.5, and alpha reaches 1 at 540 px.
            rlTransparentNav.setAlpha(Math.abs(appBarLayout.getTop()) / half);
        });

        lineChart.getDescription().setEnabled(false);
        lineChart.setPinchZoom(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // X values are creation times in epoch milliseconds, so each axis label is that instant
        // formatted as a date.
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return DateUtil.formatDate(new Date((long) value), "yyyy-MM-dd");
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);

        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);

        lineChart.animateX(1000);
        lineChart.setNoDataText(getString(R.string.no_data));

        // The two refresh layouts split the work: the base class's srlRefresh only pulls to
        // refresh, and srlList only loads more.
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setEnableLoadMore(false);

        srlList.setEnableRefresh(false);
        srlList.setOnLoadMoreListener(onLoadMoreListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BonusAdapter();
        recyclerView.setAdapter(adapter);

        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    public void finishLoad() {
        // Also stops srlList's load-more indicator, alongside whatever the base class finishes.
        super.finishLoad();
        srlList.finishLoadMore();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        // page is 1-based and only advances in showData after a page arrives, so a failed request
        // repeats the same page.
        map.put("pageNum", page);
        map.put("pageSize", 20);
        getP().bonusList(map);
    }

    public void showData(BonusHomeModel model) {

        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            adapter.setData(model.getMemberDividendsDetailCommonPage().getList());
            srlList.setNoMoreData(false);
        } else {
            adapter.appendData(model.getMemberDividendsDetailCommonPage().getList());
        }

        // With a total of 45 and 20 items per page, counts of 20 and 40 advance page to 2 and 3.
        // At 45 items load-more is closed.
        if (adapter.getItemCount() < model.getMemberDividendsDetailCommonPage().getTotal()) {
            page++;
        } else {
            srlList.finishLoadMoreWithNoMoreData();
        }

        // When the list is empty the chart is left untouched, keeping any earlier data or the
        // no-data text.
        if (adapter.getItemCount() == 0) return;

        // The chart is rebuilt from all loaded items, not just the new page, so it always matches
        // the list.
        List<Entry> yValues = new ArrayList<>();
        for (BonusDetailModel bean : adapter.getData()) {
            try {
                yValues.add(new Entry(DateUtil.parseDate(bean.getCreateDate(), "yyyy-MM-dd HH:mm:ss").getTime(), bean.getAmount()));
            } catch (ParseException e) {
                // An unparseable createDate plots the amount at the current time instead of
                // dropping the item.
                yValues.add(new Entry(System.currentTimeMillis(), bean.getAmount()));
                e.printStackTrace();
            }
        }

        // The label is null because the legend is disabled.
        LineDataSet set1 = new LineDataSet(yValues, null);
        set1.setColor(getResources().getColor(R.color.colorPrimary));
        set1.setValueTextColor(Color.BLACK);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        // invalidate redraws the chart with the new data.
        lineChart.invalidate();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bonus_details;
    }
}
