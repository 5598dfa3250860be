/*
 * Shows one attribute per row as a name and value pair, and serves as the inner list of each group
 * in the attribute type list.
 */
package com.mivivan.easyrent.ui.adapter;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.AttributeModel;

/**
 * 属性 适配器
 *
 */
public class AttributeAdapter extends QuickAdapter<AttributeModel> {

    @Override
    public void convert(VH vh, AttributeModel item, int position) {
        vh.setText(R.id.tv_key, item.getName());
        vh.setText(R.id.tv_value, item.getValue());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_attribute;
    }
}
