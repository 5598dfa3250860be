/*
 * Shows the user's team summary: a rank, a member total, a line chart of rank records over time
 * and a tabbed member list. initData sets up the chart and two starting tabs, then asks
 * MyTeamPresent for the team data and the member types. showData fills the rank, the total and the
 * chart. showList rebuilds the tabs to add one per member type. Each tab is a TeamListFragment
 * whose "id" argument picks which members it loads.
 */
package com.mivivan.easyrent.ui.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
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
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.MyTeamHomeModel;
import com.mivivan.easyrent.model.TeamRankModel;
import com.mivivan.easyrent.model.UserTypeModel;
import com.mivivan.easyrent.ui.adapter.ViewPagerStateAdapter;
import com.mivivan.easyrent.ui.rank.TeamRankActivity;
import com.mivivan.easyrent.ui.team.present.MyTeamPresent;
import com.mivivan.easyrent.utils.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyTeamActivity extends BaseReturnActivity<MyTeamPresent> {


    ViewPagerStateAdapter adapter;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;


    public static void instance(Context context) {
        context.startActivity(new Intent(context, MyTeamActivity.class));
    }

    @Override
    public MyTeamPresent newP() {
        return new MyTeamPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        lineChart.getDescription().setEnabled(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setMaxVisibleValueCount(7);
        XAxis xAxis = lineChart.getXAxis();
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
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false);
        // The left axis starts at 0 and steps by whole units; the right axis and legend are hidden
        // below.
        yAxis.setAxisMinimum(0f);
        yAxis.setGranularity(1f);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.animateX(1000);
        lineChart.setNoDataText(getString(R.string.no_data));
        // Starting tabs: "all" gets no arguments, so its fragment sends an empty memberType, while
        // the direct push tab passes "0".
        List<Fragment> fragments = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.all));
        fragments.add(new TeamListFragment());
        strings.add(getString(R.string.direct_push));
        TeamListFragment teamListFragment = new TeamListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(0));
        teamListFragment.setArguments(bundle);
        fragments.add(teamListFragment);
        adapter = new ViewPagerStateAdapter(getSupportFragmentManager(), fragments, strings);
        viewPager.setAdapter(adapter);
        // Keeps every starting tab page alive, so switching between them does not rebuild their
        // lists.
        viewPager.setOffscreenPageLimit(fragments.size());
        tlMenus.setViewPager(viewPager);
        showLoadDialog();
        // Both requests are started here; their results come back through showData and showList.
        getP().myTeam();
        getP().userTypeList();
    }

    @OnClick(R.id.tv_team_rank)
    public void teamRank() {
        if (!ButtonUtils.isFastDoubleClick()) {
            TeamRankActivity.instance(context);
        }
    }

    /**
     * Reads the model and its nested lists without null checks. Each rank record becomes a point
     * with its creation time in milliseconds as x and its rank value as y.
     */
    public void showData(MyTeamHomeModel myTeamHomeModel) {
        tvRank.setText(String.valueOf(myTeamHomeModel.getRank()));
        tvTotal.setText(String.valueOf(myTeamHomeModel.getMyTeamMemberVOS().getTotal()));
        List<Entry> entries = new ArrayList<>();
        for (TeamRankModel item : myTeamHomeModel.getMemberRanks()) {
            try {
                entries.add(new Entry(DateUtil.parseDate(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss").getTime(), item.getTeamPersonalPerformanceIntegralRank()));
            } catch (ParseException e) {
                // A createDate that does not match yyyy-MM-dd HH:mm:ss is plotted at the current
                // time, so the point is kept rather than dropped.
                entries.add(new Entry(System.currentTimeMillis(), item.getTeamPersonalPerformanceIntegralRank()));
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
        lineChart.setData(data);
        lineChart.invalidate();
    }

    /**
     * Rebuilds the whole tab list instead of appending: the two starting tabs come first, then one
     * tab per member type with that type's id as its "id" argument. For types with ids 3 and 5 the
     * tabs are all, direct push, then two tabs sending memberType "3" and "5".
     */
    public void showList(List<UserTypeModel> userTypeModels) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.all));
        fragments.add(new TeamListFragment());
        strings.add(getString(R.string.direct_push));
        TeamListFragment teamListFragment = new TeamListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(0));
        teamListFragment.setArguments(bundle);
        fragments.add(teamListFragment);
        for (UserTypeModel model : userTypeModels) {
            TeamListFragment fragment = new TeamListFragment();
            Bundle bundleItem = new Bundle();
            bundleItem.putString("id", String.valueOf(model.getId()));
            fragment.setArguments(bundleItem);
            fragments.add(fragment);
            strings.add(model.getName());
        }
        // The adapter takes the new fragments and titles, and the tab strip is then told to redraw
        // its titles.
        adapter.setData(fragments, strings);
        tlMenus.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

}
