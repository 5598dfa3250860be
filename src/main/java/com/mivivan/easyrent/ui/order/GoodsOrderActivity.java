/*
 * Shows the order list as a swipeable ViewPager of GoodsOrderFragment pages, each set to one order
 * status, with a SlidingTabLayout that shows the page titles. instance starts it with a starting
 * tab index in an intent extra. initData builds the titles and fragments as two lists in matching
 * order, passes both to the adapter, links the tabs to the pager and then selects that index.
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

/**
 * 订单管理
 */
public class GoodsOrderActivity extends BaseReturnActivity {
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    ViewPagerTitleAdapter adapter;

    /**
     * Opens on the first tab.
     */
    public static void instance(Context context) {
        instance(context, 0);
    }

    /**
     * index is a position in the final tab order, which counts the tab inserted at position 1.
     */
    public static void instance(Context context, int index) {
        Intent intent = new Intent(context, GoodsOrderActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.order_manage);
        int index = getIntent().getIntExtra("index", 0);
        List<Fragment> fragments = new ArrayList<>();
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.waiting_pay));
        tabs.add(getString(R.string.waiting_delivered));
        tabs.add(getString(R.string.waiting_received));
        tabs.add(getString(R.string.trade_success));
        tabs.add(getString(R.string.trade_close));
        tabs.add(getString(R.string.completed));
        tabs.add(getString(R.string.waiting_evaluate));
        // Each of the first seven tabs gets status position plus one, so statuses 1 to 7 follow
        // the order of the titles above.
        for (int i = 0; i < tabs.size(); i++) {
            GoodsOrderFragment fragment = new GoodsOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Inserting at index 1 in both lists keeps titles and fragments aligned, giving eight tabs
        // with statuses 1, 8, 2, 3, 4, 5, 6, 7 in that order.
        tabs.add(1, getString(R.string.waiting_group));
        GoodsOrderFragment fragment = new GoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", 8);
        fragment.setArguments(bundle);
        fragments.add(1, fragment);

        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        tlMenus.setViewPager(viewPager);
        // ViewPager clamps an index beyond the last page to the last page.
        viewPager.setCurrentItem(index);
    }
}
