/*
 * Hosts a two-tab coupon picker: the merchant id and amount extras are read once and copied into
 * the arguments of one SelectCouponFragment per tab, and each fragment's tab index becomes its
 * type. The ViewPager holds the fragments, and the SlidingTabLayout draws its titles from the same
 * adapter.
 */
package com.mivivan.easyrent.ui.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.adapter.ViewPagerTitleAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends BaseReturnActivity {
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    ViewPagerTitleAdapter adapter;

    /**
     * No presenter here; each tab's fragment makes its own requests.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.select_coupon);
        // A missing extra falls back to 0 for either value, and that 0 is passed on to both
        // fragments unchanged.
        long mchtId = getIntent().getLongExtra("mchtId", 0);
        float amount = getIntent().getFloatExtra("amount", 0);
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.use_coupon));
        titleList.add(getString(R.string.un_use_coupon));
        // Index i becomes the fragment's type, so the first title gets 0 and the second gets 1;
        // titles and fragments must stay in the same order.
        for (int i = 0; i < titleList.size(); i++) {
            SelectCouponFragment fragment = new SelectCouponFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            bundle.putLong("mchtId", mchtId);
            bundle.putFloat("amount", amount);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both fragments alive, so neither reloads its list
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Called after setAdapter so the tabs can read their titles from the pager's adapter.
        tlMenus.setViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_coupon;
    }
}
