/*
 * Shows a collapsing points header above three tabs. Each tab is an IntegralDetailsFragment that
 * receives its points type through the "integralType" argument. As the app bar scrolls, the
 * transparent nav bar's alpha follows how far the bar has moved. No presenter is used.
 */
package com.mivivan.easyrent.ui.mine;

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

/**
 * Points details: a collapsing header over one IntegralDetailsFragment tab per kind of points.
 */
public class IntegralDetailsActivity extends BaseReturnActivity {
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

    public static void instance(Context context) {
        context.startActivity(new Intent(context, IntegralDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        // The header can collapse no lower than a 44dp bar plus the status bar height.
        llHead.setMinimumHeight(DeviceUtils.dip2px(context, 44) + DeviceUtils.getStatusHeight(context));
        final float maxOffset = DeviceUtils.getScreenWidth(context) * 0.5F;
        // Alpha is the app bar's distance above its start divided by half the screen width. For
        // example, on a 1080 px wide screen maxOffset is 540, so a bar moved up 270 px gives alpha
        // 0.5. The listener reads getTop rather than verticalOffset.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> rlTransparentNav.setAlpha(Math.abs(appBarLayout.getTop()) / maxOffset));

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.activate_points));
        titles.add(getString(R.string.personal_performance_integral));
        titles.add(getString(R.string.consume_integral));
        // Index-aligned with titles: tab 0 gets type 1, tab 1 type 2 and tab 2 type 4. The loop
        // runs over titles, so both must keep the same length.
        int[] integralTypes = {1, 2, 4};
        for (int i = 0; i < titles.size(); i++) {
            IntegralDetailsFragment fragment = new IntegralDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("integralType", integralTypes[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new ViewPagerTitleAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the tab count keeps all three fragments alive while paging.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The adapter is set first, because the tab strip builds its tabs from the pager's
        // adapter.
        tlMenus.setViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_details;
    }
}
