/*
 * Hosts the user's own task screens as three swipeable tabs: task income, goods spread and video
 * spread. initData builds matching lists of fragments and titles in the same order, hands them to
 * the pager adapter and ties the tab strip to the pager. detailsLook lets other code jump to the
 * income tab with an object-name filter already applied.
 */
package com.mivivan.easyrent.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.adapter.ViewPagerTitleAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends BaseReturnActivity {
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    ViewPagerTitleAdapter adapter;

    public static void instance(Context context) {
        Intent intent = new Intent(context, MyTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.my_task);
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        fragmentList.add(new TaskIncomeFragment());
        titleList.add(getString(R.string.task_income));
        fragmentList.add(new GoodsSpreadFragment());
        titleList.add(getString(R.string.goods_spread));
        fragmentList.add(new VideoSpreadFragment());
        titleList.add(getString(R.string.video_spread));
        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count, no tab is destroyed once it has been built, so
        // the income fragment and its views stay alive for detailsLook.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tlMenus.setViewPager(viewPager);
    }

    @OnClick(R.id.tv_task_explain)
    public void taskExplain() {
        if (!ButtonUtils.isFastDoubleClick()) {
            TaskDescriptionActivity.instance(context);
        }
    }

    /**
     * Relies on the income fragment being the first entry added in initData; the cast fails if the
     * tab order changes. Switching to tab 0 first makes the filtered list visible.
     */
    public void detailsLook(String type) {
        viewPager.setCurrentItem(0);
        TaskIncomeFragment taskIncomeFragment = (TaskIncomeFragment) adapter.getItem(0);
        taskIncomeFragment.setObjectName(type);
    }
}
