/*
 * Two-pane category browser: the left list holds top-level categories and the right list shows the
 * children of whichever left item is selected. initData sets up both lists and asks the presenter
 * for level-1 categories of the given type. The reply arrives in showClassify, and every later
 * left-side tap refills the right side from the new selection.
 */
package com.mivivan.easyrent.ui.project.pClassify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.adapter.CategoryShopAdapter;
import com.mivivan.easyrent.ui.adapter.ClassifyAdapter;
import com.mivivan.easyrent.ui.project.pClassify.present.ProjectClassifyPresent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectClassifyActivity extends BaseActivity<ProjectClassifyPresent> {

    public static void instance(Context context) {
        context.startActivity(new Intent(context, ProjectClassifyActivity.class));
    }

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    ClassifyAdapter classifyAdapter;
    CategoryShopAdapter categoryAdapter;


    @Override
    public ProjectClassifyPresent newP() {
        return new ProjectClassifyPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_classify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Type defaults to 1 when the launching intent has none, as with instance(), which adds no
        // extras. The same type goes to the right-hand adapter and to the category query.
        int type = getIntent().getIntExtra("type", 1);

        rvLeft.setLayoutManager(new LinearLayoutManager(context));
        classifyAdapter = new ClassifyAdapter();
        rvLeft.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(position -> {
            categoryAdapter.setData(classifyAdapter.getSelectItem().getChildren());
        });

        rvRight.setLayoutManager(new LinearLayoutManager(context));
        categoryAdapter = new CategoryShopAdapter();
        categoryAdapter.setType(type);
        rvRight.setAdapter(categoryAdapter);
        showLoadDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("level", 1);
        map.put("type", type);
        getP().categoryList(map);
    }


    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    public void showClassify(List<CategoryModel> categoryModels) {
        classifyAdapter.setData(categoryModels);
        // The right pane is filled straight after the left data is set, so it shows the children
        // of the left adapter's initial selection without waiting for a tap.
        categoryAdapter.setData(classifyAdapter.getSelectItem().getChildren());
    }
}
