/*
 * Shows goods for one category, split into tabs by its subcategories. initData reads type, id,
 * name and level from the Intent, attaches an empty pager adapter to the tab strip, and asks for
 * the categories whose parent is id. showCategory then builds one ClassifyGoodsFragment per
 * subcategory. If there are none, it shows a single fragment for the category itself and hides the
 * tab strip. Each fragment gets id, level and type as arguments and uses them to filter its own
 * product list.
 */
package com.mivivan.easyrent.ui.classify;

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
import com.mivivan.easyrent.ui.classify.present.ClassifyGoodsPresent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyGoodsActivity extends BaseActivity<ClassifyGoodsPresent> {


    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    ViewPagerStateAdapter adapter;

    String name;
    int type;
    int level;
    long id;



    public static void instance(Context context, int type, Long id, String name, int level){
        Intent intent = new Intent(context, ClassifyGoodsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    @Override
    public ClassifyGoodsPresent newP() {
        return new ClassifyGoodsPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        if(StringUtils.isNotEmpty(name)){
            tvTitle.setText(name);
        }
        type = getIntent().getIntExtra("type", 1);
        // id and level default to 0 and 1. They are used only for the parentId query and for the
        // single fallback tab.
        id = getIntent().getLongExtra("id", 0);
        level = getIntent().getIntExtra("level", 1);
        List<Fragment> list = new ArrayList<>();
        ArrayList<String> strings = new ArrayList<>();
        adapter = new ViewPagerStateAdapter(getSupportFragmentManager(), list, strings);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(list.size());
        // The strip is attached while there are no pages yet. showCategory rebuilds it with
        // notifyDataSetChanged once the adapter is filled.
        tlMenus.setViewPager(viewPager);
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", id);
        getP().categoryList(map);
    }

    public void showCategory(List<CategoryModel> list){
        List<Fragment> fragments = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        // A null or empty result means the category has no subcategories.
        if(list != null && list.size() > 0) {
            for (CategoryModel categoryModel : list) {
                ClassifyGoodsFragment goodsFragment = new ClassifyGoodsFragment();
                Bundle bundle = new Bundle();
                // Each tab queries by its own subcategory id and level. For example, a level 2
                // child makes its fragment filter on categoryIdIi.
                bundle.putLong("id", categoryModel.getId());
                bundle.putInt("level", categoryModel.getLevel());
                bundle.putInt("type", type);
                goodsFragment.setArguments(bundle);
                fragments.add(goodsFragment);
                strings.add(categoryModel.getName());
            }
        }else {
            ClassifyGoodsFragment goodsFragment = new ClassifyGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("id", id);
            bundle.putInt("level", level);
            bundle.putInt("type", type);
            goodsFragment.setArguments(bundle);
            fragments.add(goodsFragment);
            strings.add(name);
            // A single tab needs no strip, so the strip is hidden and the page takes its title
            // from the name in the Intent.
            tlMenus.setVisibility(View.GONE);
        }
        // The pages must be replaced first, because notifyDataSetChanged rebuilds the tabs from
        // the pager's new content.
        adapter.setData(fragments, strings);
        tlMenus.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void back(){
        onBackPressed();
    }
}
