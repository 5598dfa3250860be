/*
 * Shows withdrawal records in item_withdraw rows: the amount through the how_much_money format, a
 * status label, and the creation time string exactly as received.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.WithdrawDetailsModel;

/**
 * 提现记录适配器
 */
public class WithdrawAdapter extends QuickAdapter<WithdrawDetailsModel> {

    @Override
    public void convert(VH holder, WithdrawDetailsModel data, int position) {
        Context context = holder.itemView.getContext();

        holder.setText(R.id.tv_money, context.getString(R.string.how_much_money, data.getAmount()));

        holder.setText(R.id.tv_status, getShowStatus(context, data.getStatus()));

        holder.setText(R.id.tv_time, data.getCreateDate());

    }

    /**
     * Maps a numeric status to a string resource. Codes 0 to 4 each have their own label and 99
     * maps to withdraw_reject; any other code, for example 5 or -1, falls through to unknown
     * instead of failing.
     */
    private String getShowStatus(Context context, int status) {
        switch (status) {
            case 0:
                return context.getString(R.string.waiting_audit);
            case 1:
                return context.getString(R.string.waiting_pay);
            case 2:
                return context.getString(R.string.paymenting);
            case 3:
                return context.getString(R.string.withdraw_complete);
            case 4:
                return context.getString(R.string.withdraw_fail);
            case 99:
                return context.getString(R.string.withdraw_reject);
            default:
                return context.getString(R.string.unknown);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_withdraw;
    }
}
