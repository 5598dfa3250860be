/*
 * Hosts four collection tabs (goods, shops, short videos and browsing footprint) in a ViewPager
 * linked to a sliding tab strip, and keeps the navigation title in step with the selected tab.
 * Callers start it through instance with the tab to open; initData builds the fragment and title
 * lists in matching order, wires the pager and then jumps to that tab. No presenter is created for
 * this screen.
 */
package com.mivivan.easyrent.ui.collection;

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

public class CollectionActivity extends BaseReturnActivity {
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    ViewPagerTitleAdapter adapter;

    /**
     * type is stored as the "index" extra and read back in initData as the starting tab; 0 opens
     * goods collection.
     */
    public static void instance(Context context, int type) {
        Intent intent = new Intent(context, CollectionActivity.class);
        intent.putExtra("index", type);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.goods_collection);
        int selectedIndex = getIntent().getIntExtra("index", 0);
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.goods_collection));
        fragmentList.add(new GoodsCollectionFragment());
        titleList.add(getString(R.string.shop_collection));
        fragmentList.add(new ShopCollectionFragment());
        titleList.add(getString(R.string.short_video_collection));
        fragmentList.add(new VideoCollectionFragment());
        titleList.add(getString(R.string.browser_footprint));
        fragmentList.add(new FootprintFragment());
        // fragmentList and titleList must stay in the same order, and changeTitle's cases depend
        // on it: 0 goods, 1 shops, 2 videos, 3 footprint.
        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(),
                fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // A limit of 4 with four pages keeps every tab's fragment alive, so switching tabs does
        // not destroy and recreate them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tlMenus.setViewPager(viewPager);
        // The listener is added before this call, so opening on a non-zero tab fires
        // onPageSelected and sets the title; ViewPager clamps an out-of-range index, e.g. 7
        // becomes 3.
        viewPager.setCurrentItem(selectedIndex);
    }

    /**
     * Any position outside 1 to 3, including 0, falls back to the goods title.
     */
    private void changeTitle(int position) {
        switch (position) {
            case 1:
                setNavTitle(R.string.shop_collection);
                break;
            case 2:
                setNavTitle(R.string.short_video_collection);
                break;
            case 3:
                setNavTitle(R.string.browser_footprint);
                break;
            default:
                setNavTitle(R.string.goods_collection);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public Object newP() {
        return null;
    }
}
