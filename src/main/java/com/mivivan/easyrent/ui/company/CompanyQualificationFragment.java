/*
 * Shows a company's business licence and organization images from a BusinessLicenseModel passed
 * through the fragment arguments under "data". ImageUtil loads each image into its view.
 */
package com.mivivan.easyrent.ui.company;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.model.BusinessLicenseModel;
import com.mivivan.easyrent.utils.ImageUtil;

public class CompanyQualificationFragment extends BaseFragment {

    @BindView(R.id.iv_businessLicense)
    ImageView mIvBusinesslicense;
    @BindView(R.id.iv_organization)
    ImageView mIvOrganization;

    private BusinessLicenseModel data;

    public static CompanyQualificationFragment newInstance(BusinessLicenseModel data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        CompanyQualificationFragment fragment = new CompanyQualificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The model is used without a null check, so it must be provided through newInstance.
            data = (BusinessLicenseModel) getArguments().getSerializable("data");
            ImageUtil.showImage(context, data.getBusinLicen(), mIvBusinesslicense);
            ImageUtil.showImage(context, data.getOrganization(), mIvOrganization);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_qualification;
    }

    @Override
    public Object newP() {
        return null;
    }

}
