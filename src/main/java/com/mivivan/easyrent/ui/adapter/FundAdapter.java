/*
 * Lists balance records in the item_fund layout, showing each one's formatted amount, a label for
 * its record type and its creation date text. getShowType turns the numeric type into a string
 * resource.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.BalanceDetailsModel;

public class FundAdapter extends QuickAdapter<BalanceDetailsModel> {

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_fund;
    }

    @Override
    public void convert(VH vh, BalanceDetailsModel item, int position) {
        Context context = vh.itemView.getContext();

        vh.setText(R.id.tv_money, context.getString(R.string.how_much_money, item.getAmount()));

        vh.setText(R.id.tv_details, getShowType(context, item.getType()));

        vh.setText(R.id.tv_time, item.getCreateDate());
    }

    /**
     * Maps types 1 to 7 to their string resources; any other value, 0 or negative included, shows
     * the unknown text.
     */
    private String getShowType(Context context, int type) {
        switch (type) {
            case 1:
                return context.getString(R.string.admin_operation);
            case 2:
                return context.getString(R.string.commission_settle);
            case 3:
                return context.getString(R.string.recharge);
            case 4:
                return context.getString(R.string.balance_pay);
            case 5:
                return context.getString(R.string.drawback);
            case 6:
                return context.getString(R.string.withdraw);
            case 7:
                return context.getString(R.string.universal_currency_bonus);
            default:
                return context.getString(R.string.unknown);
        }
    }
}
