/*
 * Top-level cart screen with two tabs, each a CartShoppingFragment (type 1 for the buy list, type
 * 2 for the group list), shown in a ViewPager under a SlidingTabLayout. The first load,
 * pull-to-refresh and the local cart-change and login broadcasts all go through requestData.
 * requestData either sends the user to log in or asks the visible tab to reload. Each tab answers
 * through onCartRefreshListener, which stops the loading indicators and rewrites both tab titles
 * with the counts. The operate button switches every tab between its default and edit footers.
 */
package com.mivivan.easyrent.ui.cart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.adapter.ViewPagerTitleAdapter;
import com.mivivan.easyrent.ui.callback.OnCartRefreshListener;
import com.mivivan.easyrent.ui.cart.present.CartPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment<CartPresent> {

    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    /**
     * Holds both tabs in order: index 0 is the type-1 tab and index 1 the type-2 tab, which the
     * setIndexTitle calls rely on.
     */
    ViewPagerTitleAdapter adapter;
    /**
     * The same instance is registered in initData and unregistered in onDestroy.
     */
    LocalReceiver localReceiver;

    @Override
    public CartPresent newP() {
        return new CartPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initData(Bundle bundle) {
        fixNav(rlNav);
        // Either action makes LocalReceiver call requestData.
        IntentFilter intentFilter = new IntentFilter("action_cart_change");
        intentFilter.addAction("action_login_success");
        localReceiver = new LocalReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(localReceiver, intentFilter);

        // CartActivity sets isShowBack; without arguments the back arrow stays hidden.
        if (getArguments() != null && getArguments().getBoolean("isShowBack", false)) {
            showBack();
        }

        // A pull-down reloads only the visible tab; load-more is turned off.
        srlRefresh.setOnRefreshListener(refreshLayout -> requestData());
        srlRefresh.setEnableLoadMore(false);

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        CartShoppingFragment cartShoppingFragment = new CartShoppingFragment();
        Bundle shoppingBundle = new Bundle();
        shoppingBundle.putInt("type", 1);
        cartShoppingFragment.setArguments(shoppingBundle);
        cartShoppingFragment.setOnCartRefreshListener(onCartRefreshListener);
        fragmentList.add(cartShoppingFragment);
        // Titles start at zero and are replaced when the tab reports its counts.
        titleList.add(getString(R.string.buy_goods_num, 0));

        CartShoppingFragment groupFragment = new CartShoppingFragment();
        Bundle groupBundle = new Bundle();
        groupBundle.putInt("type", 2);
        groupFragment.setArguments(groupBundle);
        groupFragment.setOnCartRefreshListener(onCartRefreshListener);
        fragmentList.add(groupFragment);
        titleList.add(getString(R.string.group_goods_num, 0));

        adapter = new ViewPagerTitleAdapter(getChildFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both tab fragments alive while off screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tlMenus.setViewPager(viewPager);

        // finishLoad closes this dialog. It is reached either from a tab's callback or from the
        // 500 ms delay in requestData.
        showLoadDialog();
        requestData();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so no broadcast reaches a fragment being destroyed.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(localReceiver);
        super.onDestroy();
    }

    protected void showBack() {
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * An empty Authorization preference means no login. In that case LoginActivity opens, and the
     * indicators are closed after 500 ms; a later action_login_success broadcast runs this again.
     * Otherwise the current page reloads, and its reply ends the loading through
     * onCartRefreshListener.
     */
    private void requestData() {
        if (StringUtils.isEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
            LoginActivity.instance(context);
            new Handler().postDelayed(this::finishLoad, 500);
        } else {
            ((CartShoppingFragment) adapter.getItem(viewPager.getCurrentItem())).refresh();
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        if (!ButtonUtils.isFastDoubleClick()) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.tv_operate)
    public void operate() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // The button text is the mode flag: while it reads edit, a tap switches every tab into
            // edit mode and the text becomes finish.
            if (getString(R.string.edit).equals(tvOperate.getText().toString())) {
                tvOperate.setText(R.string.finish);
                for (int i = 0; i < adapter.getCount(); i++) {
                    ((CartShoppingFragment) adapter.getItem(i)).editStatus();
                }
            } else {
                tvOperate.setText(R.string.edit);
                for (int i = 0; i < adapter.getCount(); i++) {
                    ((CartShoppingFragment) adapter.getItem(i)).defaultStatus();
                }
            }
        }
    }

    /**
     * Stops both the load dialog and the pull-to-refresh spinner, whether or not data arrived.
     */
    public void finishLoad() {
        closeLoadDialog();
        srlRefresh.finishRefresh();
    }

    /**
     * Both actions lead to the same reload of the visible tab.
     */
    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_cart_change".equals(intent.getAction())) {
                requestData();
            } else if ("action_login_success".equals(intent.getAction())) {
                requestData();
            }
        }
    }

    /**
     * Example: a reply of buyNum 3 and groupNum 1 formats both titles with those counts.
     * finisRefresh's 0, 0 resets both titles. The pager adapter and the tab strip are both
     * notified so the new titles are drawn.
     */
    private final OnCartRefreshListener onCartRefreshListener = (buyNum, groupNum) -> {
        finishLoad();
        adapter.setIndexTitle(0, getString(R.string.buy_goods_num, buyNum));
        adapter.setIndexTitle(1, getString(R.string.group_goods_num, groupNum));
        adapter.notifyDataSetChanged();
        tlMenus.notifyDataSetChanged();
    };
}
