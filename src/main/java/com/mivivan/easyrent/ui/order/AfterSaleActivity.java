/*
 * Shows a three-tab after-sale screen: one ApplyFragment tab and two tabs that both use
 * ServiceFragment and differ only by the integer "status" argument, 1 or 2. initData builds a
 * fragment list and a title list in matching order, gives both to a title adapter, attaches it to
 * the pager, and then links the tab strip to that pager. No presenter is created for this screen.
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
 * @description: 售后申请
 */

public class AfterSaleActivity extends BaseReturnActivity {
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;

    ViewPagerTitleAdapter adapter;

    public static void instance(Context context) {
        Intent intent = new Intent(context, AfterSaleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object newP() {
        // This screen does no data loading of its own, so it returns no presenter.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.refund_after_sale);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        titles.add(getString(R.string.after_sale_apply));
        fragments.add(new ApplyFragment());

        titles.add(getString(R.string.processing));
        ServiceFragment processingFragment = new ServiceFragment();
        Bundle bundle = new Bundle();
        // Both list tabs share one fragment class, so this argument is what sets the two apart.
        bundle.putInt("status", 1);
        processingFragment.setArguments(bundle);
        fragments.add(processingFragment);

        titles.add(getString(R.string.apply_record));
        ServiceFragment historyFragment = new ServiceFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("status", 2);
        historyFragment.setArguments(bundle2);
        fragments.add(historyFragment);

        // The fragment list and the title list are read by index, so title i labels fragment i,
        // and both lists must be added to in the same order.
        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the page count (3), so once all three fragments are created the pager
        // keeps them instead of destroying them on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab strip reads its titles from the pager's adapter, so the adapter must be set
        // first.
        tlMenus.setViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale;
    }
}
