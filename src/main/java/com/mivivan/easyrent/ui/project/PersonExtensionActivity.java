/*
 * Shows a member's promotion-centre screen: a header, fund, coupon and integral rows, a date-based
 * line chart and a paged list inside a scroll view, with a nav bar that fades in as the page
 * scrolls. initData sets up the refresh listeners, the scroll fade and the chart, then shows a
 * loading dialog and calls requestData. requestData sends the member id and current page to
 * PersonExtensionPresent.memberPromotionCenter. The base refresh activity supplies page,
 * srlRefresh, recyclerView and the two listeners used here. Taps on the fund and coupon rows are
 * debounced and open the team and person rank screens.
 */
package com.mivivan.easyrent.ui.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gcssloop.widget.RCImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.ui.project.present.PersonExtensionPresent;
import com.mivivan.easyrent.ui.rank.PersonRankActivity;
import com.mivivan.easyrent.ui.rank.TeamRankActivity;
import com.mivivan.easyrent.utils.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc 人员差拓展中心
 */
public class PersonExtensionActivity extends BaseReturnRefreshActivity<PersonExtensionPresent> {

    @BindView(R.id.iv_avatar)
    RCImageView mIvAvatar;
    @BindView(R.id.iv_permission)
    ImageView mIvPermission;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_team)
    TextView mTvTeam;
    @BindView(R.id.tv_dircet)
    TextView mTvDircet;
    @BindView(R.id.tv_fund)
    TextView mTvFund;
    @BindView(R.id.ll_fund)
    LinearLayout mLlFund;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.ll_integral)
    LinearLayout mLlIntegral;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.sv_content)
    NestedScrollView mSvContent;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout mRlTransparentNav;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_comeon_num)
    TextView  mTvComeonNum;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.rl_nav)
    RelativeLayout mRlNav;


    /**
     * Starts this activity from any Context with no extras, because the screen reads the member id
     * from shared preferences rather than from the Intent.
     */
    public static void instance(Context context) {
        context.startActivity(new Intent(context, PersonExtensionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    protected void requestData() {
        // Request parameters for the promotion center: the member id comes from the stored
        // "id" value, and page size is sent as the string "10" while page is the base class's
        // current page number.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", SharePreferenceUtil.getLong(context, "id"));
        map.put("pageNum",  page);
        map.put("pageSize", "10");
        ((PersonExtensionPresent) getP()).memberPromotionCenter(map);
    }

    @Override
    public PersonExtensionPresent newP() {
        return new PersonExtensionPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_extension;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(mRlNav);
        fixNav(mRlTransparentNav);
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        // the transparent nav becomes opaque after scrolling half the screen width
        float HEAD_HEIGHT = DeviceUtils.getScreenWidth(context) * 0.5f;
        mSvContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // Alpha grows in step with the scroll offset. On a 1080-pixel-wide screen
                // HEAD_HEIGHT is 540, so scrollY 270 gives alpha 0.5 and scrollY 540 gives 1.0.
                mRlTransparentNav.setAlpha(scrollY / HEAD_HEIGHT);
            }
        });
        // The vertical layout manager goes on the base class's recyclerView, not on the mRvList
        // field bound in this class.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // disable description text
        mLineChart.getDescription().setEnabled(false);

        // enable scaling on the x-axis
        mLineChart.setScaleXEnabled(true);

        //X轴
        mLineChart.setMaxVisibleValueCount(7);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//是否绘制此轴上的网格线,默认是true
        xAxis.setLabelRotationAngle(45);//标签文字的旋转角度
        // X values are read as epoch milliseconds: each axis value is cast to long and printed as
        // yyyy-MM-dd, so chart entries must use timestamps as their x.
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {//设置标签
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // A float cannot hold millisecond timestamps exactly (adjacent floats near 1.7e12
                // are about 131 seconds apart). That loss stays hidden because the pattern prints
                // only the day.
                return DateUtil.formatDate(new Date((long) value), "yyyy-MM-dd");
            }
        });

        //Y轴
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//标签绘制在外侧（默认在内侧）
        leftAxis.setDrawGridLines(false);
        // The left axis starts at 0, and granularity 1 keeps label steps at least one whole unit,
        // so small values don't produce ticks such as 0.5.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);

        // The legend and right axis are hidden, so the chart shows only the bottom date labels and
        // the left axis.
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);

        // Animates the x-axis over 1000 ms when data is drawn. The no-data text shows until a data
        // set is attached.
        mLineChart.animateX(1000);
        mLineChart.setNoDataText(getString(R.string.no_data));
        // The first request runs only after the nav, scroll listener and chart are configured, so
        // results arrive into ready views.
        showLoadDialog();
        requestData();
    }


    @OnClick(R.id.ll_fund)
    public void fund() {
        // isFastDoubleClick drops a tap that follows the previous one too closely, so rapid taps
        // open only one rank screen.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        TeamRankActivity.instance(context);
    }

    @OnClick(R.id.ll_coupon)
    public void persion() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        // The coupon row opens the person rank screen with the string "net" as its argument, while
        // the fund row opens the team rank screen.
        PersonRankActivity.instance(context, "net");
    }


}
