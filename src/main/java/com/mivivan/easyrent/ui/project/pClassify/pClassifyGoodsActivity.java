/*
 * Lists a category's products as tabs, one ClassifyProjectFragment per subcategory. The launching
 * intent carries type, id, name and level. initData sets the title, installs an empty pager
 * adapter and asks the presenter for categories whose parent is this id. The reply lands in
 * showCategory, which builds fragments and titles, swaps them into the adapter and refreshes the
 * tab strip. With no subcategories, a single fragment for the category itself is shown instead.
 */
package com.mivivan.easyrent.ui.project.pClassify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.adapter.ViewPagerStateAdapter;
import com.mivivan.easyrent.ui.project.pClassify.present.pClassifyGoodsPresent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class pClassifyGoodsActivity extends BaseActivity<pClassifyGoodsPresent> {

    /**
     * Every value put here is read back in initData, with defaults of 1 for type and level and 0
     * for id.
     */
    public static void instance(Context context, int type, Long id, String name, int level) {
        Intent intent = new Intent(context, pClassifyGoodsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.tv_scoped)
    TextView mTvScoped;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    int type;
    long id;
    String name;
    int level;

    ViewPagerStateAdapter adapter;


    @Override
    public pClassifyGoodsPresent newP() {
        return new pClassifyGoodsPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title starts as the generic classification text and is replaced by the passed name
        // only when that name is not empty.
        mTvScoped.setText(getString(R.string.enterprise));
        mTvTitle.setText(getString(R.string.Project_classification));

        name = getIntent().getStringExtra("name");
        if(StringUtils.isNotEmpty(name)){
            mTvTitle.setText(name);
        }
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getLongExtra("id", 0);
        level = getIntent().getIntExtra("level", 1);

        List<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // The pager starts with empty lists; real pages exist only after showCategory calls
        // setData.
        adapter = new ViewPagerStateAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        tlMenus.setViewPager(viewPager);

        Map<String, Object> map = new HashMap<>();
        map.put("parentId", id);
        getP().categoryList(map);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }


    public void showCategory(List<CategoryModel> categoryModels) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // Each child brings its own id and level into its fragment, so a level-2 child makes its
        // fragment query categoryIdIi. Type is always this activity's.
        if (categoryModels != null && categoryModels.size() > 0) {
            for (CategoryModel categoryModel : categoryModels) {
                ClassifyProjectFragment projectFragment = new ClassifyProjectFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("id", categoryModel.getId());
                bundle.putInt("level", categoryModel.getLevel());
                bundle.putInt("type", type);
                projectFragment.setArguments(bundle);
                fragments.add(projectFragment);
                titles.add(categoryModel.getName());
            }
        } else {

            // With no children or a null list, one fragment queries the category itself with the
            // level given at launch. The tab strip is hidden, since a single tab needs no
            // switching.
            ClassifyProjectFragment projectFragment = new ClassifyProjectFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("id", id);
            bundle.putInt("level", level);
            bundle.putInt("type", type);
            projectFragment.setArguments(bundle);
            fragments.add(projectFragment);
            titles.add(name);
            tlMenus.setVisibility(View.GONE);
        }

        adapter.setData(fragments, titles);
        tlMenus.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_scoped)
    public void scoped() {

    }
}
