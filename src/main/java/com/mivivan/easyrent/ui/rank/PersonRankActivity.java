/*
 * Shows two person-ranking lists in swipeable tabs under a collapsing header, in either a local or
 * a network-wide flavour chosen by the type extra. The static instance methods launch it with that
 * extra and an optional starting tab. initData sizes the header, fades the overlay nav bar as the
 * app bar scrolls, and sets the title, switch label and background by type. It then builds one
 * PersonRankFragment per tab, with arguments telling it which ranking to request. The switch label
 * either closes the local screen or opens a local one on top.
 */
package com.mivivan.easyrent.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.adapter.ViewPagerTitleAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonRankActivity extends BaseReturnActivity {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    
    ViewPagerTitleAdapter adapter;

    private String type;
    /**
     * Tab to select after setup, read from the index extra; 0 selects the first tab.
     */
    private int current = 0;

    /**
     * Launches without an index, so the screen opens on the first tab.
     */
    public static void instance(Context context, String type) {
        Intent intent = new Intent(context, PersonRankActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void instance(Context context, String type, int index) {
        Intent intent = new Intent(context, PersonRankActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public Object newP() {
        // No presenter is created for this screen; each tab's fragment creates its own.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_rank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        // The header cannot collapse below a 44dp bar plus the status bar, keeping room for the
        // fixed nav bars drawn over it.
        llHead.setMinimumHeight(DeviceUtils.dip2px(context, 44) + DeviceUtils.getStatusHeight(context));

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // getTop turns negative as the app bar scrolls up, so the overlay bar fades in
                // with scroll distance measured against screen width. For example, a top of -540
                // on a 1080 px wide screen gives alpha 0.5, and a fully expanded bar gives 0.
                float alpha = Math.abs(appBarLayout.getTop()) / (float) DeviceUtils.getScreenWidth(context);
                rlTransparentNav.setAlpha(alpha);
            }
        });

        type = getIntent().getStringExtra("type");
        current = getIntent().getIntExtra("index", 0);
        // type must be non-null, since equals is called on it; any value other than local gets the
        // network-wide setup.
        if (type.equals("local")) {
            tvTitle.setText(R.string.local_person_rank);
            tvLocal.setText(R.string.net_rank);
            ivBg.setImageResource(R.mipmap.listone);
        } else {
            tvTitle.setText(R.string.all_person_rank);
            tvLocal.setText(R.string.local_rank);
            ivBg.setImageResource(R.mipmap.listthree);
        }

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        PersonRankFragment participantFragment = new PersonRankFragment();
        Bundle bundle = new Bundle();
        // Each tab gets rankMode 2 for the local screen and 1 otherwise, a rankType (3 here, 4
        // below) and an index matching its tab position. The fragment sends mode and type with its
        // request and uses the index to pick its labels.
        bundle.putString("rankMode", type.equals("local") ? "2" : "1");
        bundle.putString("rankType", String.valueOf(3));
        bundle.putInt("index", 0);
        participantFragment.setArguments(bundle);
        fragments.add(participantFragment);
        titles.add(getString(R.string.activate_points_rank));

        PersonRankFragment attendRecordFragment = new PersonRankFragment();
        Bundle recordBundle = new Bundle();
        recordBundle.putString("rankMode", type.equals("local") ? "2" : "1");
        recordBundle.putString("rankType", String.valueOf(4));
        recordBundle.putInt("index", 1);
        attendRecordFragment.setArguments(recordBundle);
        fragments.add(attendRecordFragment);
        titles.add(getString(R.string.personal_performance_scoreboard));

        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // recreate them and reload their lists.
        viewPager.setOffscreenPageLimit(fragments.size());

        tlMenus.setViewPager(viewPager);
        // Runs after setViewPager so the tab layout already has pages to select from.
        tlMenus.setCurrentTab(current);
    }

    @OnClick(R.id.tv_local)
    public void local() {
        // On the local screen this returns to whatever launched it. Elsewhere it opens the local
        // screen on its first tab, leaving this one in the back stack.
        if (type.equals("local")) {
            finish();
        } else {
            instance(context, "local");
        }
    }
}
