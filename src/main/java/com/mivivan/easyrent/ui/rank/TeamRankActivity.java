/*
 * Hosts a two-tab team ranking screen: a collapsing header whose transparent nav bar fades in as
 * the app bar scrolls, and a ViewPager of two TeamRankFragment pages wired to a SlidingTabLayout.
 * Callers start it through instance, which can pass a tab index in the "index" extra, and initData
 * reads that extra to pick the starting tab. initData works on the header, app bar and tab views
 * directly, so the ButterKnife fields must already be bound when it runs.
 */
package com.mivivan.easyrent.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.adapter.ViewPagerTitleAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamRankActivity extends BaseReturnActivity {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;

    /**
     * Holds the two ranking pages and their titles once initData has built them.
     */
    ViewPagerTitleAdapter adapter;
    /**
     * Starting tab position: 0 selects the number-rank page and 1 the performance-rank page,
     * following the order in which pages are added below.
     */
    private int index = 0;

    /**
     * Opens the screen on the first tab, since initData falls back to 0 when no "index" extra is
     * present.
     */
    public static void instance(Context context) {
        context.startActivity(new Intent(context, TeamRankActivity.class));
    }

    /**
     * Passes the starting tab in the "index" extra, which initData hands to setCurrentTab.
     */
    public static void instance(Context context, int index) {
        Intent intent = new Intent(context, TeamRankActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        index = getIntent().getIntExtra("index", 0);
        //设置最小高度为 导航栏高度 + 状态栏高度
        llHead.setMinimumHeight(DeviceUtils.dip2px(context, 44) + DeviceUtils.getStatusHeight(context));
        //头部高度为屏幕宽度的 0.4 倍
        final float HEAD_HEIGHT = DeviceUtils.getScreenWidth(context) * 0.4f;
        // The alpha comes from the app bar's top, not from verticalOffset; on a 1080 px wide
        // screen HEAD_HEIGHT is 432, so a top of -216 gives alpha 216 / 432 = 0.5 and the bar is
        // half visible.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //根据滚动距离设置透明导航栏的透明度
                rlTransparentNav.setAlpha(Math.abs(appBarLayout.getTop()) / HEAD_HEIGHT);
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Both pages are the same fragment class, told apart only by the "type" argument that the
        // fragment sends as rankType; type 1 goes with the number-rank title and type 2 with the
        // performance-rank title.
        TeamRankFragment fragment1 = new TeamRankFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
        titles.add(getString(R.string.team_number_rank));
        TeamRankFragment fragment2 = new TeamRankFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        titles.add(getString(R.string.team_performance_rank));
        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both pages in memory, so switching tabs doesn't
        // rebuild a page and repeat its first request.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab layout is attached only after the pager has its adapter, because it reads the
        // page titles from it; setCurrentTab then moves the pager to the requested index.
        tlMenus.setViewPager(viewPager);
        tlMenus.setCurrentTab(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_rank;
    }

    @Override
    public Object newP() {
        return null;
    }
}
