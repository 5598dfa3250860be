/*
 * Presents the user's coupons as five swipeable tabs, each a MyCouponFragment that receives its
 * coupon type through its arguments. initData builds the titles and fragments in matching order
 * and hands both to ViewPagerTitleAdapter. It then links the tab strip to the pager so tab taps
 * and swipes stay in step. The screen has no presenter; each fragment loads its own list.
 */
package com.mivivan.easyrent.ui.mine;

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

public class MyCouponActivity extends BaseReturnActivity{

    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    ViewPagerTitleAdapter adapter;

    public static void instance(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.my_coupon);

        List<Fragment> listFragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.use_coupon));
        titles.add(getString(R.string.new_get));
        titles.add(getString(R.string.about_to_expire));
        titles.add(getString(R.string.prime));
        titles.add(getString(R.string.recycle));
        for (int i = 0; i < titles.size(); i++) {
            MyCouponFragment fragment = new MyCouponFragment();
            Bundle bundle = new Bundle();
            // The tab index maps to type by skipping 1: indexes 0, 1, 2, 3, 4 send 0, 2, 3, 4, 5.
            bundle.putInt("type", i>0 ? (i+1) : i);
            fragment.setArguments(bundle);
            listFragments.add(fragment);
        }

        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(),listFragments,titles);

        viewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps all five fragments attached at once, not just the
        // current tab's neighbours.
        viewPager.setOffscreenPageLimit(listFragments.size());
        // setViewPager needs the adapter already set, because it builds its tabs from the pager's
        // page titles.
        tlMenus.setViewPager(viewPager);
    }

}
