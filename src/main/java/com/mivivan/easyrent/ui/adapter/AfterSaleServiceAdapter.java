/*
 * Renders the after-sale service list. Each row shows the service number, a type label, the goods
 * picture and name, the quantity applied for, and a status text mapped from the status code. A
 * cancel button appears only for status 1 and reports the row's position to the item-click
 * listener. A tap on the row opens the service detail screen for the record's id. Both taps are
 * ignored whenever isFastDoubleClick returns true.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.AfterSaleModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.ui.order.ServiceDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

/**
 * 售后列表 适配器
 *
 */
public class AfterSaleServiceAdapter extends QuickAdapter<AfterSaleModel> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(VH vh, AfterSaleModel item, int position) {
        Context context = vh.itemView.getContext();
        vh.setText(R.id.tv_service_no, context.getString(R.string.show_service_no, item.getServiceNo()));

        int type = item.getType();
        // Type 3 shows the replenish label and type 2 the barter label, and every other value, not
        // just 1, falls back to the refund label.
        vh.setText(R.id.tv_type, (type == 3) ? context.getString(R.string.replenish) : context.getString((type == 2) ? R.string.barter : R.string.refund));

        ImageUtil.showImage(context, item.getProductPic(), (ImageView) vh.getView(R.id.iv_img));
        vh.setText(R.id.tv_goods_name, item.getProductName());
        vh.setText(R.id.tv_num, context.getString(R.string.show_apply_number, item.getAfterSaleNum()));
        vh.setText(R.id.tv_status, getShowStatus(context, item.getStatus()));

        Button btnCancel = (Button) vh.getView(R.id.btn_cancel);
        // Visibility is set on every bind because rows are reused, so a button shown for one
        // record would otherwise stay visible on another.
        btnCancel.setVisibility((item.getStatus() == 1) ? View.VISIBLE : View.GONE);
        btnCancel.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                // Only the position is reported, so the listener has to find the record itself.
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            }
        });

        vh.itemView.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                ServiceDetailActivity.instance(v.getContext(), item.getId());
            }
        });
    }

    /**
     * 售后状态转为显示文本
     */
    private String getShowStatus(Context context, int status) {
        // Codes 8 and 9 share the waiting-for-drawback text, and any code outside 1 to 10 falls
        // through to the unknown text after the switch.
        switch (status) {
            case 1:
                return context.getString(R.string.tip_service_handling);
            case 2:
                return context.getString(R.string.tip_service_past);
            case 3:
                return context.getString(R.string.tip_service_rejection);
            case 4:
                return context.getString(R.string.tip_service_finish);
            case 5:
                return context.getString(R.string.tip_service_close);
            case 6:
                return context.getString(R.string.tip_service_cancel);
            case 7:
                return context.getString(R.string.tip_service_refunded);
            case 8:
            case 9:
                return context.getString(R.string.tip_service_waiting_drawback);
            case 10:
                return context.getString(R.string.tip_service_waiting_delivered);
        }
        return context.getString(R.string.tip_service_unknown);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_after_sale_service;
    }
}
