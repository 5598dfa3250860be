/*
 * Message centre screen with two tabs, notifications and communication records. Each tab is a
 * fragment in a ViewPager, and the tab strip takes its titles from the pager adapter.
 */
package com.mivivan.easyrent.ui.message;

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
 * 消息中心: notifications and conversations.
 */
public class MessageActivity extends BaseReturnActivity {
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;

    ViewPagerTitleAdapter adapter;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    public Object newP() {
        // No presenter: this screen only hosts the two fragments.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.message_center);
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are added in pairs, so title i labels fragment i.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.notification));
        fragments.add(new NotificationFragment());
        titles.add(getString(R.string.communication));
        fragments.add(new CommunicationFragment());
        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // recreate a page and repeat its first load.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Runs after the pager has its adapter, since the tab strip builds its tabs from that
        // adapter.
        tlMenus.setViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }
}
