/*
 * Shows one dividend record per row: the amount, the pass figure, the total dividend figure and
 * the creation date as given. Rows handle no taps.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.BonusDetailModel;

/**
 * 分红管理 适配器
 *
 */
public class BonusAdapter extends QuickAdapter<BonusDetailModel> {

    @Override
    public void convert(VH vh, BonusDetailModel item, int position) {
        Context context = vh.itemView.getContext();
        // The amount uses the how-much-money format, while the two figures below use the plain
        // money format.
        vh.setText(R.id.tv_bonus, context.getString(R.string.how_much_money, item.getAmount()));
        vh.setText(R.id.tv_pass, context.getString(R.string.show_money, item.getUniversalCurrencyNum()));
        vh.setText(R.id.tv_total_bonus, context.getString(R.string.show_money, item.getDividendsNum()));
        vh.setText(R.id.tv_time, item.getCreateDate());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_bonus;
    }
}
