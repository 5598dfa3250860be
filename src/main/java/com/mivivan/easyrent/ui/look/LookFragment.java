/*
 * Shows a swipeable two-page video feed under a sliding tab strip, with icons that open the live
 * and search screens. initData builds two VideoFragment pages that differ only in their "type"
 * argument (0 and 1) and gives them, with their titles, to ViewPagerTitleAdapter on the child
 * fragment manager. It then links the tab strip to the pager. When a page is selected, every other
 * page is told to pause playback, and pausePlay lets the owner pause whichever page is showing.
 */
package com.mivivan.easyrent.ui.look;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.ui.adapter.ViewPagerTitleAdapter;
import com.mivivan.easyrent.ui.live.LiveActivity;

import java.util.ArrayList;
import java.util.List;

public class LookFragment extends BaseFragment {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    ViewPagerTitleAdapter adapter;
    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        VideoFragment recommend = new VideoFragment();
        Bundle recommendBundle = new Bundle();
        recommendBundle.putInt("type", 0);
        recommend.setArguments(recommendBundle);
        fragments.add(recommend);
        titles.add(getString(R.string.recommend));

        VideoFragment focus = new VideoFragment();
        Bundle focusBundle = new Bundle();
        focusBundle.putInt("type", 1);
        focus.setArguments(focusBundle);
        fragments.add(focus);
        titles.add(getString(R.string.focus));

        adapter = new ViewPagerTitleAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit equal to the page count keeps both fragments alive.
        // Switching tabs therefore never destroys the other page, and the pause calls below reach
        // a live fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab strip reads its titles from the pager's adapter, so the adapter must be set
        // before this call.
        tlMenus.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pauses every page except the selected one; selecting position 1 pauses page 0.
                // The cast holds because every page added above is a VideoFragment.
                for (int i=0; i<fragments.size(); i++){
                    if (position != i){
                        ((VideoFragment)fragments.get(i)).pausePlay();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void pausePlay(){
        // The adapter is null until initData has run, so an early call does nothing instead of
        // reading an empty pager.
        if (adapter != null) {
            Fragment currentFragment = adapter.getItem(viewPager.getCurrentItem());
            ((VideoFragment)currentFragment).pausePlay();
        }
    }

    @OnClick(R.id.iv_live)
    public void live(){
        // The fast-click check is keyed by this view id, so repeated taps inside its time window
        // open only one screen.
        if (!ButtonUtils.isFastDoubleClick(R.id.iv_live)) {
            LiveActivity.instance(context);
        }
    }

    @OnClick(R.id.iv_search)
    public void search(){
        if (!ButtonUtils.isFastDoubleClick(R.id.iv_search)) {
            SearchVideoActivity.instance(context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_look;
    }

    @Override
    public Object newP() {
        return null;
    }
}
