/*
 * Binds each address record to one row of the address list, showing the recipient's name and phone
 * and the display address, and marks the default address by selecting its default label. Taps on
 * the default, edit and delete labels pass the row's record to the address listener. A tap
 * anywhere else on the row passes only its position to the item-click listener. Either listener
 * may be left unset, and its taps are then ignored.
 */
package com.mivivan.easyrent.ui.adapter;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.ui.callback.OnAddressListener;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;

/**
 * 地址管理 适配器
 *
 */
public class AddressAdapter extends QuickAdapter<AddressModel> {

    private OnAddressListener onAddressListener;
    private OnItemClickListener onItemClickListener;

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        this.onAddressListener = onAddressListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(VH vh, AddressModel item, int position) {
        vh.setText(R.id.tv_name, item.getRecName());
        vh.setText(R.id.tv_phone, item.getRecPhone());
        vh.setText(R.id.tv_address, item.getShowAddress());

        // Only a flag of exactly 1 selects the label; every other value, including 0, shows the
        // address as not default.
        vh.getView(R.id.tv_default).setSelected(item.getDefaultFlag() == 1);
        vh.getView(R.id.tv_default).setOnClickListener(v -> {
            if (onAddressListener != null) onAddressListener.setDefault(item);
        });
        vh.getView(R.id.tv_edit).setOnClickListener(v -> {
            if (onAddressListener != null) onAddressListener.editAddress(item);
        });
        vh.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (onAddressListener != null) onAddressListener.deleteAddress(item);
        });
        // The lambda captures the position given to this bind, so the index reported is the row's
        // position when it was last bound.
        vh.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_address;
    }
}
