/*
 * Displays a company profile from a ShopDetailModel passed in through the fragment's arguments.
 * newInstance stores the model as a Serializable under "data", and initData reads it back and
 * fills the text views. The introduction is rendered as rich text only when it is present. The
 * fragment has no presenter.
 */
package com.mivivan.easyrent.ui.company;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.zzhoujay.richtext.RichText;

public class CompanyProfileFragment extends BaseFragment {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.tv_main_business)
    TextView mTvMainBusiness;
    @BindView(R.id.tv_goods_number)
    TextView mTvGoodsNumber;
    @BindView(R.id.tv_multiple_score)
    TextView mTvMultipleScore;
    @BindView(R.id.tv_join_time)
    TextView mTvJoinTime;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;

    private ShopDetailModel data;

    public static CompanyProfileFragment newInstance(ShopDetailModel data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        CompanyProfileFragment fragment = new CompanyProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments every view keeps its layout default. With arguments, the model is used
        // without a null check, so callers must supply it through newInstance.
        if (getArguments() != null) {
            data = (ShopDetailModel) getArguments().getSerializable("data");
            mTvCompanyName.setText(data.getEnterpriseName());
            mTvShopAddress.setText(data.getShopAddress());
            mTvMainBusiness.setText(data.getMarketingCategoryName());
            mTvGoodsNumber.setText(String.valueOf(data.getProjectNum()));
            // The service score is inserted into the show_score string resource as its single
            // format argument.
            mTvMultipleScore.setText(getString(R.string.show_score, data.getServePoint()));
            mTvJoinTime.setText(data.getCreateDate());

            // When the introduction is empty or absent, mTvDetail keeps whatever the layout
            // defines.
            if (StringUtils.isNotEmpty(data.getMchtIntroduce())) {
                RichText.from(data.getMchtIntroduce()).into(mTvDetail);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_profile;
    }

    @Override
    public Object newP() {
        return null;
    }

}
