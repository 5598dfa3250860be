/*
 * Builds the "my activity" screen: a navigation bar plus three tabs, each an ActivityListFragment
 * for one status value, paged by a ViewPager and headed by a SlidingTabLayout. Views arrive
 * through @BindView before initData fills them in. Tapping the tv_scoped text opens
 * MyActivitesActivity.
 */
package com.mivivan.easyrent.ui.project.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.ui.adapter.ViewPagerTitleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：     我的活动
 */
public class MyActivityFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_scoped)
    TextView mTvScoped;
    @BindView(R.id.rl_nav)
    RelativeLayout mRlNav;
    @BindView(R.id.tl_menus)
    SlidingTabLayout mTlMenus;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    ViewPagerTitleAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(mRlNav);
        mTvScoped.setText(getString(R.string.my_activity));
        mTvTitle.setText(getString(R.string.nav_p_four));
        List<Fragment> list = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The adapter pairs list entries with titles by index, so each fragment is added just
        // before its title. The status values passed are "", "0" and "2", in that tab order.
        list.add(ActivityListFragment.instance(""));
        titles.add(getString(R.string.current));
        list.add(ActivityListFragment.instance("0"));
        titles.add(getString(R.string.notice));
        list.add(ActivityListFragment.instance("2"));
        titles.add(getString(R.string.end));
        // The child fragment manager is used because the tab fragments live inside this fragment.
        adapter = new ViewPagerTitleAdapter(getChildFragmentManager(), list, titles);
        mVpContent.setAdapter(adapter);
        // With a limit equal to the page count (3), every tab stays alive once created, so
        // switching tabs does not rebuild its list.
        mVpContent.setOffscreenPageLimit(list.size());
        // Done after setAdapter so the tab layout can read the page count and titles from the
        // adapter.
        mTlMenus.setViewPager(mVpContent);
    }

    @Override
    public Object newP() {
        // This fragment makes no requests of its own, so it has no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @OnClick(R.id.tv_scoped)
    public void click() {
        MyActivitesActivity.instance(context);
    }
}
