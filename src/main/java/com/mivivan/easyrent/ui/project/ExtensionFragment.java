/*
 * Builds a member's promotion dashboard: profile and invitation code, account balances, bonus
 * rankings, member counts per level, a list of account records, a two-series rank line chart and
 * an auto-playing ad banner. initData binds listeners and configures the banner, list and chart,
 * then shows a load dialog and asks the presenter for the dashboard data and the ad list. showData
 * and showAd are public entry points that take the resulting models and fill the views; showAd
 * also keeps mBannerModels and images in the same order so a banner click can find its link. Every
 * click handler first drops fast repeat taps, and most also send the user to login when no
 * "Authorization" preference is stored.
 */
package com.mivivan.easyrent.ui.project;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gcssloop.widget.RCImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.mivivan.common.utils.ACache;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.manager.UserManager;
import com.mivivan.easyrent.model.BannerModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.MemberBasicInfoModel;
import com.mivivan.easyrent.model.MemberRankModel;
import com.mivivan.easyrent.model.MemberTypeModel;
import com.mivivan.easyrent.model.MyExtensionModel;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.adapter.RewardDetailsAdapter;
import com.mivivan.easyrent.ui.comeon.ComeOnListActivity;
import com.mivivan.easyrent.ui.mine.MyFundActivity;
import com.mivivan.easyrent.ui.mine.PassDetailsActivity;
import com.mivivan.easyrent.ui.mine.TransferApplyActivity;
import com.mivivan.easyrent.ui.mine.WithdrawApplyActivity;
import com.mivivan.easyrent.ui.project.extensionType.ExtensionTypeActivity;
import com.mivivan.easyrent.ui.project.present.ExtensionPresent;
import com.mivivan.easyrent.ui.project.view.ExtensionView;
import com.mivivan.easyrent.ui.rank.PersonRankActivity;
import com.mivivan.easyrent.ui.rank.TeamRankActivity;
import com.mivivan.easyrent.ui.team.MyInvitationActivity;
import com.mivivan.easyrent.ui.team.UpgradingRecordActivity;
import com.mivivan.easyrent.utils.DateUtil;
import com.mivivan.easyrent.utils.GlideImageLoader;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.SchemeUtil;
import com.mivivan.easyrent.utils.XAxisValueFormatter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Uses ExtensionPresent as its presenter through getP(); context, srlRefresh, the refresh and
 * load-more listeners, fixNav and showLoadDialog are inherited members used here.
 */
public class ExtensionFragment extends BaseRefreshFragment<ExtensionPresent> {

    /**
     * Overlay navigation bar whose alpha follows the scroll position of mSvContent, set in
     * initData.
     */
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout mRlTransparentNav;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.rl_nav)
    RelativeLayout mRlNav;
    @BindView(R.id.iv_avatar)
    RCImageView mIvAvatar;
    @BindView(R.id.iv_permission)
    ImageView mIvPermission;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_team)
    TextView mTvTeam;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.tv_dircet)
    TextView mTvDircet;
    @BindView(R.id.invitation_code)
    TextView mInvitationCode;
    @BindView(R.id.tv_cash)
    TextView mTvCash;
    @BindView(R.id.tv_pass_money)
    TextView mTvPassMoney;
    @BindView(R.id.tv_bonus)
    TextView mTvBonus;
    @BindView(R.id.tv_activate_points)
    TextView mTvActivatePoints;
    @BindView(R.id.tv_team_point)
    TextView mTvTeamPoint;
    @BindView(R.id.tv_personal_integral)
    TextView mTvPersonalIntegral;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_team_index)
    TextView mTvTeamIndex;
    @BindView(R.id.tv_rank_change)
    TextView mTvRankChange;
    @BindView(R.id.tv_person_change)
    TextView mTvPersonChange;
    @BindView(R.id.tv_up_or_down)
    TextView mTvUpOrDown;
    @BindView(R.id.tv_num_one)
    TextView mTvNumOne;
    @BindView(R.id.tv_num_two)
    TextView mTvNumTwo;
    @BindView(R.id.tv_num_three)
    TextView mTvNumThree;
    @BindView(R.id.tv_num_four)
    TextView mTvNumFour;
    @BindView(R.id.tv_num_five)
    TextView mTvNumFive;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.tv_amount_to_be_distributed)
    TextView mTvAmountToBeDistributed;
    @BindView(R.id.tv_expected_dividend)
    TextView mTvExpectedDividend;
    @BindView(R.id.tv_general_certificate)
    TextView mTvGeneralCertificate;
    @BindView(R.id.tv_extension)
    TextView mTvExtension;
    /**
     * Chart of two rank series over time, configured once in setLineChart and filled in showData.
     */
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.sv_content)
    NestedScrollView mSvContent;
    @BindView(R.id.tv_transfer_wallet)
    TextView mTvTransferWallet;
    @BindView(R.id.tv_withdrawal)
    TextView mTvWithdrawal;
    @BindView(R.id.tv_yesterday_bonus)
    TextView mTvYesterdayBonus;
    @BindView(R.id.tv_yesterday_bonus_index)
    TextView mTvYesterdayBonusIndex;
    @BindView(R.id.tv_total_bonus)
    TextView mTvTotalBonus;
    @BindView(R.id.tv_total_bonus_index)
    TextView mTvTotalBonusIndex;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_invitation_more)
    TextView mTvInvitationMore;

    /**
     * Adapter for the record list; created in initData, so showData must not run before it.
     */
    private RewardDetailsAdapter mAdapter;
    private ExtensionView mExtensionView;

    /**
     * Index-aligned with the banner pages: the click listener looks up the clicked position here,
     * so it must stay in the same order as images.
     */
    private List<BannerModel> mBannerModels = new ArrayList<>();
    /**
     * Basic member info from the latest showData call; its invitation code is also written to the
     * cache and preferences there.
     */
    private MemberBasicInfoModel mBasicInfoModel;
    /**
     * Ad picture URLs handed to the banner, rebuilt on each showAd call from the same list as
     * mBannerModels.
     */
    private List<String> images = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_extension;
    }

    @Override
    public ExtensionPresent newP() {
        return new ExtensionPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(mRlNav);
        fixNav(mRlTransparentNav);
        // The fade distance is half the screen width; with a 1080-pixel-wide screen it is 540, so
        // scrolling 270 pixels sets the overlay alpha to 0.5, and the ratio goes past 1.0 once
        // scrolled beyond 540.
        final float HEAD_HEIGHT = DeviceUtils.getScreenWidth(context) * .5f;

        mSvContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                mRlTransparentNav.setAlpha(scrollY / HEAD_HEIGHT);
            }
        });

        // The listener fields are inherited; the base class decides what a pull-to-refresh or
        // load-more does.
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        // Pictures load through GlideImageLoader and pages advance on their own every 5000 ms.
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);

        // Started here with no images yet; showAd sets the pictures and starts the banner again
        // once the ad list arrives.
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes mBannerModels, and the ad's link value is handed to
                // SchemeUtil to open.
                SchemeUtil.parseUrl(context, mBannerModels.get(position).getLinkValue());
            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RewardDetailsAdapter();
        mRvList.setAdapter(mAdapter);

        // Axes and styling are set up before any data arrives, so showData only has to supply
        // entries and the date formatter.
        setLineChart();

        // Dashboard data goes through requestData, the same hook a refresh can use, while the ad
        // list is only requested here, so a refresh does not reload the banner.
        showLoadDialog();
        requestData();
        getP().getAdList();
    }


    private void showVipView() {
        mExtensionView = new ExtensionView(getContext());
    }

    /**
     * Turns off the description, allows horizontal zoom and caps drawn value labels at 7. The
     * legend is styled but then disabled, so its settings only matter if it is turned back on. The
     * right axis is hidden, leaving ranks on the left axis only, and the no-data text shows until
     * showData sets data.
     */
    private void setLineChart() {

        // no description text
        lineChart.getDescription().setEnabled(false);

        // enable horizontal scaling
        lineChart.setScaleXEnabled(true);
        // MPAndroidChart draws value labels only while the number of visible entries stays under
        // this count, so zooming in brings the numbers back.
        lineChart.setMaxVisibleValueCount(7);


        Legend l = lineChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setTextSize(10);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(10);
        l.setWordWrapEnabled(true);
        l.setFormLineWidth(10);

        setXAxis();
        setYAxis();

        // Disabling the legend makes the position, size and form settings above inert.
        lineChart.getLegend().setEnabled(false);

        lineChart.getAxisRight().setEnabled(false);

        lineChart.setNoDataText(getString(R.string.no_data));
        // Both axes animate over 1000 ms; the animation plays when the chart is first laid out.
        lineChart.animateXY(1000, 1000);
        lineChart.setMaxVisibleValueCount(7);
    }

    /**
     * 设置x轴属性
     */
    private void setXAxis() {
        // Grid lines are turned off, so the dashed-line and grid-width settings below have no
        // visible effect unless grid lines are enabled.
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.color_999999));
        xAxis.enableGridDashedLine(10, 10, 0);

        //设置X轴坐标之间的最小间隔
        xAxis.setGranularity(1f);
        // Keeps the first and last date labels inside the chart bounds instead of cutting them at
        // the edges.
        xAxis.setAvoidFirstLastClipping(true);
        // Rotating by 320 degrees tilts each date label 40 degrees counter-clockwise so
        // neighbouring labels overlap less.
        xAxis.setLabelRotationAngle(320);
        xAxis.setGridLineWidth(0f);
    }

    /***
     * 设置Y轴属性
     */
    private void setYAxis() {
        // The axis starts at 1 and steps in whole numbers, matching rank values that count from 1.
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        // A rank value below 1, such as 0, falls under this minimum and lies outside the plotted
        // range.
        leftAxis.setAxisMinimum(1f);
        leftAxis.setGranularity(1f);
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setDrawZeroLine(false);
    }

    @Override
    protected void requestData() {
        getP().getData();

    }

    /**
     * Fills every dashboard view from one model, then draws the rank chart. The list adapter is
     * always updated before the chart step. When the model has no member ranks the method returns
     * early, so the chart keeps whatever data or no-data text it already had.
     */
    public void showData(final MyExtensionModel model) {
        mBasicInfoModel = model.getMemberBasicInfoVO();
        // The invitation code is cached under "inviteCode" so other screens can read it without
        // refetching this model; the share dialogs read it from the preferences.
        ACache.get(context).put("inviteCode", mBasicInfoModel.getInvitationCode());
        SharePreferenceUtil.putString(context, "inviteCode", mBasicInfoModel.getInvitationCode());
        // Reads member info through the model again instead of mBasicInfoModel; both refer to the
        // same object.
        ImageUtil.showCircleAvatar(context, model.getMemberBasicInfoVO().getHeadPic(), mIvAvatar);
        mTvName.setText(StringUtils.cleanString(model.getMemberBasicInfoVO().getUserName()));
        mTvDircet.setText(getString(R.string.direct_push_num, model.getDirectNum()));
        mTvTeam.setText(getString(R.string.team_push_num, model.getTeamNum()));
        mInvitationCode.setText(getString(R.string.invitation_code_txt, model.getMemberBasicInfoVO().getInvitationCode()));
        mIvPermission.setImageResource(UserManager.getUserLevelImg(model.getMemberBasicInfoVO().getMemberType()));
        // The int is turned into a String first, because TextView.setText(int) would treat the
        // number as a string resource id.
        mTvRank.setText("" + model.getAssetsRanking());
        // Three cases by sign: a positive rise shows the riset icon on the right, a negative one
        // shows declinet, and zero removes any icon left from an earlier load.
        if (model.getAssetsRankingRise() > 0) {
            mTvRank.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.riset), null);
        } else if (model.getAssetsRankingRise() < 0) {
            mTvRank.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.declinet), null);
        } else {
            mTvRank.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        mTvCash.setText(getString(R.string.show_money, model.getMemberAccount().getBalance()));
        mTvPassMoney.setText(getString(R.string.show_money, model.getMemberAccount().getUniversalCurrency()));
        mTvBonus.setText(getString(R.string.show_money, model.getMemberAccount().getPendingBalance()));
        mTvActivatePoints.setText(getString(R.string.show_money, model.getMemberAccount().getActivationIntegral()));
        mTvTeamPoint.setText(getString(R.string.show_money, model.getMemberAccount().getTeamPerformanceIntegral()));
        mTvPersonalIntegral.setText(getString(R.string.show_money, model.getMemberAccount().getPersonalPerformanceIntegral()));

        mTvYesterdayBonus.setText(getString(R.string.show_money, model.getDividendYesterday()));
        mTvYesterdayBonusIndex.setText(getString(R.string.yesterday_bonus_index, model.getDividendRankingYesterday()));
        // The same three-way icon choice, keyed here on the sign of the yesterday ranking value
        // shown in the label.
        if (model.getDividendRankingYesterday() > 0) {
            mTvYesterdayBonusIndex.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.riset), null);
        } else if (model.getDividendRankingYesterday() < 0) {
            mTvYesterdayBonusIndex.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.declinet), null);
        } else {
            mTvYesterdayBonusIndex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        mTvTotalBonus.setText(getString(R.string.show_money, model.getCumulativeDividend()));
        mTvTotalBonusIndex.setText(getString(R.string.total_bonus_index, model.getCumulativeDividendRanking()));
        // The same three-way icon choice, keyed on the sign of the cumulative ranking value.
        if (model.getCumulativeDividendRanking() > 0) {
            mTvTotalBonusIndex.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.riset), null);
        } else if (model.getCumulativeDividendRanking() < 0) {
            mTvTotalBonusIndex.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.declinet), null);
        } else {
            mTvTotalBonusIndex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // All three counts use string concatenation for the same reason as the assets rank.
        mTvTeamIndex.setText("" + model.getTeamRanking());
        mTvRankChange.setText("" + model.getTeamRankingRise());
        mTvPersonChange.setText("" + model.getTeamAddNum());

        // Only a positive rise shows rank_up; a zero or negative rise both show rank_down, so an
        // unchanged rank of 0 reads as down.
        if (model.getTeamRankingRise() > 0) {
            mTvUpOrDown.setText(getString(R.string.rank_up));
        } else {
            mTvUpOrDown.setText(getString(R.string.rank_down));
        }

        // Each level entry is routed by name to its count view; levels missing from the list keep
        // the text from the previous load.
        for (MemberTypeModel memberTypeModel : model.getMemberTypeVOS()) {
            getLevelNum(memberTypeModel);
        }

        // The dividend limit is appended to an empty string so it fills the format as text, with
        // the level name from UserManager as the second argument.
        mTvLimit.setText(getString(R.string.personal_bonus_limit_position, model.getDividendLimit() + "",
                UserManager.getUserLevelName(model.getMemberBasicInfoVO().getMemberType())));
        mTvAmountToBeDistributed.setText(getString(R.string.show_money, model.getPendingDividendAmount()));
        mTvExpectedDividend.setText(getString(R.string.show_money, model.getExpectedDividend()));
        mTvGeneralCertificate.setText(getString(R.string.show_money, model.getMemberAccount().getUniversalCurrency()));
        mAdapter.setData(model.getMemberAccountRecordings());

        // Rank history is optional; a null or empty list skips the chart update entirely.
        if (null == model.getMemberRanks() || 0 == model.getMemberRanks().size()) {
            return;
        }
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> values1 = new ArrayList<>();
        // One label per rank entry, indexed the same way as the chart entries, so x value i
        // displays date[i].
        String[] date = new String[model.getMemberRanks().size()];

        for (int i = 0; i < model.getMemberRanks().size(); i++) {
            MemberRankModel rankModel = model.getMemberRanks().get(i);
            try {
                // The server time is parsed with the full date-time pattern and reformatted to
                // date only, dropping the time of day.
                date[i] = DateUtil.formatDate(new Date(DateUtil.parseDate(rankModel.getCreateDate(), "yyyy-MM-dd HH:mm:ss").getTime()), "yyyy-MM-dd");
            } catch (ParseException e) {
                // If the date cannot be parsed, today's date is used so the label array has no
                // null gaps.
                date[i] = DateUtil.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
                e.printStackTrace();
            }
        }

        // Both series share the x index i, so point i of each line lines up with label date[i];
        // the y values are the assets rank and the team personal performance rank.
        for (int i = 0; i < model.getMemberRanks().size(); i++) {

            MemberRankModel rankModel = model.getMemberRanks().get(i);
            values.add(new Entry(i, rankModel.getAssetsRank()));
            values1.add(new Entry(i, rankModel.getTeamPersonalPerformanceIntegralRank()));
        }

        // The formatter is rebuilt on each load because the number and order of dates can change.
        final XAxisValueFormatter xAxisValue = new XAxisValueFormatter(date);
        lineChart.getXAxis().setValueFormatter(xAxisValue);


        // The labels name the two series, but the legend is disabled, so they are not shown on
        // screen.
        LineDataSet lineDataSet1 = new LineDataSet(values, "资产排名");
        lineDataSet1.setColor(getResources().getColor(R.color.color_F39800));

        LineDataSet lineDataSet2 = new LineDataSet(values1, "团队个人业绩排名");
        lineDataSet2.setColor(getResources().getColor(R.color.color_0068B7));

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        lineDataSets.add(lineDataSet2);

        LineData data = new LineData(lineDataSets);
        // New data replaces the old sets, and invalidate makes the chart redraw with them.
        lineChart.setData(data);
        lineChart.invalidate();

    }

    /**
     * Compares the name with five fixed level names and writes the member count to the matching
     * view; any other name is ignored. The name must be non-null, since equals is called on it.
     */
    private void getLevelNum(MemberTypeModel typeModel) {
        if (typeModel.getName().equals("vip")) {
            mTvNumOne.setText(getString(R.string.person_num, typeModel.getMemberNum()));
        } else if (typeModel.getName().equals("推广大使")) {
            mTvNumTwo.setText(getString(R.string.person_num, typeModel.getMemberNum()));
        } else if (typeModel.getName().equals("主管")) {
            mTvNumThree.setText(getString(R.string.person_num, typeModel.getMemberNum()));
        } else if (typeModel.getName().equals("经理")) {
            mTvNumFour.setText(getString(R.string.person_num, typeModel.getMemberNum()));
        } else if (typeModel.getName().equals("总监")) {
            mTvNumFive.setText(getString(R.string.person_num, typeModel.getMemberNum()));
        }
    }

    @OnClick(R.id.tv_withdrawal)
    public void withdrawal() {
        // Every handler begins with this guard, so a tap that ButtonUtils counts as a fast repeat
        // is dropped before any screen opens.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        WithdrawApplyActivity.instance(context);
    }

    @OnClick(R.id.tv_transfer_wallet)
    public void transferWallet() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        TransferApplyActivity.instance(context);
    }

    /**
     * The extension label and the invitation "more" label share this handler and open the same
     * screen.
     */
    @OnClick({R.id.tv_extension, R.id.tv_invitation_more})
    public void extension() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        ExtensionTypeActivity.instance(context);
    }

    @OnClick(R.id.iv_avatar)
    public void avatar() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        PersonExtensionActivity.instance(context);
    }

    @OnClick(R.id.iv_message)
    public void cheerUp() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        ComeOnListActivity.instance(context);
    }

    @OnClick(R.id.ll_general)
    public void general() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // A missing Authorization preference is the signal for a logged-out user, who is sent to
        // login instead of the requested screen.
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            PassDetailsActivity.instance(context);
        }

    }

    @OnClick(R.id.ll_amount)
    public void amount() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            MyFundActivity.instance(context);
        }
    }

    @OnClick(R.id.ll_team_rank)
    public void teamRank() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            TeamRankActivity.instance(context);
        }
    }

    @OnClick(R.id.tv_dircet)
    public void Dircet() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            MyInvitationActivity.instance(context);
        }
    }

    @OnClick(R.id.iv_permission)
    public void permission() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            UpgradingRecordActivity.instance(context);
        }
    }

    @OnClick(R.id.ll_team)
    public void teamPoint() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            // Opens the same activity as teamRank, but through the overload that takes an extra
            // int argument of 1.
            TeamRankActivity.instance(context, 1);
        }
    }

    @OnClick(R.id.ll_activate_integral)
    public void activiteIntegral() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            // Activation and personal integral both open PersonRankActivity with "net" and differ
            // only in the last argument, 0 here and 1 in personalIntegral.
            PersonRankActivity.instance(context, "net", 0);
        }
    }

    @OnClick(R.id.ll_personal_integral)
    public void personalIntegral() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            PersonRankActivity.instance(context, "net", 1);
        }
    }

    /**
     * An empty ad list leaves images empty, and the banner is still restarted with it.
     */
    public void showAd(BasePageModel<BannerModel> models) {
        // The model list is replaced and images is rebuilt from it, so positions line up with
        // mBannerModels on every load.
        mBannerModels = models.getList();
        images.clear();
        for (BannerModel model : models.getList()) {
            images.add(model.getAdPic());
        }

        // Setting the images alone does not refresh a banner that has already started, so start is
        // called again to rebuild the pages from the new list.
        banner.setImages(images);
        banner.start();
    }

}
