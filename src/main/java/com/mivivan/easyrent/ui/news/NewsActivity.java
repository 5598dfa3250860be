/*
 * Shows news as tabs, one per news category. initData attaches an empty adapter to the pager and
 * tab strip, shows the loading dialog and asks NewsPresent for the categories. NewsPresent then
 * calls showData, which builds one NewsListFragment per category and passes each one its category
 * id. showData reuses the adapter that initData creates, so it must not run first.
 */
package com.mivivan.easyrent.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.NewsTypeModel;
import com.mivivan.easyrent.ui.adapter.ViewPagerStateAdapter;
import com.mivivan.easyrent.ui.news.present.NewsPresent;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseReturnActivity<NewsPresent> {
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    ViewPagerStateAdapter adapter;

    /**
     * Starts the screen with no extras, because the categories come from the server and not from
     * the caller.
     */
    public static void instance(Context context) {
        context.startActivity(new Intent(context, NewsActivity.class));
    }

    @Override
    public NewsPresent newP() {
        return new NewsPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.news_information);
        List<Fragment> fragments=new ArrayList<>();
        ArrayList<String> titles=new ArrayList<>();
        // The adapter starts with empty lists so the tab strip can be attached now; showData later
        // replaces its contents through setData.
        adapter = new ViewPagerStateAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        tlMenus.setViewPager(viewPager);
        showLoadDialog();
        getP().newsTypeList();
    }

    public void showData(List<NewsTypeModel> newsTypeModels) {
        List<Fragment> fragments=new ArrayList<>();
        List<String> titles=new ArrayList<>();
        for(NewsTypeModel item:newsTypeModels){
            NewsListFragment fragment=new NewsListFragment();
            Bundle bundle=new Bundle();
            // The key "id" must match the getLong("id") read in NewsListFragment.initData.
            bundle.putLong("id",item.getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(item.getName());
        }
        adapter.setData(fragments,titles);
        // The tab strip rebuilds its tabs from the pager's titles only when told to, so this call
        // follows setData.
        tlMenus.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }
}
