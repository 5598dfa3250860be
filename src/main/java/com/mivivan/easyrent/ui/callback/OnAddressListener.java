/*
 * Callbacks that hand over the AddressModel to edit, delete or make the default.
 */
package com.mivivan.easyrent.ui.callback;

import com.mivivan.easyrent.model.AddressModel;

/**
 * 处理收货地址的回调
 */
public interface OnAddressListener {

    void editAddress(AddressModel addressModel);

    void deleteAddress(AddressModel addressModel);

    void setDefault(AddressModel addressModel);
}
