/*
 * Binds wallet transfer records into rows: the amount formatted by show_money, a status label
 * derived from the record's currency type, and the creation date.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.TransferWalletModel;

public class TransferredAdapter extends QuickAdapter<TransferWalletModel> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_transferred;
    }

    @Override
    public void convert(VH holder, TransferWalletModel data, int position) {
        Context context = holder.itemView.getContext();
        holder.setText(R.id.tv_amount, context.getString(R.string.show_money, data.getAmount()));
        // The status label is driven by getUniversalCurrencyType, not by a separate status field.
        holder.setText(R.id.tv_status, getShowStatus(context,data.getUniversalCurrencyType()));
        holder.setText(R.id.tv_time, data.getCreateDate());
    }

    /**
     * 1:待入账
     * 2:锁定
     * 其他:可用
     */
    private String getShowStatus(Context context, int status) {
        String showStatus = "";
        // Type 0, negative values and any unknown code all land in the final branch.
        if (status == 2) {
            showStatus = "锁定通证";
        } else if (status == 1) {
            showStatus = "待入款通证";
        } else {
            showStatus = "可用通证";
        }

        return showStatus;
    }
}
