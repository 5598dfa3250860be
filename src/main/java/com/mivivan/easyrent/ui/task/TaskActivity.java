/*
 * Task hall screen: goods tasks and short-video tasks as two tabs in one view pager, plus a My
 * Task entry that requires a stored login. initData pairs each fragment with its title in the same
 * order, so tab titles line up with pages.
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
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.adapter.ViewPagerTitleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务
 */
public class TaskActivity extends BaseReturnActivity {
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;

    ViewPagerTitleAdapter adapter;

    public static void instance(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        fragmentList.add(new GoodsTaskFragment());
        titleList.add(getString(R.string.goods));
        fragmentList.add(new VideoTaskFragment());
        titleList.add(getString(R.string.short_video));
        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count, no tab is ever destroyed while the activity
        // lives, so neither list is rebuilt on swiping.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tlMenus.setViewPager(viewPager);
    }

    @OnClick(R.id.tv_my_task)
    public void myTask() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // A missing Authorization value is treated as logged out and opens login; any stored
            // value opens My Task instead.
            String token = SharePreferenceUtil.getString(context, "Authorization");
            if (token == null) {
                LoginActivity.instance(context);
            } else {
                MyTaskActivity.instance(context);
            }
        }
    }
}
