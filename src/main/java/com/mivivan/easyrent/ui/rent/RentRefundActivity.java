/*
 * Shows two refund tabs, one for express return and one for in-person return, each a fragment over
 * a ViewPager. instance() launches the screen with a lease order id under "leaseOrderId"; initData
 * reads it back and passes it to both fragments through their argument bundles. Titles and
 * fragments are added in the same order, so entry i of each list belongs to the same tab, and the
 * tab strip is linked to the pager once its adapter is set.
 */
package com.mivivan.easyrent.ui.rent;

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

public class RentRefundActivity extends BaseReturnActivity{

    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;

    ViewPagerTitleAdapter adapter;

    long leaseOrderId;

    /**
     * The extra key here must match the one read in initData and put into each fragment's
     * arguments.
     */
    public static void instance(Context context,long leaseOrderId) {
        Intent intent = new Intent(context, RentRefundActivity.class);
        intent.putExtra("leaseOrderId",leaseOrderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_refund;
    }

    @Override
    public Object newP() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.surrender_type);
        // Falls back to 0 when the activity is started without the extra.
        leaseOrderId=getIntent().getLongExtra("leaseOrderId",0);
        List<Fragment> fragments=new ArrayList<>();
        List<String> titles=new ArrayList<>();
        titles.add(getString(R.string.express_refund));
        Fragment fragment = new ExpressRefundFragment();
        Bundle arg = new Bundle();
        arg.putLong("leaseOrderId",leaseOrderId);
        fragment.setArguments(arg);
        fragments.add(fragment);

        titles.add(getString(R.string.arrival_refund));
        Fragment fragment1 = new ArrivalRefundFragment();
        Bundle arg1 = new Bundle();
        arg1.putLong("leaseOrderId",leaseOrderId);
        fragment1.setArguments(arg1);
        fragments.add(fragment1);

        adapter =new ViewPagerTitleAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count (2) keeps both fragments alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Linked after setAdapter, so the pager already holds its pages when the tabs are built
        // from it.
        tlMenus.setViewPager(viewPager);
    }
}
