/*
 * Lists pass records. Each row shows the amount in a format string, a label for the record type,
 * the source and the creation date.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.PassModel;

public class PassAdapter extends QuickAdapter<PassModel> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pass;
    }

    @Override
    public void convert(@NonNull VH vh, PassModel data, int position) {
        Context context = vh.itemView.getContext();

        vh.setText(R.id.tv_amount, context.getString(R.string.how_much_pass, data.getAmount()));
        // getShowType always returns a string, so a record with an unexpected type still gets a
        // label.
        vh.setText(R.id.tv_detail, getShowType(context, data.getType()));
        vh.setText(R.id.tv_source, data.getSource());
        vh.setText(R.id.tv_time, data.getCreateDate());
    }

    /**
     * Maps the numeric type to a label. Codes 1 to 11 each have their own text; for example, 6
     * gives the transfer-to-wallet text and 9 gives the withdraw text. Code 0 and any code outside
     * 1 to 11 fall back to the unknown text.
     */
    private String getShowType(Context context, int type) {
        switch (type) {
            case 1:
                return context.getString(R.string.admin_operation);
            case 2:
                return context.getString(R.string.award_settle);
            case 3:
                return context.getString(R.string.update_grade);
            case 4:
                return context.getString(R.string.balance_pay);
            case 5:
                return context.getString(R.string.drawback);
            case 6:
                return context.getString(R.string.transfer_to_wallet);
            case 7:
                return context.getString(R.string.present_friend);
            case 8:
                return context.getString(R.string.buy);
            case 9:
                return context.getString(R.string.withdraw);
            case 10:
                return context.getString(R.string.friend_gift);
            case 11:
                return context.getString(R.string.register_gift);
            case 0:
            default:
                return context.getString(R.string.unknown);
        }
    }

}
