/*
 * Shows a company's details as three swipeable tabs (profile, qualifications and recommended
 * projects) under a title supplied by the caller. instance() puts the title and company id into
 * the Intent. initData reads them back, wires an empty pager adapter to the tab strip, shows a
 * loading dialog and asks the presenter to load the shop by id. The tabs are created only later,
 * when linkService receives the shop detail.
 */
package com.mivivan.easyrent.ui.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.adapter.ViewPagerStateAdapter;
import com.mivivan.easyrent.ui.company.present.CompanyProfilePresent;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoActivity extends BaseReturnActivity<CompanyProfilePresent> {

    @BindView(R.id.tl_menus)
    SlidingTabLayout mTlMenus;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    private String title;
    private long id;
    ViewPagerStateAdapter adapter;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Callers should start the screen through this launcher, because initData reads the extras
     * under exactly these keys.
     */
    public static void instance(Context context, String title, long id) {
        Intent intent = new Intent(context, CompanyInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public CompanyProfilePresent newP() {
        return new CompanyProfilePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        // A missing id falls back to 0, and that value is still sent to shopById.
        id = getIntent().getLongExtra("id", 0);
        tvTitle.setText(title);
        adapter = new ViewPagerStateAdapter(getSupportFragmentManager(), fragments, titles);
        mVpContent.setAdapter(adapter);
        // The page lists are still empty here; the limit is set again once linkService has added
        // pages.
        mVpContent.setOffscreenPageLimit(fragments.size());
        mTlMenus.setViewPager(mVpContent);

        showLoadDialog();
        getP().shopById(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_info;
    }

    /**
     * Builds the three tab pages from the loaded shop detail and pushes them to the adapter and
     * the tab strip. Fragments and titles are appended in the same order. Each call appends, so a
     * second call adds three more tabs rather than replacing the existing ones.
     */
    public void linkService(ShopDetailModel data) {
        fragments.add(CompanyProfileFragment.newInstance(data));
        fragments.add(CompanyQualificationFragment.newInstance(data.getBusinessLicense()));
        fragments.add(CompanyRecommendFragment.newInstance(id));
        titles.add(getString(R.string.company_profile));
        titles.add(getString(R.string.company_qualifications));
        titles.add(getString(R.string.project_recommend));

        adapter.setData(fragments, titles);
        // Raising the limit to the page count keeps all three pages alive while switching tabs.
        mVpContent.setOffscreenPageLimit(fragments.size());
        // The tab strip has to rebuild its tabs from the pager's new page titles.
        mTlMenus.notifyDataSetChanged();
    }
}
