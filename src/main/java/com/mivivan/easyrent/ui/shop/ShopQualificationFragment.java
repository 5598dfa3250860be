/*
 * Qualification tab: loads the shop detail for the merchant id in its arguments and shows two
 * images through ImageUtil. Both images, the business licence and the organization document, are
 * taken from the detail's business licence record.
 */
package com.mivivan.easyrent.ui.shop;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.shop.present.ShopQualificationPresent;
import com.mivivan.easyrent.utils.ImageUtil;

public class ShopQualificationFragment extends BaseFragment<ShopQualificationPresent> {

    @BindView(R.id.iv_businessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_organization)
    ImageView ivOrganization;

    @Override
    public ShopQualificationPresent newP() {
        return new ShopQualificationPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Bundle.getLong gives 0 when the key is absent.
        long mchtId = getArguments().getLong("mchtId");

        showLoadDialog();
        getP().shopDetail(mchtId);
    }

    public void showData(ShopDetailModel data){
        // Both images come from the same nested record, which must be present when showData runs.
        ImageUtil.showImageNoType(context, data.getBusinessLicense().getBusinLicen(), ivBusinessLicense);
        ImageUtil.showImageNoType(context, data.getBusinessLicense().getOrganization(), ivOrganization);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_qualification;
    }
}
