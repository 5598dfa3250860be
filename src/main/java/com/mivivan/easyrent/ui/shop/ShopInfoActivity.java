/*
 * Shop profile screen with three swipeable tabs (introduction, qualification, contact) plus QQ and
 * phone buttons. instance passes the shop id and a ShopDetailModel. initData uses the model for
 * the title and both buttons, and gives each tab fragment the id so that it requests its own
 * detail. The tab strip and ViewPager share one adapter built from parallel fragment and title
 * lists.
 */
package com.mivivan.easyrent.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.adapter.ViewPagerTitleAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends BaseReturnActivity {

    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;

    ViewPagerTitleAdapter adapter;

    ShopDetailModel shopDetail;

    public static void instance(Context context, long shopId, ShopDetailModel detail){
        Intent intent = new Intent(context, ShopInfoActivity.class);
        intent.putExtra("mchtId", shopId);
        intent.putExtra("data", detail);
        context.startActivity(intent);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read back with getSerializableExtra, matching the extra that instance writes under
        // "data".
        shopDetail = (ShopDetailModel) getIntent().getSerializableExtra("data");
        // Assumes the "data" extra is present, which instance always supplies.
        tvTitle.setText(shopDetail.getEnterpriseName());
        long shopId = getIntent().getLongExtra("mchtId", 0);

        // The two lists are index-aligned: the title at position i labels the fragment at position
        // i, so both must be added to in the same order.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> stringList = new ArrayList<>();

        ShopIntroduceFragment introduceFragment = new ShopIntroduceFragment();
        // Each fragment gets its own Bundle holding the same id.
        Bundle introduceBundle = new Bundle();
        introduceBundle.putLong("mchtId", shopId);
        introduceFragment.setArguments(introduceBundle);
        fragmentList.add(introduceFragment);
        stringList.add(getString(R.string.shop_introduce));

        ShopQualificationFragment qualificationFragment = new ShopQualificationFragment();
        Bundle qualificationBundle = new Bundle();
        qualificationBundle.putLong("mchtId", shopId);
        qualificationFragment.setArguments(qualificationBundle);
        fragmentList.add(qualificationFragment);
        stringList.add(getString(R.string.shop_qualification));

        ShopContactFragment contactFragment = new ShopContactFragment();
        Bundle contactBundle = new Bundle();
        contactBundle.putLong("mchtId", shopId);
        contactFragment.setArguments(contactBundle);
        fragmentList.add(contactFragment);
        stringList.add(getString(R.string.link_type));

        adapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragmentList, stringList);
        viewPager.setAdapter(adapter);
        // With a limit equal to the page count (3), all tabs stay created, so each fragment's
        // initData request runs once instead of again when swiping back.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Called after setAdapter because the tab layout reads its titles from the pager's
        // adapter.
        tlMenus.setViewPager(viewPager);
    }

    @OnClick(R.id.btn_qq)
    public void qqService(){
        // A per-button guard against double taps, added on top of the binding's debouncing.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_qq)){
            return;
        }
        if (shopDetail == null){
            toast(R.string.data_lose);
        } else {
            // Opens a QQ chat with the shop's QQ number through the mqqwpa URI scheme.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + shopDetail.getQq() + "&version=1";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @OnClick(R.id.btn_phone)
    public void callPhone(){
        if (ButtonUtils.isFastDoubleClick(R.id.btn_phone)){
            return;
        }
        if (shopDetail == null){
            toast(R.string.data_lose);
        } else {
            String url = "tel:" + shopDetail.getPhone();
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still
            // places the call.
            startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse(url)));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info;
    }
}
