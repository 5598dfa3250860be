/*
 * Hosts five tab fragments in one container and switches between them from a row of five icon and
 * label pairs. Each tab index 0–4 maps to a fragment class, an icon view and a name view.
 * Fragments are created on first selection, stored by index and tagged "tab"+index so they can be
 * found again after recreation. initData must run before setSelected or changeMenu, since it
 * creates the map and view lists they read.
 */
package com.mivivan.easyrent.ui.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.ui.mine.MineFragment;
import com.mivivan.easyrent.ui.project.activity.MyActivityFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainProductActivity extends BaseActivity {
    private List<View> menuIcons;
    private List<View> menuNames;
    /**
     * Fragments already added to the container, keyed by tab index. An index missing here has not
     * been created yet.
     */
    private HashMap<Integer, BaseFragment> fragments;

    /**
     * Starts the activity with the tab to show first. initData reads it back under the same
     * "index" key and falls back to 0 when absent.
     */
    public static void instance(Context context, int index) {
        Intent intent = new Intent(context, MainProductActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        fragments = new HashMap<>();
        // After recreation the fragment manager has already restored the added fragments, so they
        // are found by tag and put back in the map. Without this, setSelected would add a second
        // fragment for the same tab.
        if (savedInstanceState != null) {
            for (int i = 0; i < 5; i++) {
                BaseFragment restored = (BaseFragment) getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments.put(i, restored);
                }
            }
        }
        // List positions must match tab indices, with position 0 the first nav item. setSelected
        // marks selected the entry whose position equals the index.
        menuIcons = new ArrayList<>();
        menuIcons.add(findViewById(R.id.nav_iv_one));
        menuIcons.add(findViewById(R.id.nav_iv_two));
        menuIcons.add(findViewById(R.id.nav_iv_three));
        menuIcons.add(findViewById(R.id.nav_iv_four));
        menuIcons.add(findViewById(R.id.nav_iv_five));
        menuNames = new ArrayList<>();
        menuNames.add(findViewById(R.id.nav_tv_one));
        menuNames.add(findViewById(R.id.nav_tv_two));
        menuNames.add(findViewById(R.id.nav_tv_three));
        menuNames.add(findViewById(R.id.nav_tv_four));
        menuNames.add(findViewById(R.id.nav_tv_five));
       setSelected(getIntent().getIntExtra("index", 0));
    }

    public void setSelected(int index) {
        if (index == 2 || index == 4) {
            setTransparentStatus(false);
        } else {
            setTransparentStatus(true);
        }
        for (int i = 0; i < menuNames.size(); i++) {
            menuNames.get(i).setSelected(i == index);
            menuIcons.get(i).setSelected(i == index);
        }
        // One transaction hides every fragment in the map, then shows or adds the chosen one.
        // After commit, only the selected fragment from the map is visible.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Integer integer : fragments.keySet()) {
            transaction.hide(fragments.get(integer));
        }
        if (fragments.get(index) != null) {
            transaction.show(fragments.get(index));
        } else {
            BaseFragment baseFragment;
            // Index 0, and any value outside 1–4, falls to the default and creates a
            // ProjectFragment stored and tagged under that same index.
            switch (index) {
                case 1:
                    baseFragment = new StoreFragment();
                    break;
                case 2:
                    baseFragment = new ExtensionFragment();
                    break;
                case 3:
                    baseFragment = new MyActivityFragment();
                    break;
                case 4:
                    baseFragment = new MineFragment();
                    break;
                default:
                    baseFragment = new ProjectFragment();
                    break;
            }
            fragments.put(index, baseFragment);
            transaction.add(R.id.fl_container, baseFragment, "tab" + index);
        }
        transaction.commit();
    }

    @OnClick({R.id.nav_fl_one, R.id.nav_fl_two, R.id.nav_fl_three, R.id.nav_fl_four, R.id.nav_fl_five})
    public void changeMenu(View view) {
        // An id outside the five nav frames leaves i at 0 and selects the first tab.
        int i = 0;
        switch (view.getId()) {
            case R.id.nav_fl_one:
                i = 0;
                break;
            case R.id.nav_fl_two:
                i = 1;
                break;
            case R.id.nav_fl_three:
                i = 2;
                break;
            case R.id.nav_fl_four:
                i = 3;
                break;
            case R.id.nav_fl_five:
                i = 4;
                break;
        }
        setSelected(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_product;
    }
}
