/*
 * Shows a shop's contact tab. On start it reads the merchant id from its arguments, shows a
 * loading dialog and asks its presenter for the shop detail. showData then fills four text views
 * from that detail. The views are bound by id through the matching binding class, so they can be
 * used only between binding and unbinding.
 */
package com.mivivan.easyrent.ui.shop;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.shop.present.ShopContactPresent;

public class ShopContactFragment extends BaseFragment<ShopContactPresent> {

    @BindView(R.id.tv_location_area)
    TextView tvLocalArea;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_contact_people)
    TextView tvContactPeople;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;

    @Override
    public ShopContactPresent newP() {
        return new ShopContactPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Bundle.getLong returns 0 when the key is absent, and ShopInfoActivity always puts
        // "mchtId" here.
        long mchtId = getArguments().getLong("mchtId");

        showLoadDialog();
        getP().shopDetail(mchtId);
    }

    public void showData(ShopDetailModel data){

        // The parts are joined with no separator, so "A" + "B" + "C" gives "ABC".
        String address = data.getProvinceName() + data.getCityName() + data.getAreaName();
        tvLocalArea.setText(address);
        tvDetailAddress.setText(data.getShopAddress());
        // The contact name and phone come from the nested merchant info, which must be non-null
        // when showData runs.
        tvContactPeople.setText(data.getMchtInfo().getContactsName());
        tvContactPhone.setText(data.getMchtInfo().getContactsPhone());
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_contact;
    }
}
