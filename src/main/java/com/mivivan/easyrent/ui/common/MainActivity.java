/*
 * Home screen with five bottom tabs, numbered 0 to 4. Their fragments are kept in a map by index
 * and tagged "tab" plus the index. setSelected marks the chosen nav item, hides every fragment
 * made so far, and shows the chosen one or creates and adds it, all in one transaction. After
 * recreation, initData finds the earlier fragments by tag, so tabs are not added twice. With a
 * stored token, the presenter is asked for the chat signature and the member's details; loginIm
 * uses the signature for the TUIKit sign-in.
 */
package com.mivivan.easyrent.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.buy.BuyFragment;
import com.mivivan.easyrent.ui.cart.CartFragment;
import com.mivivan.easyrent.ui.common.present.MainPresent;
import com.mivivan.easyrent.ui.look.LookFragment;
import com.mivivan.easyrent.ui.mine.MineFragment;
import com.mivivan.easyrent.ui.rent.RentFragment;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home shell with the bottom tabs rent, buy, look, cart and mine. Like MainProductActivity, each
 * tab's fragment is created on first use and then only hidden or shown.
 */
public class MainActivity extends BaseActivity<MainPresent> {
    /**
     * Icons and labels share the tab indexes 0 to 4, in the order they are added in initData.
     */
    private List<View> menuIcons;
    private List<View> menuNames;
    /**
     * Holds only tabs created so far; an index with no entry has not been opened yet.
     */
    private HashMap<Integer, BaseFragment> fragments;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Forgets the stored member and token; with toLogin the login screen opens next.
     */
    public static void logout(Context context, boolean toLogin) {
        // Removes the token and the stored member id and code, so later checks for "Authorization"
        // see none.
        SharePreferenceUtil.remove(context, "Authorization");
        SharePreferenceUtil.remove(context, "id");
        SharePreferenceUtil.remove(context, "code");
        if (toLogin) {
            LoginActivity.instance(context);
        }
    }

    @Override
    public MainPresent newP() {
        return new MainPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragments = new HashMap<>();
        if (savedInstanceState != null) {
            // Five matches the number of tabs and the "tab" plus index tags used in setSelected.
            for (int i = 0; i < 5; i++) {
                BaseFragment restored = (BaseFragment) getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    // Without this, the next setSelected would add a new fragment over the one the
                    // fragment manager restored.
                    fragments.put(i, restored);
                }
            }
        }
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
        // Both a fresh start and a restore begin on tab 0.
        setSelected(0);
        // The chat signature and member details are fetched only when a token is stored.
        if (StringUtils.isNotEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
            getP().userSig(SharePreferenceUtil.getLong(context, "id"));
            getP().userInfo();
        }
    }

    public void setSelected(int index) {
        // the short videos stop playing while another tab is shown
        if (index != 2 && fragments.get(2) != null) {
            ((LookFragment) fragments.get(2)).pausePlay();
        }
        // Exactly one icon and label end up selected; the two lists have the same length.
        for (int i = 0; i < menuNames.size(); i++) {
            menuNames.get(i).setSelected(i == index);
            menuIcons.get(i).setSelected(i == index);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every created fragment is hidden, including the chosen one, which is shown again just
        // below.
        for (Integer integer : fragments.keySet()) {
            transaction.hide(fragments.get(integer));
        }
        if (fragments.get(index) != null) {
            transaction.show(fragments.get(index));
        } else {
            BaseFragment baseFragment;
            // Indexes 1 to 4 get their own fragment; 0 and any other value get RentFragment.
            switch (index) {
                case 1:
                    baseFragment = new BuyFragment();
                    break;
                case 2:
                    baseFragment = new LookFragment();
                    break;
                case 3:
                    baseFragment = new CartFragment();
                    break;
                case 4:
                    baseFragment = new MineFragment();
                    break;
                default:
                    baseFragment = new RentFragment();
                    break;
            }
            fragments.put(index, baseFragment);
            // The tag is the one initData looks up after recreation.
            transaction.add(R.id.fl_container, baseFragment, "tab" + index);
        }
        transaction.commit();
    }

    @OnClick({R.id.nav_fl_one, R.id.nav_fl_two, R.id.nav_fl_three, R.id.nav_fl_four, R.id.nav_fl_five})
    public void changeMenu(View view) {
        // nav_fl_one has no case and keeps the default 0.
        int i = 0;
        switch (view.getId()) {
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

    /**
     * Signs in to the chat service with the signature the server issued for this member.
     */
    public void loginIm(String userSig) {
        // The chat user id is the stored member id turned into text.
        TUIKit.login(String.valueOf(SharePreferenceUtil.getLong(context, "id")), userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int code, String desc) {
                // A failed sign-in only shows the service's error text; nothing retries.
                toast(desc);
            }
        });
    }
}
