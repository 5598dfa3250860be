/*
 * Shows the user's upgrade records both as a line chart over time and as a list. initData sets up
 * the list, the chart axes and formatting, then requests the records from UpgradingRecordPresrnt.
 * showList receives the records and feeds the same list to both the chart and the list adapter.
 */
package com.mivivan.easyrent.ui.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.UpGradModel;
import com.mivivan.easyrent.ui.adapter.UpGradRecordAdapter;
import com.mivivan.easyrent.ui.team.present.UpgradingRecordPresrnt;
import com.mivivan.easyrent.utils.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的升级记录
 */
public class UpgradingRecordActivity extends BaseReturnActivity<UpgradingRecordPresrnt> {

    @BindView(R.id.lineChart)
    LineChart mLinechart;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    UpGradRecordAdapter adapter;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, UpgradingRecordActivity.class));
    }

    @Override
    public UpgradingRecordPresrnt newP() {
        return new UpgradingRecordPresrnt();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.update_gradeing_record);
        // The list adapter is installed before any data arrives, so the list starts empty.
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new UpGradRecordAdapter();
        mRvList.setAdapter(adapter);
        mLinechart.getDescription().setEnabled(false);
        mLinechart.setScaleXEnabled(true);
        mLinechart.setMaxVisibleValueCount(7);
        XAxis xAxis = mLinechart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(45);
        // X values are timestamps in milliseconds, so each label turns the value back into a Date
        // and formats it as yyyy-MM-dd.
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return DateUtil.formatDate(new Date((long) value), "yyyy-MM-dd");
            }
        });
        YAxis yAxis = mLinechart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false);
        // The left axis starts at 0 and steps by whole units; the right axis and legend are hidden
        // below.
        yAxis.setAxisMinimum(0f);
        yAxis.setGranularity(1f);
        Legend l = mLinechart.getLegend();
        l.setEnabled(false);
        mLinechart.getAxisRight().setEnabled(false);
        mLinechart.animateX(1000);
        // This text shows until showList supplies data, and stays when the records are empty.
        mLinechart.setNoDataText(getString(R.string.no_data));
        showLoadDialog();
        getP().upgradeRecording();
    }

    public void showList(List<UpGradModel> list) {
        // A null or empty list returns before touching the chart or the adapter, so both keep
        // their earlier state.
        if (list == null || list.size() == 0) {
            return;
        }
        List<Entry> entries = new ArrayList<>();
        for (UpGradModel item : list) {
            try {
                // Each record becomes a point with its creation time in milliseconds as x and its
                // activation integral as y, cast to float.
                entries.add(new Entry(DateUtil.parseDate(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss").getTime(), (float) item.getActivationIntegral()));
            } catch (ParseException e) {
                // A createDate that does not match yyyy-MM-dd HH:mm:ss is plotted at the current
                // time, so the record still gets a point.
                entries.add(new Entry(System.currentTimeMillis(), (float) item.getActivationIntegral()));
                e.printStackTrace();
            }
        }
        // A single data set with no label is drawn, and invalidate makes the chart redraw with it.
        LineDataSet set = new LineDataSet(entries, null);
        set.setColor(getResources().getColor(R.color.colorPrimary));
        set.setValueTextColor(Color.BLACK);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        LineData data = new LineData(dataSets);
        mLinechart.setData(data);
        mLinechart.invalidate();
        // The list adapter gets the same records, in the same order as the chart points.
        adapter.setData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrading_record;
    }
}
