/*
 * Hosts two swipeable tabs, coupons and group buying, under one title. The caller picks the
 * starting tab through the index extra. initData builds the fragment and title lists in matching
 * order, hands them to the pager adapter, ties the tab strip to the pager and then jumps to the
 * requested tab.
 */
package com.mivivan.easyrent.ui.buy;

import android.content.Context;
import android.content.Intent;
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

/**
 * 商城-促销活动
 */
public class PromotionActivity extends BaseReturnActivity {

    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;

    /**
     * Falls back to 0, the coupon tab, when the extra is missing.
     */
    int index;  //0,优惠券 1,拼团
    ViewPagerTitleAdapter adapter;

    public static void instance(Context context, int index) {
        Intent intent = new Intent(context, PromotionActivity.class);
        // The key must match the one read in initData.
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.promotion);
        index = getIntent().getIntExtra("index", 0);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Fragments and titles are added in pairs, so list position, tab title and the index
        // values stay aligned.
        fragments.add(new CouponFragment());
        titles.add(getString(R.string.coupon));
        fragments.add(new GroupBuyingFragment());
        titles.add(getString(R.string.group_buying));
        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both tab fragments alive, so switching tabs does
        // not recreate them and restart their loading.
        viewPager.setOffscreenPageLimit(fragments.size());
        tlMenus.setViewPager(viewPager);
        // Called after setViewPager so that the tab strip follows the jump.
        viewPager.setCurrentItem(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    public Object newP() {
        // No presenter, since this screen only hosts the tabs and sends no requests of its own.
        return null;
    }
}
