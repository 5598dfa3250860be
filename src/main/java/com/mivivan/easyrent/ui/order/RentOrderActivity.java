/*
 * Hosts the rental order list as tabbed pages. There is one RentOrderFragment per order state,
 * each told its state through a "status" argument, and all of them sit in a ViewPager with a
 * sliding tab strip. Callers choose the starting tab by index when launching. No presenter is
 * used, so newP returns null.
 */
package com.mivivan.easyrent.ui.order;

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

public class RentOrderActivity extends BaseReturnActivity {

    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    ViewPagerTitleAdapter adapter;

    /**
     * Opens on the first tab, index 0.
     */
    public static void instance(Context context) {
        instance(context, 0);
    }

    /**
     * @param index 按顺序的下标
     */
    public static void instance(Context context, int index) {
        Intent intent = new Intent(context, RentOrderActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_order;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.order_manage);

        // The index is a tab position, not a status. Index 0 opens the first tab, whose fragment
        // gets status 1.
        int index = getIntent().getIntExtra("index", 0);

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The order of these titles fixes the status numbers. Inserting or moving a title changes
        // the status of every later tab; for example, the 13th title gets status 13.
        titles.add(getString(R.string.waiting_pay));
        titles.add(getString(R.string.waiting_delivered));
        titles.add(getString(R.string.waiting_received));
        titles.add(getString(R.string.renting));
        titles.add(getString(R.string.waiting_recycle));
        titles.add(getString(R.string.waiting_return_rent));
        titles.add(getString(R.string.waiting_deposit));
        titles.add(getString(R.string.rerent));
        titles.add(getString(R.string.buy_out));
        titles.add(getString(R.string.arbitration));
        titles.add(getString(R.string.trade_close));
        titles.add(getString(R.string.waiting_evaluate));
        titles.add(getString(R.string.completed));

        // 每个标签页的状态值从1开始
        for (int i = 0; i < titles.size(); i++) {
            RentOrderFragment fragment = new RentOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all thirteen fragments alive, so switching tabs
        // never rebuilds them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        tlMenus.setViewPager(viewPager);
        // The index is not checked here. ViewPager clamps it to the valid range, so 20 opens the
        // last tab.
        viewPager.setCurrentItem(index);
    }
}
