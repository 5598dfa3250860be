/*
 * Shows a two-pane category browser, with top-level categories on the left and the children of the
 * selected one on the right. initData requests level 1 for the given type. When that result
 * arrives, showClassify fills the left list and at once requests level 2 for the selected item.
 * Children are cached on each CategoryModel, so choosing a category again reuses them instead of
 * asking the server.
 */
package com.mivivan.easyrent.ui.classify;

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
import com.mivivan.easyrent.ui.adapter.CategoryAdapter;
import com.mivivan.easyrent.ui.adapter.ClassifyAdapter;
import com.mivivan.easyrent.ui.classify.present.ClassifyPresent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyActivity extends BaseActivity<ClassifyPresent> {


    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    ClassifyAdapter classifyAdapter;
    CategoryAdapter categoryAdapter;
    int type;


    /**
     * This must be set before every categoryList call, because showClassify has no other way to
     * tell the two kinds of response apart.
     */
    boolean isChildren = false;//是否加载子类

    public static void instance(Context context, int type){
        Intent intent = new Intent(context, ClassifyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public ClassifyPresent newP() {
        return new ClassifyPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Type defaults to 1 when the Intent has none. It is sent with every category request and
        // handed to the right-hand adapter.
        type = getIntent().getIntExtra("type", 1);
        rvLeft.setLayoutManager(new LinearLayoutManager(context));
        classifyAdapter = new ClassifyAdapter();
        rvLeft.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(position -> {
            CategoryModel categoryModel = classifyAdapter.getSelectItem();
            // A null or empty child list counts as not loaded, so a category with no children is
            // requested again each time it is selected.
            if(categoryModel.getChildren() == null || categoryModel.getChildren().size() == 0){
                requestChildren();
            }else {
                categoryAdapter.setData(classifyAdapter.getSelectItem().getChildren());
            }
        });
        rvRight.setLayoutManager(new LinearLayoutManager(context));
        categoryAdapter = new CategoryAdapter();
        categoryAdapter.setType(type);
        rvRight.setAdapter(categoryAdapter);
        showLoadDialog();
        isChildren = false;
        Map<String, Object> map = new HashMap<>();
        map.put("level", 1);
        map.put("type", type);
        getP().categoryList(map);

    }

    private void requestChildren(){
        showLoadDialog();
        isChildren = true;
        Map<String, Object> map = new HashMap<>();
        map.put("level", 2);
        map.put("type", type);
        // parentId comes from the left adapter's current selection, so that adapter must already
        // hold data.
        map.put("parentId", classifyAdapter.getSelectItem().getId());
        getP().categoryList(map);
    }

    @OnClick(R.id.iv_back)
    public void back(){
        onBackPressed();
    }

    public void showClassify(List<CategoryModel> list){
        // With isChildren true, the result is stored on the selected category before it is shown.
        // Otherwise the top level is shown and the first children request follows.
        if(isChildren){
            classifyAdapter.getSelectItem().setChildren(list);
            categoryAdapter.setData(classifyAdapter.getSelectItem().getChildren());
        }else {
            classifyAdapter.setData(list);
            if(list.size() > 0){
                requestChildren();
            }
        }
    }
}
