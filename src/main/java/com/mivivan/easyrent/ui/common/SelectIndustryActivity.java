/*
 * Lets the user pick an industry from a two-column grid, saves that industry's id under the
 * "industryId" preference, then opens MainActivity and closes itself. initData sets up the grid,
 * shows a load dialog and asks the presenter for the list, and setIndustry fills the adapter once
 * a list arrives. Skip stores the first item's id and sure stores the selected item's id, so
 * whenever the list is non-empty either button leaves an id saved.
 */
package com.mivivan.easyrent.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.model.IndustryModel;
import com.mivivan.easyrent.ui.adapter.IndustryAdapter;
import com.mivivan.easyrent.ui.common.present.SelectIndustryPresent;

import java.util.List;

public class SelectIndustryActivity extends BaseActivity<SelectIndustryPresent> {
    IndustryAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, SelectIndustryActivity.class));
    }

    @Override
    public SelectIndustryPresent newP() {
        return new SelectIndustryPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_industry;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The span count of 2 lays the industries out as two columns.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        adapter = new IndustryAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        getP().industryList();
    }

    @OnClick(R.id.btn_skip)
    public void skip() {
        // The count check keeps item 0 from being read on an empty list; with no items nothing is
        // stored, but the main screen still opens.
        if (adapter.getItemCount() > 0) {
            SharePreferenceUtil.putLong(context, "industryId", adapter.getItem(0).getId());
        }
        MainActivity.start(context);
        finish();
    }

    @OnClick(R.id.btn_sure)
    public void sure() {
        // Only a non-empty list stores an id; an empty one leaves any earlier "industryId" value
        // unchanged.
        if (adapter.getItemCount() > 0) {
            SharePreferenceUtil.putLong(context, "industryId", adapter.getSelectItem().getId());
        }
        MainActivity.start(context);
        finish();
    }

    public void setIndustry(List<IndustryModel> data) {
        adapter.setData(data);
    }

}
